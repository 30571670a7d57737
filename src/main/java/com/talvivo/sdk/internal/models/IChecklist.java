package com.talvivo.sdk.internal.models;

/**
 * A checklist entry of a part.
 */
public interface IChecklist {

    /// Variables

    int getPosition();
    String titleTr();
    String getValue();
    IPart getPart();

    /// Functions

    void writeValue(String value);

}
