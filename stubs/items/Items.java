// Stand-in for the Go core package `items` (gomobile binding, not available here): an in-memory
// fleet filled by the host or a test.
package items;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Items {

    private static final java.util.List<Struct> fleet = new CopyOnWriteArrayList<>();
    static volatile Exception error;

    public static void add(Struct item) {
        fleet.add(item);
    }

    public static void clear() {
        fleet.clear();
    }

    /** While non-null, getList and Struct.getFull answer this error. */
    public static void setError(Exception e) {
        error = e;
    }

    /**
     * Answers on another thread the page [offset, offset + limit) of the items whose value contains
     * search, ignoring case (null searches all, as gomobile passes "").
     */
    public static void getList(String search, long offset, long limit, ListDelegate delegate) {
        String needle = search == null ? "" : search.toLowerCase(Locale.ROOT);
        Exception failure = error;
        new Thread(() -> {
            if (failure != null) {
                delegate.onItemsFindError(failure);
                return;
            }
            java.util.List<Struct> found = new ArrayList<>();
            for (Struct item : fleet) {
                if (item.getValue().toLowerCase(Locale.ROOT).contains(needle)) {
                    found.add(item);
                }
            }
            int from = (int) Math.min(offset, found.size());
            int to = (int) Math.min(offset + limit, found.size());
            delegate.onItemsFindsuccess(new List(new ArrayList<>(found.subList(from, to)), to < found.size()));
        }).start();
    }
}
