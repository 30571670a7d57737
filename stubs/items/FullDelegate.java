// Stand-in for the Go core package `items` (gomobile binding, not available here).
package items;

public interface FullDelegate {
    void onFullError(Exception e);
    void onFullSuccess(Struct s);
}
