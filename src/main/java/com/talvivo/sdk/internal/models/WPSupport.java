/*
 * Adapts a core Support to ISupport by delegating every read. It also keeps the WPPart it was
 * built for, so getPart returns that owner instead of asking the core.
 */
package com.talvivo.sdk.internal.models;

import report.Support;

public class WPSupport
        implements
        ISupport {

    /// Variables

    private final Support support;
    private final WPPart part;

    /// Initializers

    public WPSupport(Support support, WPPart part) {
        this.support = support;
        this.part = part;
    }

    /// ISupport

    @Override
    public int getPosition() {
        // The core position is narrowed to int by a cast; values beyond int range would wrap.
        return (int) support.getPosition();
    }

    @Override
    public String titleTr() {
        return support.titleTr();
    }

    @Override
    public String getPicturePath() {
        return support.getPicturePath();
    }

    @Override
    public String getOrientation() {
        return support.getOrientation();
    }

    @Override
    public boolean getRequired() {
        return support.getRequired();
    }

    @Override
    public IPart getPart() {
        return part;
    }

}
