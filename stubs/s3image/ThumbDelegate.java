// Stand-in for the Go core package `s3image` (gomobile binding, not available here).
package s3image;

public interface ThumbDelegate {
    void onProcessImageError(Exception e);
    void onProcessImageSuccess(String urlPreview, String urlFull);
}
