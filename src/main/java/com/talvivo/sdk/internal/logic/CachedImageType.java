/*
 * Only two kinds exist: a process image or an additional picture.
 */
package com.talvivo.sdk.internal.logic;

/**
 * The kind of image a cached image id refers to (CachedImageUtils).
 */
public enum CachedImageType {
    PROCESS,
    ADDITIONAL_PICTURE
}
