/*
 * Describes one report section with its note, signature and dropoff data, and indexes its infos,
 * supports and checklists by position; getReport leads back to the owning report.
 */
package com.talvivo.sdk.internal.models;

public interface IPart {

    /// Variables

    IReport getReport();
    int getPosition();
    long getCategorieId();
    String getTitle();
    String getNote();
    boolean getItem();

    /// Getters

    boolean isSigner();
    boolean isNoteHidden();

    /// Functions

    void itsMe();
    void updateByProover(IProover proover);
    void webviewResponse(String response);
    boolean hasImportableFields();

    /// Write

    void writeNote(String value);
    /**
     * The three signature writers take raw bytes and return a string from the underlying part.
     */
    String writeSignature(byte[] bytes);
    String writeSignaturePart(byte[] bytes);
    String writeSignatureInfo(byte[] bytes);

    /// Dropoff

    String getDropoffNote();
    void setDropoffNote(String dropoffNote);

    /// Infos

    int infosCount();
    IInfo getInfos(int position);

    /// Supports

    int supportsCount();
    ISupport getSupports(int position);

    /// Checklists

    int checklistsCount();
    IChecklist getChecklists(int position);

}
