/*
 * Base for integer-keyed paged factories that can be re-filtered with setSearch and reset with
 * invalidate; State names loading, list and empty.
 */
package com.talvivo.sdk.internal.data_source.factory;

import androidx.paging.DataSource;

public abstract class SearchableDataFactory<V>
        extends
        DataSource.Factory<Integer, V> {

    /// State

    public enum State {
        LOADING,
        LIST,
        EMPTY
    }

    /// Functions

    public abstract void setSearch(String search);

    public abstract void invalidate();

}
