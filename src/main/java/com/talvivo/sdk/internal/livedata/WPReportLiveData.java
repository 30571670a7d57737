/*
 * Publishes a report as LiveData, emitting it while the report is valid and null otherwise, and
 * while observed listens for report writes to republish after each one.
 */
package com.talvivo.sdk.internal.livedata;

import androidx.lifecycle.LiveData;

import com.talvivo.sdk.internal.models.IReport;

public final class WPReportLiveData
        extends
        LiveData<IReport>
        implements
        IReport.WriteListener {

       /// Variables

    private final IReport report;

    /// Initializers

    public WPReportLiveData(IReport report) {
        super();
        this.report = report;
        setValue(this.report != null && report.isValid() ? this.report : null);
    }

    /// Lifecycle

    @Override
    protected void onActive() {
        if (this.report != null) this.report.addListener(this);

        // Republishing on activation catches writes made while no listener was registered.
        publish();
    }

    @Override
    protected void onInactive() {
        if (this.report != null) this.report.removeListener(this);
    }

    /// IReport.WriteListener

    @Override
    public void onValueWritten() {
        // Calls setValue, so report writes that trigger this listener must happen on the main
        // thread.
        publish();
    }

    /// Functions

    public final void publish() {
        setValue(report != null && report.isValid() ? report : null);
    }

}
