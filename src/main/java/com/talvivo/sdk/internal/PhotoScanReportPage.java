/*
 * Presents a report as the photo page among report pages. It gives fixed answers about the page's
 * kind, title and icon, and takes the category id and the invalid count from the report.
 */
package com.talvivo.sdk.internal;

import android.content.Context;

import com.talvivo.sdk.R;
import com.talvivo.sdk.internal.models.IReport;

public class PhotoScanReportPage extends AbstractReportPage {

    private IReport report;

    public PhotoScanReportPage(IReport _report, boolean _isHumanPage) {
        super(_isHumanPage);
        report = _report;
    }

    @Override
    public long getCategorieId() {
        return report.getCategoryId();
    }

    @Override
    public int getDefaultDrawable() {
        return R.drawable.wprv_ic_camera;
    }

    @Override
    public boolean isPartPage() {
        return false;
    }

    @Override
    public String getTitle(Context _context) {
        return _context.getString(R.string.title_picture);
    }

    @Override
    public boolean hasImportableFields() {
        return false;
    }

    @Override
    public boolean isHuman() {
        return false;
    }

    @Override
    public int invalidCount() {
        // Delegates the count to ProcessHelper over the report held since construction.
        return ProcessHelper.getInvalidCount(report);
    }
}
