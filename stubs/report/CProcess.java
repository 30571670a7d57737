// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

/** An additional picture of a process, kept in the image cache; a temporary one goes on the next dropin picture. */
public class CProcess {

    private final long cachedId;
    private final boolean temporary;

    CProcess(long cachedId, boolean temporary) {
        this.cachedId = cachedId;
        this.temporary = temporary;
    }

    public long getCachedId() {
        return cachedId;
    }

    public boolean getTemporary() {
        return temporary;
    }
}
