/*
 * Process-wide singleton holding the current report; the screens read it when they are created and
 * finish when it is absent.
 */
package com.talvivo.sdk.internal;

import com.talvivo.sdk.internal.models.IReport;

/**
 * Holds the report the screens work on; the host app hands it in with setReport.
 */
public enum ReportProvider {
    INSTANCE;

    /**
     * volatile, so a report set on one thread is seen by readers on another without locking.
     */
    private volatile IReport report;

    public boolean hasReport() {
        return report != null;
    }

    public IReport getReport() {
        return report;
    }

    /**
     * null clears the report.
     */
    public void setReport(IReport report) {
        this.report = report;
    }
}
