package com.talvivo.sdk.internal.models;

import report.Checklist;

public class WPChecklist
        implements
        IChecklist {

    /// Variables

    private final Checklist checklist;
    private final WPPart part;

    /// Initializers

    public WPChecklist(Checklist checklist, WPPart part) {
        this.checklist = checklist;
        this.part = part;
    }

    /// IChecklist

    @Override
    public int getPosition() {
        return (int) checklist.getPosition();
    }

    @Override
    public String titleTr() {
        return checklist.titleTr();
    }

    @Override
    public String getValue() {
        return checklist.getValue();
    }

    @Override
    public IPart getPart() {
        return part;
    }

    @Override
    public void writeValue(String value) {
        // Written through the report, like infos.
        part.getReport().writeChecklistValue(part.getPosition(), getPosition(), value);
    }

}
