// Stand-in for the crash-report breadcrumb logger (crash reporting is not set up here): each line goes to the Android log.
package logging;

import android.util.Log;

public class AppLogger {
    private static final AppLogger INSTANCE = new k7.e_2();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("AppLogger", message);
    }

    public void logError(String message) {
        Log.e("AppLogger", message);
    }
}
