// Stand-in for the Go core package `items` (gomobile binding, not available here).
package items;

import java.util.ArrayList;

import s3image.ThumbDelegate;

/** A fleet item (a vehicle...): a translated kind, a value and info rows. */
public class Struct {

    private final long id;
    private final String tr;
    private final String value;
    private final long lastUpdateUnix;
    private final String previewUrl;
    private final java.util.List<Info> infos = new ArrayList<>();
    private volatile boolean downloadFails;

    public Struct(long id, String tr, String value, long lastUpdateUnix, String previewUrl) {
        this.id = id;
        this.tr = tr;
        this.value = value;
        this.lastUpdateUnix = lastUpdateUnix;
        this.previewUrl = previewUrl;
    }

    public void addInfo(String tr, String value) {
        infos.add(new Info(tr, value));
    }

    /** Makes the next downloads of this item fail halfway. */
    public void setDownloadFails(boolean fails) {
        downloadFails = fails;
    }

    public long getId() { return id; }
    public String getTr() { return tr; }
    public String getValue() { return value; }
    public long getLastUpdateUnix() { return lastUpdateUnix; }
    public long infoCount() { return infos.size(); }
    public Info getInfo(long i) { return infos.get((int) i); }

    /** Answers on another thread: the preview URL (twice), or an error when the item has none. */
    public void getPreviewThumb(ThumbDelegate delegate) {
        new Thread(() -> {
            if (previewUrl.isEmpty()) {
                delegate.onProcessImageError(new Exception("no preview"));
            } else {
                delegate.onProcessImageSuccess(previewUrl, previewUrl);
            }
        }).start();
    }

    /** Answers on another thread with the full item, or the fleet's error (Items.setError). */
    public void getFull(FullDelegate delegate) {
        Exception error = Items.error;
        new Thread(() -> {
            if (error != null) {
                delegate.onFullError(error);
            } else {
                delegate.onFullSuccess(this);
            }
        }).start();
    }

    public pulldownload.Struct download(pulldownload.ProgressDelegate progress) {
        return pulldownload.Struct.start(progress, downloadFails);
    }
}
