// Stand-in for the Go core package `pulldownload` (gomobile binding, not available here).
package pulldownload;

public interface ProgressDelegate {
    void onProgress(long downloaded, long total);
}
