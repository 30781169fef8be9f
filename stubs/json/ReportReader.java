// Stand-in for Crashlytics' report JSON parser: skips the value it is given.
package json;

import android.util.JsonReader;

import java.io.IOException;

public final class ReportReader {
    public static Object parse(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    public interface ObjectReader {
        Object read(JsonReader reader) throws IOException;
    }
}
