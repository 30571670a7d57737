// Stand-in for the Go core package `report` (gomobile binding, not available here): an in-memory
// report that keeps what is written and reads it back; pictures are stored as files.
package report;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A report of one category: parts and photo processes (positions in the order added). A new report
 * is a dropin; setDropoff(true) turns it into its dropoff, setHistory(true) into a read-only one.
 */
public class Report {

    private static final AtomicLong nextProovCode = new AtomicLong(1000);

    private final long categoryId;
    private boolean dropoff;
    private boolean history;
    private boolean geolocEnabled;
    private boolean matrix;
    private boolean valid = true;
    private String proovCode = "";
    private String updatedAt = "";
    private String finishedAt = "";
    private final List<Part> parts = new ArrayList<>();
    private final List<Process> processes = new ArrayList<>();

    public Report(long categoryId) {
        this.categoryId = categoryId;
    }

    /// Builder

    public void setDropoff(boolean dropoff) { this.dropoff = dropoff; }
    public void setHistory(boolean history) { this.history = history; }
    public void setGeolocEnabled(boolean geolocEnabled) { this.geolocEnabled = geolocEnabled; }
    public void setMatrix(boolean matrix) { this.matrix = matrix; }

    /** Releases the report: it is no longer valid. */
    public void close() {
        valid = false;
    }

    public Part addPart(String title) {
        Part part = new Part(this, parts.size(), title);
        parts.add(part);
        return part;
    }

    public Process addProcess(String title, boolean required) {
        Process process = new Process(this, processes.size(), title, required);
        processes.add(process);
        return process;
    }

    /// Getters

    public long getCategoryId() { return categoryId; }
    public boolean getDropoff() { return dropoff; }
    public boolean isDropin() { return !dropoff && !history; }
    public boolean isDropoff() { return dropoff && !history; }
    public boolean isHistory() { return history; }
    public boolean isGeolocEnabled() { return geolocEnabled; }
    public boolean isMatrix() { return matrix; }
    public boolean isValid() { return valid; }
    public String getProovCode() { return proovCode; }
    public String getUpdatedAt() { return updatedAt; }
    public String getFinishedAt() { return finishedAt; }

    /** A dropoff report whose processes all have their dropoff picture. */
    public boolean getFullDropoff() {
        return dropoff && processes.stream().allMatch(Process::haveAnyDropoffPicture);
    }

    public boolean hasSigner() {
        return parts.stream().anyMatch(Part::getSigner);
    }

    /** Sum of the numeric values of the "price" fields. */
    public long getSumPrices() {
        long sum = 0;
        for (Part part : parts) {
            for (long i = 0; i < part.infosCount(); i++) {
                Info info = part.getInfos(i);
                if (info.getType().equals("price") && info.getValue().matches("-?\\d+")) {
                    sum += Long.parseLong(info.getValue());
                }
            }
        }
        return sum;
    }

    public long countSetIAReturn() {
        return processes.stream().filter(p -> !p.getReturnIA().isEmpty()).count();
    }

    /** "" when complete, else the title of the first required field or photo missing. */
    public String isCompleted() {
        for (Part part : parts) {
            for (long i = 0; i < part.infosCount(); i++) {
                try {
                    part.getInfos(i).isCompleted();
                } catch (Exception e) {
                    return part.getInfos(i).titleTr();
                }
            }
        }
        for (Process process : processes) {
            if (process.getRequired() && !process.isCompleted()) {
                return process.titleTr();
            }
        }
        return "";
    }

    /// Steps

    /** Dropin -> dropoff -> history; returns the new step. */
    public String setNextStep() {
        if (!dropoff) {
            dropoff = true;
            return "dropoff";
        }
        history = true;
        finishedAt = Instant.now().toString();
        return "history";
    }

    public void save() {
        updatedAt = Instant.now().toString();
    }

    /** Saves a complete report and returns its proov code (given on the first send). */
    public String send() throws Exception {
        String missing = isCompleted();
        if (!missing.isEmpty()) {
            throw new Exception("Report incomplete: " + missing);
        }
        save();
        if (proovCode.isEmpty()) {
            proovCode = "P" + nextProovCode.getAndIncrement();
        }
        return proovCode;
    }

    /// Children

    public long partsCount() { return parts.size(); }
    public Part getPart(long i) { return parts.get((int) i); }
    public long processCount() { return processes.size(); }
    public long requiredProcessCount() { return processes.stream().filter(Process::getRequired).count(); }
    public long freeProcessCount() { return processCount() - requiredProcessCount(); }
    public Process getProcess(long i) { return processes.get((int) i); }

    /// Write

    public void writeInfoValue(long part, long position, String value) {
        getPart(part).getInfos(position).write(value);
    }

    public void writeChecklistValue(long part, long position, String value) {
        getPart(part).getChecklists(position).setValue(value);
    }

    /** The dropin picture of a dropin report, the dropoff one of a dropoff report; returns its path. */
    public String writeProcessValue(long position, byte[] bytes) {
        return getProcess(position).writePicture(bytes);
    }

    public String writeSupportValue(long part, long position, byte[] bytes) {
        return getPart(part).getSupports(position).writePicture(bytes);
    }

    /**
     * Writes a fleet item into the item part: info 0 gets the item's value, each info titled like
     * an item info gets that info's value. The stand-in has no cloud pictures, so withClouded
     * changes nothing.
     */
    public void updateWithItem(items.Struct item, boolean withClouded) {
        Map<String, String> byTitle = new HashMap<>();
        for (long i = 0; i < item.infoCount(); i++) {
            byTitle.put(item.getInfo(i).getTr(), item.getInfo(i).getValue());
        }
        for (Part part : parts) {
            if (part.getItem()) {
                part.fill(item.getValue(), byTitle);
            }
        }
    }
}
