// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

import java.util.ArrayList;
import java.util.List;

import cachedimage.Cachedimage;

/**
 * A photo to take. Pictures, damages and AI returns go to the dropin side, or to the dropoff side
 * once the report is a dropoff one.
 */
public class Process {

    private final Report report;
    private final long position;
    private final String title;
    private final boolean required;
    private String orientation = "";
    private boolean pictureAllowed = true;
    private boolean annotationsActive;
    private boolean compared;
    private long mandatoryPicturesCount = 1;
    private long maxPicturesCount = 1;
    private long processCachedId;
    private String iaModels = "";
    private String picturePath = "";
    private String dropoffPicturePath = "";
    private String dropinReturnIA = "";
    private String dropoffReturnIA = "";
    private long nextDamageIndex;
    private final List<ProcessInfosDamages> damages = new ArrayList<>();
    private final List<ProcessInfosDamages> dropoffDamages = new ArrayList<>();
    private final List<CProcess> additional = new ArrayList<>();
    private final List<ProcessInfo> infos = new ArrayList<>();

    Process(Report report, long position, String title, boolean required) {
        this.report = report;
        this.position = position;
        this.title = title;
        this.required = required;
    }

    /// Builder

    public void setOrientation(String orientation) { this.orientation = orientation; }
    public void setPictureAllowed(boolean pictureAllowed) { this.pictureAllowed = pictureAllowed; }
    public void setAnnotationsActive(boolean annotationsActive) { this.annotationsActive = annotationsActive; }
    public void setMandatoryPicturesCount(long count) { this.mandatoryPicturesCount = count; }
    public void setMaxPicturesCount(long count) { this.maxPicturesCount = count; }
    public void setIAModels(String iaModels) { this.iaModels = iaModels; }

    /** Stores the reference image of the process in the image cache. */
    public void setCachedImage(byte[] bytes) {
        processCachedId = Cachedimage.put(bytes);
    }

    public CProcess addAdditionalPicture(byte[] bytes, boolean temporary) {
        CProcess picture = new CProcess(Cachedimage.put(bytes), temporary);
        additional.add(picture);
        return picture;
    }

    /// Getters

    public long getPosition() { return position; }
    public String titleTr() { return title; }
    public boolean getRequired() { return required; }
    public String getOrientation() { return orientation; }
    public boolean getIsPictureAllowed() { return pictureAllowed; }
    public boolean getIsAnnotationsActive() { return annotationsActive; }
    public long getMandatoryPicturesCount() { return mandatoryPicturesCount; }
    public long getMaxPicturesCount() { return maxPicturesCount; }
    public long getProcessCachedId() { return processCachedId; }
    public String getIAModels() { return iaModels; }
    public String getPicturePath() { return picturePath; }
    public String getDropoffPicturePath() { return dropoffPicturePath; }
    public boolean isCompared() { return compared; }
    public void setCompared(boolean compared) { this.compared = compared; }

    /** Whether the picture of the report's step is taken. */
    public boolean isCompleted() {
        return !(report.getDropoff() ? dropoffPicturePath : picturePath).isEmpty();
    }

    public boolean haveAnyPicture() {
        return !picturePath.isEmpty() || !additional.isEmpty();
    }

    public boolean haveAnyDropoffPicture() {
        return !dropoffPicturePath.isEmpty();
    }

    /// Pictures

    String writePicture(byte[] bytes) {
        String path = Cachedimage.write(bytes);
        if (report.getDropoff()) {
            dropoffPicturePath = path;
        } else {
            picturePath = path;
        }
        return path;
    }

    public CProcess getAdditionalPictureProcess(long position) {
        return additional.get((int) position);
    }

    public void removeTemporary() {
        additional.removeIf(CProcess::getTemporary);
    }

    /// AI

    public String getReturnIA() {
        return report.getDropoff() ? dropoffReturnIA : dropinReturnIA;
    }

    public String getDropinReturnIA() { return dropinReturnIA; }
    public String getDropoffReturnIA() { return dropoffReturnIA; }

    public void setReturnIA(String returnIA) {
        if (report.getDropoff()) {
            dropoffReturnIA = returnIA;
        } else {
            dropinReturnIA = returnIA;
        }
    }

    /// Damages

    private List<ProcessInfosDamages> currentDamages() {
        return report.getDropoff() ? dropoffDamages : damages;
    }

    /** Adds the damage to the report's step and gives it this process's id and its next index. */
    public void addInfoDamage(ProcessInfosDamages damage) {
        damage.setProcessID(position);
        damage.setIndex(nextDamageIndex++);
        currentDamages().add(damage);
    }

    /** Removes the damage of the report's step that has this index. */
    public void removeInfoDamage(long index) {
        currentDamages().removeIf(d -> d.getIndex() == index);
    }

    /** Copies the dropin damages to the dropoff side, replacing what was there. */
    public void duplicateInfoDamages() {
        dropoffDamages.clear();
        for (ProcessInfosDamages d : damages) {
            dropoffDamages.add(d.copy());
        }
    }

    public long countInfosDamages() { return damages.size(); }
    public ProcessInfosDamages getInfosDamages(long i) { return damages.get((int) i); }
    public long countDropoffInfosDamages() { return dropoffDamages.size(); }
    public ProcessInfosDamages getDropoffInfosDamages(long i) { return dropoffDamages.get((int) i); }

    /// Infos

    public void addInfos(long choice, long margin, String description, double angle, double x, double y, double height) {
        infos.add(new ProcessInfo(choice, margin, description, angle, x, y, height));
    }

    public long infosCount() { return infos.size(); }
    public void infosClean() { infos.clear(); }
}
