// Stand-in for a library callback interface CursorMapper implements (a no-op there).
package views;

public final class ViewBinder {
    public interface Callback {
        void a(ViewState state);
    }
}
