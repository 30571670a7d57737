/*
 * Adapts the core Report to IReport. Reads go straight to the core. Writes that change what the
 * screens show also tell every registered WriteListener. getProcess builds WPProcess wrappers
 * lazily and in index order, so repeated calls return the same object, while getPart builds a
 * fresh WPPart on every call. loadingData is a flag held only in this wrapper, never in the core.
 */
package com.talvivo.sdk.internal.models;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import items.Struct;
import report.Report;

/**
 * IReport over the Go core report. Process wrappers are kept, so their change time lives as long as
 * the report.
 */
public class WPReport
        implements
        IReport {

    /// Variables

    private final Report report;
    /**
     * Copy-on-write lets a listener add or remove itself while triggerListener is looping. The
     * loop walks the snapshot taken when it started, so it never throws
     * ConcurrentModificationException.
     */
    private final List<WriteListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Slot i holds the wrapper for core process i. The list is filled up to the highest position
     * asked for so far and never shrinks.
     */
    private final List<WPProcess> processes = new ArrayList<>();
    /**
     * Set and read by SDK code only; the core report does not see it.
     */
    private boolean loadingData;

    /// Initializers

    public WPReport(Report report) {
        this.report = report;
    }

    /// Listeners

    /**
     * Tells every WriteListener that the report changed; called on the main thread, as listeners
     * such as WPReportLiveData publish there.
     */
    public void triggerListener() {
        for (WriteListener listener : listeners) {
            listener.onValueWritten();
        }
    }

    @Override
    public void addListener(WriteListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(WriteListener listener) {
        listeners.remove(listener);
    }

    /// Variables

    @Override
    public long getCategoryId() {
        return report.getCategoryId();
    }

    @Override
    public boolean getDropoff() {
        return report.getDropoff();
    }

    @Override
    public boolean isDropin() {
        return report.isDropin();
    }

    @Override
    public boolean isDropoff() {
        return report.isDropoff();
    }

    @Override
    public String getProovCode() {
        return report.getProovCode();
    }

    @Override
    public String getUpdatedAt() {
        return report.getUpdatedAt();
    }

    @Override
    public String getFinishedAt() {
        return report.getFinishedAt();
    }

    /// Getters

    @Override
    public boolean getFullDropoff() {
        return report.getFullDropoff();
    }

    @Override
    public String isCompleted() {
        return report.isCompleted();
    }

    @Override
    public boolean isGeolocEnabled() {
        return report.isGeolocEnabled();
    }

    @Override
    public boolean isMatrix() {
        return report.isMatrix();
    }

    @Override
    public boolean isHistory() {
        return report.isHistory();
    }

    @Override
    public boolean isValid() {
        return report.isValid();
    }

    @Override
    public boolean isLoadingData() {
        return loadingData;
    }

    @Override
    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
    }

    @Override
    public long getSumPrices() {
        return report.getSumPrices();
    }

    @Override
    public boolean hasSigner() {
        return report.hasSigner();
    }

    @Override
    public Long getCountSetIaReturn() {
        return report.countSetIAReturn();
    }

    /// Functions

    @Override
    public String setNextStep() {
        // Listeners are told after the core has moved, so any of them that reads the step sees the
        // new one.
        String step = report.setNextStep();
        triggerListener();
        return step;
    }

    @Override
    public Task<String> saveToServerTask() {
        // The core's send blocks, so it runs on a background thread; its error fails the Task.
        return Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, report::send);
    }

    @Override
    public void updateWithItem(Struct item, boolean getClouded) {
        // Called off the UI thread by the fleet import, so listeners are told on the main thread.
        report.updateWithItem(item, getClouded);
        // The post is queued after the core update has returned, so listeners only run once the
        // whole item has been applied.
        new Handler(Looper.getMainLooper()).post(this::triggerListener);
    }

    @Override
    public void save() {
        // No listener call: saving does not change any value the screens read.
        report.save();
    }

    /// Parts

    @Override
    public int partsCount() {
        // Core counts are narrowed to int by a cast here and in the process counts below.
        return (int) report.partsCount();
    }

    @Override
    public IPart getPart(int position) {
        // Each call builds a new wrapper, so two calls for one position give two distinct objects.
        // State set on one is not seen through the other.
        return new WPPart(report.getPart(position), this);
    }

    /// Processes

    @Override
    public int processCount() {
        return (int) report.processCount();
    }

    @Override
    public int requiredProcessCount() {
        return (int) report.requiredProcessCount();
    }

    @Override
    public int freeProcessCount() {
        return (int) report.freeProcessCount();
    }

    @Override
    public IProcess getProcess(int position) {
        // Example: with nothing cached, getProcess(2) wraps core processes 0, 1 and 2 in that
        // order and returns the third. A later getProcess(1) reuses the cached wrapper. A negative
        // position skips the loop, and get then throws IndexOutOfBoundsException.
        while (processes.size() <= position) {
            processes.add(new WPProcess(report.getProcess(processes.size()), this));
        }
        return processes.get(position);
    }

    /// Write

    @Override
    public void writeInfoValue(int partPosition, int position, String value) {
        report.writeInfoValue(partPosition, position, value);
        // Listeners run on the caller's thread, right after the write, so they read the value just
        // written.
        triggerListener();
    }

    @Override
    public void writeChecklistValue(int partPosition, int checklistIndex, String value) {
        report.writeChecklistValue(partPosition, checklistIndex, value);
        triggerListener();
    }

    /**
     * Does not notify: WPProcess.writeImage stamps its change time and notifies after the write.
     */
    @Override
    public String writeProcessValue(int processPosition, byte[] bytes) {
        return report.writeProcessValue(processPosition, bytes);
    }

    @Override
    public String writeSupportValue(int partPosition, int supportIndex, byte[] bytes) {
        // Listeners are told before the core's path is returned to the caller.
        String path = report.writeSupportValue(partPosition, supportIndex, bytes);
        triggerListener();
        return path;
    }

}
