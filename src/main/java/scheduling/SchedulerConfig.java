/*
 * Immutable value holding a clock and per-Priority config values for scheduling. The constructor
 * checks both for null, and equals and hashCode are based on their values.
 */
package scheduling;

import java.util.Map;

import com.google.android.datatransport.Priority;
import time.TimeSource;

public final class SchedulerConfig extends AbstractSchedulerConfig {
    public final TimeSource clock;
    public final Map<Priority, AbstractSchedulerConfig.ConfigValue> values;

    public TimeSource getClock() {
        return this.clock;
    }

    public Map<Priority, AbstractSchedulerConfig.ConfigValue> getValues() {
        return this.values;
    }

    public String toString() {
        return "SchedulerConfig{" + "clock=" + this.clock + ", values=" + this.values + "}";
    }

    /**
     * A null argument throws NullPointerException, with clock checked first; because both fields
     * are final and set only here, the getters and hashCode never see null.
     */
    public SchedulerConfig(TimeSource clock, Map<Priority, AbstractSchedulerConfig.ConfigValue> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        } else {
            this.clock = clock;
            if (values == null) {
                throw new NullPointerException("Null values");
            } else {
                this.values = values;
            }
        }
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof AbstractSchedulerConfig) {
            AbstractSchedulerConfig config = (AbstractSchedulerConfig)other;
            if (this.clock.equals(config.getClock()) && this.values.equals(config.getValues())) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        // Mixes the two hashes with the constant 1000003 using XOR and multiplication, over the
        // same two fields that equals compares.
        return ((this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode());
    }
}
