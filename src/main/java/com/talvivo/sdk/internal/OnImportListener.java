/*
 * One-method callback that receives the item whose import was clicked.
 */
package com.talvivo.sdk.internal;

public interface OnImportListener<T> {
    void onImportClick(T item);
}
