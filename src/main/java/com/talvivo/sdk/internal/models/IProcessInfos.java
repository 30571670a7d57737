/*
 * Contract for one damage annotation on a process picture. It holds a process id and index, a
 * chosen value, a description, a rectangle given as left, top, width and height, and a numbered
 * set of pictures bounded by min and max counts.
 */
package com.talvivo.sdk.internal.models;

/**
 * A damage marked on a process picture: a choice, a rectangle, a description and its pictures.
 */
public interface IProcessInfos {

    /// Variables

    int getProcessId();
    int getIndex();
    void setIndex(int index);
    int getChoice();
    void setChoice(int value);
    String getDescription();
    void setDescription(String description);

    /// Rect

    float getLeft();
    float getTop();
    float getWidth();
    float getHeight();
    /**
     * The four edges are set in a single call, so the rectangle changes as a whole.
     */
    void setRect(float left, float top, float width, float height);

    /// Pictures

    int getPictureCount();
    int getMinPictureCount();
    int getMaxPictureCount();
    /**
     * null when there is no picture at i.
     */
    String getPicturePathAt(int i);
    String writeImage(byte[] bytes);
    String writeImageAt(byte[] bytes, int index);
    String getAdditionnalPictureProcess(int position);

    /// Functions

    IProcessInfos copy();

}
