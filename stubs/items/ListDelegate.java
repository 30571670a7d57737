// Stand-in for the Go core package `items` (gomobile binding, not available here).
package items;

public interface ListDelegate {
    void onItemsFindError(Exception e);
    void onItemsFindsuccess(List l);
}
