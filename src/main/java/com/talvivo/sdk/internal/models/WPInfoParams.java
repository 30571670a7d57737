/*
 * Adapts a core InfoParams to IInfoParams by delegating each call and narrowing the core list
 * count to int.
 */
package com.talvivo.sdk.internal.models;

import report.InfoParams;

public class WPInfoParams
        implements
        IInfoParams {

    /// Variables

    private final InfoParams params;

    /// Initializers

    public WPInfoParams(InfoParams params) {
        this.params = params;
    }

    /// IInfoParams

    @Override
    public boolean isMultiple() {
        return params.getMultiple();
    }

    @Override
    public boolean canSelectAll() {
        return params.getCanSelectAll();
    }

    @Override
    public int listCount() {
        // The cast keeps the low 32 bits, so a count above Integer.MAX_VALUE would wrap.
        return (int) params.listCount();
    }

    @Override
    public long listIdAt(int position) {
        // Positions pass through unchanged; the valid range is 0 to listCount() - 1.
        return params.listIdAt(position);
    }

    @Override
    public String listTrAt(int position) {
        return params.listTrAt(position);
    }

}
