/*
 * Describes one photo step of a report: its dropin and dropoff picture paths, picture count
 * limits, AI return data, damage areas drawn on the picture and extra info markers;
 * getLastChangeTime lets callers detect edits.
 */
package com.talvivo.sdk.internal.models;

import java.io.IOException;

import report.CProcess;

public interface IProcess {

    /// Variables

    IReport getReport();
    String  getDropinPicturePath();
    String  getDropoffPicturePath();
    long    getLastChangeTime();
    String  getProcessCachedPath();

    /// Getters

    int getPosition();
    boolean isCompared();
    boolean isCompleted();
    boolean isAnnotationActive();
    boolean isPictureAllowed();
    int minPictureCount();
    int maxPictureCount();

    /// Functions

    String writeImage(byte[] bytes, Boolean isDropoff) throws IOException;
    String getReturnIA();
    /**
     * In WPProcess, true selects the dropoff return and false the dropin one.
     */
    String getReturnIA(boolean ia);
    void setReturnIA(String returnIA);
    String getOrientation();
    String titleTr();

    CProcess getAdditionnalPictureProcess(int position);

    /// Matrix

    boolean haveAnyPicture();
    void removeTemporary();
    void setCompared(boolean compare);

    /// Dropoff

    boolean haveAnyDropoffPicture();

    /// Damages

    int createDamage(int choice, float x, float y, float w, float h);
    void importDropinDamages();
    void removeDamage(IProcessInfos damage);

    /**
     * Dropin and dropoff damages form separate lists, each read with its own count and get pair.
     */
    int dropinDamageCount();
    IProcessInfos dropinDamageGet(int position);

    int dropoffDamageCount();
    IProcessInfos dropoffDamageGet(int position);

    /// Infos

    String getIAModels();
    void infosClean();
    void addInfos(int choice, String desc, int margin, int floor, float angle, float x, float y, float height);
    boolean getRequired();

}
