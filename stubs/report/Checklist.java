// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

/** A checklist entry of a part: a title and the value written through the report. */
public class Checklist {

    private final String title;
    private String value = "";

    Checklist(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
