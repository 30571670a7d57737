/*
 * Read-only options of a list info: multi-select and select-all flags, plus an id and a label at
 * each index.
 */
package com.talvivo.sdk.internal.models;

/**
 * The choices of a list info: entries are read by position, from zero to listCount.
 */
public interface IInfoParams {

    /// Getters

    boolean isMultiple();
    boolean canSelectAll();

    /// List

    int listCount();
    long listIdAt(int position);
    String listTrAt(int position);

}
