// Stand-in for the Go core package `items` (gomobile binding, not available here).
package items;

/** One page of fleet items. */
public class List {

    private final java.util.List<Struct> page;
    private final boolean haveMore;

    List(java.util.List<Struct> page, boolean haveMore) {
        this.page = page;
        this.haveMore = haveMore;
    }

    public long size() { return page.size(); }
    public Struct get(long i) { return page.get((int) i); }
    public boolean getHaveMore() { return haveMore; }
}
