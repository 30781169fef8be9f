// Stand-in for the event transport's abstract scheduler config (clock + per-priority values).
package scheduling;

import com.google.android.datatransport.Priority;

import java.util.Map;

import time.TimeSource;

public abstract class AbstractSchedulerConfig {
    public abstract TimeSource getClock();

    public abstract Map<Priority, ConfigValue> getValues();

    public static class ConfigValue {
    }
}
