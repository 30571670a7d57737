// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

/** One info line of a process (Process.addInfos). */
public class ProcessInfo {

    private final long choice;
    private final long margin;
    private final String description;
    private final double angle;
    private final double x;
    private final double y;
    private final double height;

    ProcessInfo(long choice, long margin, String description, double angle, double x, double y, double height) {
        this.choice = choice;
        this.margin = margin;
        this.description = description;
        this.angle = angle;
        this.x = x;
        this.y = y;
        this.height = height;
    }
}
