/*
 * Indexes a report's processes as photos. Each get wraps the process in a new ProcessPhoto, so
 * nothing is cached and every read reflects the report as it is now.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.content.Intent;

import com.talvivo.sdk.internal.models.IReport;

/**
 * The processes of a report, in its order (required processes come first), for the photo scan and
 * the photo grid.
 */
public class ReportPhotoList extends AbstractMiniaturePhotoList {

    private final IReport report;

    public ReportPhotoList(IReport report) {
        this.report = report;
    }

    @Override
    public AbstractPhoto get(int index) {
        return new ProcessPhoto(report.getProcess(index));
    }

    @Override
    public int count() {
        return report.processCount();
    }

    @Override
    protected int requiredCount() {
        // Taken from the report directly rather than counted from the processes.
        return report.requiredProcessCount();
    }

    @Override
    public IReport getReport() {
        return report;
    }

    @Override
    public Intent startClickIntent(Context context) {
        // The scan opens at the index firstToTake returns.
        return PhotoScanActivity.getIntent(context, firstToTake());
    }
}
