/*
 * Read-only contract for a part's photographed document, with its owning part.
 */
package com.talvivo.sdk.internal.models;

/**
 * A document photographed for a part.
 */
public interface ISupport {

    /// Variables

    int getPosition();
    String titleTr();
    String getPicturePath();
    String getOrientation();
    boolean getRequired();
    IPart getPart();

}
