/*
 * Two-valued marker with no partial state: EMPTY or SET.
 */
package com.talvivo.sdk.internal;

/**
 * Whether a language entry (LangData) is the one set.
 */
public enum State {
    EMPTY,
    SET
}
