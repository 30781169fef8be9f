// Stand-in for Firebase Crashlytics' report JSON reader under the name reports.ReportJsonReader; only what AppCallbacks' thread parser calls.
package reports;

import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import encoders.ReportEncoder;

public final class ReportJsonReader {
    public static final ReportEncoder ENCODER = new ReportEncoder();

    private ReportJsonReader() {}

    public interface ElementParser {
        Object parse(JsonReader jsonReader) throws IOException;
    }

    // Reads one stack frame object: pc, symbol, file, offset and importance.
    public static Object parseFrame(JsonReader jsonReader) throws IOException {
        Map<String, Object> frame = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "pc":
                case "offset":
                    frame.put(name, jsonReader.nextLong());
                    break;
                case "importance":
                    frame.put(name, jsonReader.nextInt());
                    break;
                case "symbol":
                case "file":
                    frame.put(name, jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return frame;
    }
}
