// Stand-in for the Go core package `items` (gomobile binding, not available here).
package items;

public class Info {

    private final String tr;
    private final String value;

    Info(String tr, String value) {
        this.tr = tr;
        this.value = value;
    }

    public String getTr() { return tr; }
    public String getValue() { return value; }
    public String getFormatedRow() { return tr + " : " + value; }
}
