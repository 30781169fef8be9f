// Stand-in for an analytics measurement log level (obfuscated): each line goes to the Android log at that level.
package b5;

import android.util.Log;

public class y2_2 {
    private final int priority;

    public y2_2(int priority) {
        this.priority = priority;
    }

    public void a(String message) {
        Log.println(priority, "Measurement", message);
    }

    public void b(String message, Object value) {
        Log.println(priority, "Measurement", message + ": " + value);
    }
}
