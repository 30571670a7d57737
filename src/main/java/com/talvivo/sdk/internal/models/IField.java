/*
 * Contract for a fillable part value: its report and position, its title, current and drop-off
 * values, state flags, and writeValue to change it.
 */
package com.talvivo.sdk.internal.models;

/**
 * A value of a part that the user fills in; IInfo adds what is specific to report infos.
 */
public interface IField {

    /// Variables

    IReport getReport();
    int getPosition();
    String titleTr();
    String getValue();
    String getDropoffValue();

    /// Getters

    boolean getDropoff();
    boolean getRequired();
    boolean haveDropoff();
    boolean isCompleted();
    boolean isHidden();
    boolean isReadOnly();

    /// Functions

    void writeValue(String value);

}
