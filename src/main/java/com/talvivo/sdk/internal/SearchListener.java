/*
 * Implemented by the code that loads a search list; search carries the full current text.
 */
package com.talvivo.sdk.internal;

/**
 * Receives what a search list asks for: a new search, or a pull to refresh.
 */
public interface SearchListener {
    void onSearch(String search);

    void onRefresh();
}
