// Stand-in for the analytics measurement service (play-services-measurement internals, obfuscated): context, config, storage, log, scheduler and network parts the deferred-deep-link task uses.
package b5;

import android.content.Context;
import android.util.Log;

public class f4_2 {
    public Context l;
    public final Config r = new Config();
    private final n3_2 storage = new n3_2(this);
    private final Logs logs = new Logs();
    private final Scheduler scheduler = new Scheduler();
    private final q5_2 network = new q5_2(this);
    private final AppInfo appInfo = new AppInfo(this);
    private final o7_2 utils = new o7_2(this);

    public f4_2(Context context) {
        this.l = context;
    }

    public n3_2 u() {
        return storage;
    }

    public Logs e() {
        return logs;
    }

    public Scheduler b() {
        return scheduler;
    }

    public q5_2 x() {
        return network;
    }

    public AppInfo r() {
        return appInfo;
    }

    public o7_2 B() {
        return utils;
    }

    /** Fails when a part was not made. */
    public static void m(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The service's log levels. */
    public static final class Logs {
        public final y2_2 q = new y2_2(Log.ERROR);
        public final y2_2 t = new y2_2(Log.WARN);
        public final y2_2 x = new y2_2(Log.DEBUG);
    }

    /** The service's worker: h() checks the caller, q() runs a task. */
    public static final class Scheduler {
        public void h() {
        }

        public void q(Runnable task) {
            task.run();
        }
    }

    /** The app the service measures: m() is its package name. */
    public static final class AppInfo {
        public final Object l;

        AppInfo(f4_2 service) {
            this.l = service;
        }

        public String m() {
            return ((f4_2) l).l.getPackageName();
        }
    }

    /** The service's config: settings from the manifest, flags and system properties (none set here). */
    public static final class Config {
        public Boolean s(String key) {
            return null;
        }

        public long q(String key, Object flag) {
            return ((Number) flag).longValue();
        }

        public String j(String key) {
            return null;
        }

        public void p() {
        }
    }
}
