// Stand-in for the Go core package `pulldownload` (gomobile binding, not available here).
package pulldownload;

import java.util.concurrent.CountDownLatch;

/** A running download: progress is reported on its own thread; waits() blocks until it ends. */
public class Struct {

    private static final long TOTAL = 4 * 1024;

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile boolean success;

    /** Starts a download in four steps; a failing one stops after the second. */
    public static Struct start(ProgressDelegate progress, boolean fails) {
        Struct download = new Struct();
        new Thread(() -> {
            for (long step = 1; step <= 4; step++) {
                if (fails && step == 3) {
                    download.done.countDown();
                    return;
                }
                progress.onProgress(step * TOTAL / 4, TOTAL);
            }
            download.success = true;
            download.done.countDown();
        }).start();
        return download;
    }

    /** Blocks until the download ends; true when it succeeded. */
    public boolean waits() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return success;
    }
}
