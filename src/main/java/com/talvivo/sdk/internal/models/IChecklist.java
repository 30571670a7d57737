package com.talvivo.sdk.internal.models;

/**
 * A checklist entry of a part.
 */
public interface IChecklist {
}
