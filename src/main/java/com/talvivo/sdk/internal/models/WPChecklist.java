package com.talvivo.sdk.internal.models;

import report.Checklist;

/**
 * A checklist entry of a part: the screens read none of it yet.
 */
public class WPChecklist
        implements
        IChecklist {

    /// Initializers

    public WPChecklist(Checklist checklist, WPPart part) {
    }

}
