/*
 * Describes an inspection report: its phase flags, completion and save operations, indexed parts
 * and processes, and the write entry points that parts and processes send their edits through.
 * WriteListener lets observers such as WPReportLiveData react to writes.
 */
package com.talvivo.sdk.internal.models;

import com.google.android.gms.tasks.Task;

import items.Struct;

public interface IReport {

    /// Interfaces

    public static interface WriteListener {

        /// Functions

        void onValueWritten();

    }

    /// Variables

    long getCategoryId();
    boolean getDropoff();
    boolean isDropin();
    boolean isDropoff();
    String getProovCode();
    String getUpdatedAt();
    String getFinishedAt();

    /// Getters

    boolean getFullDropoff();
    String isCompleted();
    boolean isGeolocEnabled();
    boolean isMatrix();
    boolean isHistory();
    boolean isValid();
    boolean isLoadingData();
    long getSumPrices();
    boolean hasSigner();

    /// Setters

    void setLoadingData(boolean loadingData);

    /// Functions

    void removeListener(WriteListener listener);
    void addListener   (WriteListener listener);
    String setNextStep();
    Task<String> saveToServerTask();
    void updateWithItem(Struct item, boolean getClouded);
    void save();

    /// Parts

    int partsCount();
    IPart getPart(int position);

    /// Processes

    int processCount();
    int requiredProcessCount();
    int freeProcessCount();
    IProcess getProcess(int position);

    /// Write

    void writeInfoValue     (int partPosition, int position,        String value);
    void writeChecklistValue(int partPosition, int checklistIndex,  String value);
    /**
     * WPProcess.writeImage calls this with its position and returns the resulting path.
     */
    String writeProcessValue(int processPosition,  byte[] bytes);
    String writeSupportValue(int partPosition, int supportIndex,    byte[] bytes);

    Long getCountSetIaReturn();

}
