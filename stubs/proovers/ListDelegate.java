// Stand-in for the Go core package `proovers` (gomobile binding, not available here).
package proovers;

public interface ListDelegate {
    void onProoversFindError(Exception e);
    void onProoversFindSuccess(List l);
}
