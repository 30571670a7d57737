/*
 * Lets the host treat every report page alike, asking each one for its category, drawable, title,
 * importability and number of unfinished items.
 */
package com.talvivo.sdk.internal;

import android.content.Context;

/**
 * A page of the report as the host lists it (a part, or the photos); a human page is about a
 * person rather than an object.
 */
public abstract class AbstractReportPage {

    /**
     * Fixed at construction; isHuman is a separate abstract answer that subclasses may or may not
     * base on this.
     */
    protected final boolean isHumanPage;

    public AbstractReportPage(boolean isHumanPage) {
        this.isHumanPage = isHumanPage;
    }

    public abstract long getCategorieId();

    public abstract int getDefaultDrawable();

    public abstract boolean isPartPage();

    public abstract String getTitle(Context context);

    public abstract boolean hasImportableFields();

    public abstract boolean isHuman();

    /**
     * How many items still need the user before the report can be completed.
     */
    public abstract int invalidCount();
}
