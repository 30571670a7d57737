/*
 * Describes a report field for UI code: its type, parameters, lock state, a local error-display
 * flag and an asynchronous VIN lookup; writeValue stores a new value.
 */
package com.talvivo.sdk.internal.models;

import com.google.android.gms.tasks.Task;

public interface IInfo
        extends
        IField {

    /// Variables

    void setShowError(boolean show);
    boolean isShowingError();
    Task<Void> searchVin();

    /// Getters

    String getType();
    IInfoParams getParams();
    long getFieldId();
    @Override
    boolean getDropoff();
    @Override
    boolean getRequired();
    boolean isLocked();

    /// Functions

    @Override
    void writeValue(String value);

}
