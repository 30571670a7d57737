// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

public class Checklist {

    private final long position;
    private final String title;
    private String value = "";

    Checklist(long position, String title) {
        this.position = position;
        this.title = title;
    }

    public long getPosition() {
        return position;
    }

    public String titleTr() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
