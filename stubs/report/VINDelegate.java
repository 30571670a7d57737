// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

public interface VINDelegate {
    void onVINError(Exception error);
    void onVINSuccess();
}
