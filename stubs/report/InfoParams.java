// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

import java.util.ArrayList;
import java.util.List;

/** The choices of a list field. */
public class InfoParams {

    private final List<Long> ids = new ArrayList<>();
    private final List<String> trs = new ArrayList<>();
    private boolean multiple;
    private boolean canSelectAll;

    public void addListEntry(long id, String tr) {
        ids.add(id);
        trs.add(tr);
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public void setCanSelectAll(boolean canSelectAll) {
        this.canSelectAll = canSelectAll;
    }

    public boolean getMultiple() {
        return multiple;
    }

    public boolean getCanSelectAll() {
        return canSelectAll;
    }

    public long listCount() {
        return ids.size();
    }

    public long listIdAt(long position) {
        return ids.get((int) position);
    }

    public String listTrAt(long position) {
        return trs.get((int) position);
    }
}
