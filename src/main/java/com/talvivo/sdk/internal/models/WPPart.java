/*
 * Adapts a backing Part to IPart for one WPReport, forwarding reads and writes and wrapping child
 * infos, supports and checklists in new WPInfo, WPSupport and WPChecklist objects on each call.
 * itsMe and writeNote also trigger the report's listener; the other writes here don't.
 */
package com.talvivo.sdk.internal.models;

import report.Part;

public class WPPart
        implements
        IPart {

    /// Variables

    private Part        part;
    private WPReport    report;

    /// Initializers

    public WPPart(Part part, WPReport report) {
        // Both arguments are required; either one null throws IllegalArgumentException.
        if (part == null) {
            throw new IllegalArgumentException("Process is null");
        }
        if (report == null) {
            throw new IllegalArgumentException("Report is null");
        }
        this.part   = part;
        this.report = report;
    }

    /// IPart

    @Override
    public IReport getReport() {
        return report;
    }

    @Override
    public int getPosition() {
        // Narrowed from long; WPInfo uses this position to address its writes.
        return (int) part.getPosition();
    }

    @Override
    public long getCategorieId() {
        return part.getCategorieId();
    }

    @Override
    public String getTitle() {
        return part.getTitle();
    }

    @Override
    public String getNote() {
        return part.getNote();
    }

    @Override
    public boolean getItem() {
        return part.getItem();
    }

    @Override
    public boolean isSigner() {
        return part.getSigner();
    }

    @Override
    public boolean isNoteHidden() {
        return part.getHiddenNote();
    }

    @Override
    public void itsMe() {
        part.itsMe();
        // Triggers the report's listener after the change.
        report.triggerListener();
    }

    @Override
    public void updateByProover(IProover proover) {
        // Precondition: the proover must be a WPProover, because the raw object is taken from it
        // by cast; any other IProover type throws ClassCastException.
        part.updateByProover(((WPProover) proover).getRaw());
    }

    @Override
    public void webviewResponse(String response) {
        part.webviewResponce(response);
    }

    @Override
    public boolean hasImportableFields() {
        return part.hasImportableFields();
    }

    /// Write

    @Override
    public void writeNote(String value) {

        // Dropin reports write the note and dropoff reports the dropoff note; if neither flag
        // holds, nothing is written, yet the listener still fires.
        if (getReport().isDropin()) {
            part.setNote(value);
        } else if (getReport().isDropoff()) {
            part.setDropoffNote(value);
        }

        report.triggerListener();
    }

    @Override
    public String writeSignature(byte[] bytes) {
        return part.writeSignature(bytes);
    }

    @Override
    public String writeSignatureInfo(byte[] bytes) {
        return part.writeSignatureInfos(bytes);
    }

    @Override
    public String writeSignaturePart(byte[] bytes) {
        return part.writeSignaturePart(bytes);
    }

    /// Dropoff

    @Override
    public String getDropoffNote() {
        return part.getDropoffNote();
    }

    @Override
    public void setDropoffNote(String dropoffNote) {
        // Unlike writeNote, this writes regardless of phase and triggers no listener.
        part.setDropoffNote(dropoffNote);
    }

    /// Infos

    @Override
    public int infosCount() {
        return (int) part.infosCount();
    }
    @Override
    public IInfo getInfos(int index) {
        // Each call builds a new wrapper, so callers must not rely on identity or on state kept on
        // a returned object.
        return new WPInfo(part.getInfos(index), this);
    }

    /// Supports

    @Override
    public int supportsCount() {
        return (int) part.supportsCount();
    }

    @Override
    public ISupport getSupports(int index) {
        return new WPSupport(part.getSupports(index), this);
    }

    /// Checklists

    @Override
    public int checklistsCount() {
        return (int) part.checklistsCount();
    }
    @Override
    public IChecklist getChecklists(int index) {
        return new WPChecklist(part.getChecklists(index), this);
    }
}
