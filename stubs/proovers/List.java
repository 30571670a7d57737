// Stand-in for the Go core package `proovers` (gomobile binding, not available here).
package proovers;

/** One page of proovers. */
public class List {

    private final java.util.List<Proover> page;
    private final boolean haveMore;

    List(java.util.List<Proover> page, boolean haveMore) {
        this.page = page;
        this.haveMore = haveMore;
    }

    public long size() { return page.size(); }
    public Proover get(long i) { return page.get((int) i); }
    public boolean getHaveMore() { return haveMore; }
}
