package com.talvivo.sdk.internal.models;

/**
 * A contact of the proover directory.
 */
public interface IProover {
}
