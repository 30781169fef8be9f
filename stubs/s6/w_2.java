// Stand-in for a versioned file cache (library not named): its directories, the current version, and the helpers of the stale-version sweep.
package s6;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class w_2 {
    public static final Logger c = new Logger();

    public final Version b;
    private final ArrayList<File> dirs;

    public w_2(ArrayList<File> dirs, long version) {
        this.dirs = dirs;
        this.b = new Version(version);
    }

    public Object h() {
        return dirs;
    }

    /** Tidies one entry of the cache; this stand-in keeps everything. */
    public static void i(File entry) {
    }

    /** The version stored in the directory; this stand-in stores none (0). */
    public static long d(File dir, boolean create) {
        return 0L;
    }

    public static final class Version {
        private final long value;

        Version(long value) {
            this.value = value;
        }

        public long a() {
            return value;
        }
    }

    public static final class Logger {
        public void b(String message) {
            Log.w("FileCache", message);
        }
    }
}
