/*
 * Adapts one ProcessInfosDamages damage area to IProcessInfos, tied to the WPProcess that owns it.
 * Reads come from the damage object, while every setter and image write also calls the process's
 * updateLastChangeTime, so edits stamp the process and trigger the report listener. Equality and
 * hashing use the process id and index, so separate wrappers over the same damage compare equal.
 */
package com.talvivo.sdk.internal.models;

import cachedimage.Cachedimage;

import report.ProcessInfosDamages;

public class WPProcessInfos
        implements
        IProcessInfos {

    /// Variables

    private ProcessInfosDamages damages;
    private WPProcess process;

    /// Initializers

    public WPProcessInfos(ProcessInfosDamages damages, WPProcess process) {
        this.damages = damages;
        this.process = process;
    }

    @Override
    public int getProcessId() {
        return (int) damages.getProcessID();
    }

    @Override
    public String getAdditionnalPictureProcess(int position) {
        // Looks up the process's additional picture at that position and resolves its cached id to
        // a path.
        return Cachedimage.getPath(process.getAdditionnalPictureProcess(position).getCachedId());
    }

    @Override
    public IProcessInfos copy() {
        // The copy has its own damage object, with the same process id, but shares the owning
        // process; each setter stamps that process, so copying notifies listeners four times.
        WPProcessInfos copy = new WPProcessInfos(new ProcessInfosDamages(), this.process);
        // The process id is set on the raw object, which stamps nothing.
        copy.getInfo().setProcessID(getProcessId());
        copy.setIndex(getIndex());
        copy.setChoice(getChoice());
        copy.setDescription(getDescription());
        copy.setRect(getLeft(), getTop(), getWidth(), getHeight());
        // With the same process id and index, the copy equals the original under equals and
        // hashCode.
        return copy;
    }

    public ProcessInfosDamages getInfo() {
        return damages;
    }

    @Override
    public int getIndex() {
        return (int) this.damages.getIndex();
    }

    @Override
    public int getPictureCount() {
        return (int) this.damages.count();
    }

    @Override
    public String getPicturePathAt(int i) {
        try {
            // Any exception from the lookup yields null instead of propagating.
            return this.damages.getPicturePath(i);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String writeImage(byte[] bytes) {
        // Stores the bytes on the damage and stamps the process after the write.
        String result = this.damages.writeImage(bytes);
        process.updateLastChangeTime();
        return result;
    }

    @Override
    public String writeImageAt(byte[] bytes, int index) {
        // Writes at the given picture index through writeImageByID, then stamps the process.
        String result = this.damages.writeImageByID(bytes, index);
        process.updateLastChangeTime();
        return result;
    }

    /// IProcessInfos

    @Override
    public int getChoice() {
        return (int) damages.getChoice();
    }

    @Override
    public String getDescription() {
        return this.damages.getDescription();
    }

    @Override
    public void setDescription(String description) {
        this.damages.setDescription(description);
        process.updateLastChangeTime();
    }

    @Override
    public float getHeight() {
        return (float) damages.getHeight();
    }

    @Override
    public float getLeft() {
        return (float) damages.getLeft();
    }

    @Override
    public float getTop() {
        return (float) damages.getTop();
    }

    @Override
    public float getWidth() {
        return (float) damages.getWidth();
    }

    /// Functions

    @Override
    public void setChoice(int value) {
        damages.setChoice(value);
        process.updateLastChangeTime();
    }

    @Override
    public void setRect(float left, float top, float width, float height) {
        // All four sides are set before the single stamp, so listeners see one change for the
        // whole rectangle.
        damages.setLeft(left);
        damages.setTop(top);
        damages.setWidth(width);
        damages.setHeight(height);
        process.updateLastChangeTime();
    }

    @Override
    public void setIndex(int index) {
        damages.setIndex(index);
        process.updateLastChangeTime();
    }

    @Override
    public int getMinPictureCount() {
        // Picture limits come from the owning process, not from the damage.
        return process.minPictureCount();
    }

    @Override
    public int getMaxPictureCount() {
        return process.maxPictureCount();
    }

    /// Utilities

    @Override
    public boolean equals(Object obj) {
        // Matches only another WPProcessInfos with the same process id and index; description,
        // choice and rectangle are ignored.
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WPProcessInfos)) {
            return false;
        }

        WPProcessInfos other = (WPProcessInfos) obj;
        return other.getProcessId() == getProcessId() && other.getIndex() == getIndex();
    }

    @Override
    public int hashCode() {
        // Process id 4 with index 2 gives 31*4+2 = 126; this stays consistent with equals because
        // both use the same two values.
        return 31 * getProcessId() + getIndex();
    }
}
