/*
 * Adapts a backing report.Process to IProcess for one WPReport, tracks when it was last edited,
 * and creates WPProcessInfos wrappers for its damages. Edits through this class or its damage
 * wrappers call updateLastChangeTime, which stamps the time and triggers the report's listener.
 * The Matrix create and remove variants, the damage import, the info methods and setReturnIA
 * change the process without stamping.
 */
package com.talvivo.sdk.internal.models;

import android.util.Log;

import cachedimage.Cachedimage;

import report.CProcess;
import report.ProcessInfosDamages;

public class WPProcess
        implements
        IProcess {

    /// Variables

    private report.Process process;
    private WPReport report;
    /**
     * Milliseconds since the epoch; it starts at construction time and moves only through
     * updateLastChangeTime.
     */
    private long lastChangeTime;

    /// Initializers

    public WPProcess(report.Process process, WPReport report) {
        // Both arguments are required; a null throws IllegalArgumentException.
        if (process == null) {
            throw new IllegalArgumentException("Process is null");
        }
        if (report == null) {
            throw new IllegalArgumentException("Report is null");
        }
        this.process = process;
        this.report = report;
        this.lastChangeTime = System.currentTimeMillis();
    }

    /// IProcess

    @Override
    public IReport getReport() {
        return report;
    }

    @Override
    public String getDropinPicturePath() {
        return process.getPicturePath();
    }

    @Override
    public String getDropoffPicturePath() {
        return process.getDropoffPicturePath();
    }

    @Override
    public long getLastChangeTime() {
        return lastChangeTime;
    }

    @Override
    public String getProcessCachedPath() {
        // Resolves the process's cached image id to a path through Cachedimage.
        return Cachedimage.getPath(process.getProcessCachedId());
    }

    @Override
    public int getPosition() {
        return (int) process.getPosition();
    }

    @Override
    public boolean isCompared() {
        return process.isCompared();
    }

    @Override
    public boolean isCompleted() {
        // Any exception from the backing check is reported as not completed.
        try {
            return process.isCompleted();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isAnnotationActive() {
        return process.getIsAnnotationsActive();
    }

    @Override
    public boolean isPictureAllowed() {
        return process.getIsPictureAllowed();
    }

    @Override
    public int minPictureCount() {
        // Counts are narrowed from long to int.
        return (int) process.getMandatoryPicturesCount();
    }

    @Override
    public int maxPictureCount() {
        return (int) process.getMaxPicturesCount();
    }

    @Override
    public boolean getRequired() {
        return process.getRequired();
    }

    @Override
    public String getReturnIA() {
        return process.getReturnIA();
    }

    @Override
    public String getReturnIA(boolean ia) {
        return ia ? process.getDropoffReturnIA() : process.getDropinReturnIA();
    }

    @Override
    public void setReturnIA(String returnIA) {
        process.setReturnIA(returnIA);
    }

    @Override
    public String getOrientation() {
        return process.getOrientation();
    }

    @Override
    public String titleTr() {
        return process.titleTr();
    }

    /// Write

    @Override
    public String writeImage(byte[] bytes, Boolean isDropoff) {
        // isDropoff is unboxed, so it must not be null. For a dropin write the temporary data is
        // cleared first, directly on process, so only one stamp happens below.
        if (!isDropoff) {
            process.removeTemporary();
        }

        // The bytes are stored through the report using this process's position, then the change
        // is stamped and the path returned.
        String path = getReport().writeProcessValue(getPosition(), bytes);
        updateLastChangeTime();
        return path;
    }

    /// Additional pictures

    @Override
    public CProcess getAdditionnalPictureProcess(int index) {
        return process.getAdditionalPictureProcess(index);
    }

    /// Matrix

    @Override
    public boolean haveAnyPicture() {
        return process.haveAnyPicture();
    }

    @Override
    public void removeTemporary() {
        process.removeTemporary();
        updateLastChangeTime();
    }

    @Override
    public void setCompared(boolean compare) {
        process.setCompared(compare);
        updateLastChangeTime();
    }

    /// Dropoff

    @Override
    public boolean haveAnyDropoffPicture() {
        return process.haveAnyDropoffPicture();
    }

    /// Damages

    @Override
    public int createDamage(int choice, float x, float y, float w, float h) {
        // Builds the damage rectangle, adds it to the process, stamps the change and returns the
        // index the damage reports once added.
        ProcessInfosDamages damages = new ProcessInfosDamages();
        damages.setChoice(choice);
        damages.setLeft(x);
        damages.setTop(y);
        damages.setWidth(w);
        damages.setHeight(h);

        process.addInfoDamage(damages);
        updateLastChangeTime();
        return (int) damages.getIndex();
    }

    /**
     * Same as createDamage but without stamping the time or triggering the report listener.
     */
    public int createDamageForMatrix(int choice, float x, float y, float w, float h) {
        ProcessInfosDamages damages = new ProcessInfosDamages();
        damages.setChoice(choice);
        damages.setLeft(x);
        damages.setTop(y);
        damages.setWidth(w);
        damages.setHeight(h);

        process.addInfoDamage(damages);
        return (int) damages.getIndex();
    }

    @Override
    public void importDropinDamages() {
        // Delegates to the process's damage duplication; it does not stamp the change.
        process.duplicateInfoDamages();
    }

    @Override
    public void removeDamage(IProcessInfos damage) {
        // Logs the process's info count before the removal, under a fixed tag.
        Log.i("process infos count", String.valueOf(process.infosCount()));
        // Removal goes by the wrapper's index, so a copy with the same index removes the same
        // damage.
        process.removeInfoDamage(damage.getIndex());
        updateLastChangeTime();
    }

    public void removeDamageMatrix(int damage) {
        // Matrix variant: removes by raw index with no stamp and no listener trigger.
        process.removeInfoDamage(damage);
    }

    @Override
    public int dropinDamageCount() {
        return (int) process.countInfosDamages();
    }

    @Override
    public IProcessInfos dropinDamageGet(int position) {
        // Builds a new wrapper on each call; wrappers compare equal by process id and index, not
        // by identity.
        return new WPProcessInfos(process.getInfosDamages(position), this);
    }

    /**
     * Same as dropinDamageGet but typed as WPProcessInfos for callers that need the concrete
     * class.
     */
    public WPProcessInfos dropinWPDamageGet(int position) {
        return new WPProcessInfos(process.getInfosDamages(position), this);
    }

    @Override
    public int dropoffDamageCount() {
        return (int) process.countDropoffInfosDamages();
    }

    @Override
    public IProcessInfos dropoffDamageGet(int position) {
        return new WPProcessInfos(process.getDropoffInfosDamages(position), this);
    }

    public WPProcessInfos dropoffWPDamageGet(int position) {
        return new WPProcessInfos(process.getDropoffInfosDamages(position), this);
    }

    /// Infos

    @Override
    public void infosClean() {
        process.infosClean();
    }

    @Override
    public void addInfos(int choice, String desc, int margin, int floor, float angle, float x, float y, float height) {
        // The arguments are forwarded in the order choice, margin, desc, angle, x, y, height.
        process.addInfos(choice, margin, desc, angle, x, y, height);
    }

    /// Utilities

    @Override
    public String getIAModels() {
        return process.getIAModels();
    }

    /**
     * Shared by this class and WPProcessInfos; each call stamps the current time and triggers the
     * report listener once.
     */
    public void updateLastChangeTime() {
        this.lastChangeTime = System.currentTimeMillis();
        report.triggerListener();
    }
}
