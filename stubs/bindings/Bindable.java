// Stand-in for androidx.sqlite's SupportSQLiteProgram base (closeable bind target).
package bindings;

public interface Bindable {
    void close();
}
