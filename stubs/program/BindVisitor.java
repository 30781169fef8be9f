// Stand-in for androidx.sqlite's SupportSQLiteProgram: takes typed bind arguments by 1-based index.
package program;

import bindings.Bindable;

public interface BindVisitor extends Bindable {
    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);
}
