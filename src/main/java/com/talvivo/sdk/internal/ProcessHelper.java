/*
 * Static helper that walks a report's processes and then every part's infos to count what is still
 * required and incomplete.
 */
package com.talvivo.sdk.internal;

import com.talvivo.sdk.internal.models.IPart;
import com.talvivo.sdk.internal.models.IProcess;
import com.talvivo.sdk.internal.models.IReport;

public final class ProcessHelper {

    /**
     * Private, so the class is only used through its static method.
     */
    private ProcessHelper() {}

    /**
     * The report's invalid items: required processes without the picture of the report's step,
     * plus required infos not completed.
     */
    public static int getInvalidCount(IReport report) {
        // Example: three processes, two of them required and one of those not completed, plus one
        // part holding a required info that is not completed, give 2.
        int count = 0;
        for (int i = 0; i < report.processCount(); i++) {
            IProcess process = report.getProcess(i);
            if (process.getRequired() && !process.isCompleted()) {
                count++;
            }
        }
        for (int p = 0; p < report.partsCount(); p++) {
            IPart part = report.getPart(p);
            for (int i = 0; i < part.infosCount(); i++) {
                if (part.getInfos(i).getRequired() && !part.getInfos(i).isCompleted()) {
                    count++;
                }
            }
        }
        return count;
    }
}
