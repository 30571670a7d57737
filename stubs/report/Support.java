// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

import cachedimage.Cachedimage;

/** A document photographed for a part (a licence, a card...). */
public class Support {

    private final long position;
    private final String title;
    private boolean required;
    private String orientation = "";
    private String picturePath = "";

    Support(long position, String title) {
        this.position = position;
        this.title = title;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public long getPosition() {
        return position;
    }

    public String titleTr() {
        return title;
    }

    public boolean getRequired() {
        return required;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getPicturePath() {
        return picturePath;
    }

    /** Stores the picture as a file and returns its path. */
    public String writePicture(byte[] bytes) {
        picturePath = Cachedimage.write(bytes);
        return picturePath;
    }
}
