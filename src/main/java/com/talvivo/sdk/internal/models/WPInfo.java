/*
 * Adapts a backing Info to IInfo, reading field data from it and sending writes through the owning
 * part's report. A WPPart creates a new WPInfo on each getInfos call, so the showingError flag
 * lasts only as long as the caller keeps this instance.
 */
package com.talvivo.sdk.internal.models;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import report.Info;
import report.VINDelegate;

public class WPInfo
        implements
        IInfo {

    /// Variables

    private Info info;
    private WPPart part;
    private boolean showingError = false;

    /// Initializers

    public WPInfo(Info info, WPPart part) {
        this.info = info;
        this.part = part;
    }

    /// IField

    @Override
    public boolean getDropoff() {
        return info.getDropoff();
    }

    @Override
    public String getDropoffValue() {
        return info.getDropoffValue();
    }

    @Override
    public long getFieldId() {
        return info.getFieldId();
    }

    /// Info

    @Override
    public String getType() {
        return info.getType();
    }

    @Override
    public IInfoParams getParams() {
        // Wraps the params in a new object on each call.
        return new WPInfoParams(info.getParams());
    }

    /// IInfo

    @Override
    public int getPosition() {
        return (int) info.getPosition();
    }

    @Override
    public IReport getReport() {
        return part.getReport();
    }

    @Override
    public boolean getRequired() {
        return info.getRequired();
    }

    @Override
    public String getValue() {
        return info.getValue();
    }

    @Override
    public boolean haveDropoff() {
        return info.haveDropoff();
    }

    @Override
    public boolean isCompleted() {
        // Completion is judged by whether info.isCompleted throws, not by its return value: any
        // exception gives false, a normal return gives true.
        try {
            info.isCompleted();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isHidden() {
        return info.getHidden();
    }

    @Override
    public boolean isLocked() {
        // && binds before ||: locked when a dropoff report shows a non-dropoff field, or when the
        // report is history. A dropoff report with getDropoff false and history false gives true.
        return getReport().isDropoff() && !getDropoff() || getReport().isHistory();
    }

    @Override
    public boolean isReadOnly() {
        return info.getReadOnly();
    }

    @Override
    public void setShowError(boolean show) {
        this.showingError = show;
    }

    @Override
    public boolean isShowingError() {
        return showingError;
    }

    @Override
    public String titleTr() {
        return info.titleTr();
    }

    @Override
    public void writeValue(String value) {
        // Routed through the report by part position and field position rather than written to
        // info directly.
        getReport().writeInfoValue(part.getPosition(), getPosition(), value);
    }

    @Override
    public Task<Void> searchVin() {
        // Turns the VIN delegate callbacks into a Task: an error fails it with that exception, and
        // success completes it with null.
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();

        info.searchVin(new VINDelegate() {
            @Override
            public void onVINError(Exception error) {
                result.setException(error);
            }

            @Override
            public void onVINSuccess() {
                result.setResult(null);
            }
        });

        return result.getTask();
    }

}
