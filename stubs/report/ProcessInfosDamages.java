// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

import java.util.ArrayList;
import java.util.List;

import cachedimage.Cachedimage;

/** A damage marked on a process picture: a choice, a rectangle, a description and its pictures. */
public class ProcessInfosDamages {

    private long index;
    private long processID;
    private long choice;
    private double left, top, width, height;
    private String description = "";
    private final List<String> pictures = new ArrayList<>();

    public long getIndex() { return index; }
    public void setIndex(long index) { this.index = index; }
    public long getProcessID() { return processID; }
    public void setProcessID(long processID) { this.processID = processID; }
    public long getChoice() { return choice; }
    public void setChoice(long choice) { this.choice = choice; }
    public double getLeft() { return left; }
    public void setLeft(double left) { this.left = left; }
    public double getTop() { return top; }
    public void setTop(double top) { this.top = top; }
    public double getWidth() { return width; }
    public void setWidth(double width) { this.width = width; }
    public double getHeight() { return height; }
    public void setHeight(double height) { this.height = height; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    /// Pictures

    public long count() {
        return pictures.size();
    }

    public String getPicturePath(long i) throws Exception {
        if (i < 0 || i >= pictures.size()) {
            throw new Exception("no picture " + i);
        }
        return pictures.get((int) i);
    }

    /** Adds a picture and returns its path. */
    public String writeImage(byte[] bytes) {
        String path = Cachedimage.write(bytes);
        pictures.add(path);
        return path;
    }

    /** Replaces picture i (adds it when i is the count) and returns its path. */
    public String writeImageByID(byte[] bytes, long i) {
        if (i == pictures.size()) {
            return writeImage(bytes);
        }
        String path = Cachedimage.write(bytes);
        pictures.set((int) i, path);
        return path;
    }

    ProcessInfosDamages copy() {
        ProcessInfosDamages c = new ProcessInfosDamages();
        c.index = index;
        c.processID = processID;
        c.choice = choice;
        c.left = left;
        c.top = top;
        c.width = width;
        c.height = height;
        c.description = description;
        c.pictures.addAll(pictures);
        return c;
    }
}
