// Stand-in for the Go core package `proovers` (gomobile binding, not available here): an
// in-memory proover directory filled by the host or a test.
package proovers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Proovers {

    private static final java.util.List<Proover> directory = new CopyOnWriteArrayList<>();
    private static volatile Exception error;
    private static volatile Proover me;

    public static void add(Proover proover) {
        directory.add(proover);
    }

    public static void clear() {
        directory.clear();
    }

    /** While non-null, getList answers this error. */
    public static void setError(Exception e) {
        error = e;
    }

    /** The signed-in user's own entry (Part.itsMe). */
    public static void setMe(Proover proover) {
        me = proover;
    }

    public static Proover getMe() {
        return me;
    }

    /**
     * Answers on another thread the page [offset, offset + limit) of the proovers whose name
     * contains search, ignoring case (null searches all, as gomobile passes "").
     */
    public static void getList(String search, long offset, long limit, ListDelegate delegate) {
        String needle = search == null ? "" : search.toLowerCase(Locale.ROOT);
        Exception failure = error;
        new Thread(() -> {
            if (failure != null) {
                delegate.onProoversFindError(failure);
                return;
            }
            java.util.List<Proover> found = new ArrayList<>();
            for (Proover proover : directory) {
                if (proover.getName().toLowerCase(Locale.ROOT).contains(needle)) {
                    found.add(proover);
                }
            }
            int from = (int) Math.min(offset, found.size());
            int to = (int) Math.min(offset + limit, found.size());
            delegate.onProoversFindSuccess(new List(new ArrayList<>(found.subList(from, to)), to < found.size()));
        }).start();
    }
}
