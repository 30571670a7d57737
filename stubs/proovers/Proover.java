// Stand-in for the Go core package `proovers` (gomobile binding, not available here).
package proovers;

import java.util.ArrayList;
import java.util.List;

/** A contact of the proover directory: a name and info rows (title, value). */
public class Proover {

    private final String name;
    private final List<String> trs = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    public Proover(String name) {
        this.name = name;
    }

    public void addInfo(String tr, String value) {
        trs.add(tr);
        values.add(value);
    }

    public String getName() { return name; }
    public long infoCount() { return trs.size(); }
    public String getInfoTr(long i) { return trs.get((int) i); }
    public String getInfoValue(long i) { return values.get((int) i); }
}
