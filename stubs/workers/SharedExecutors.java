// Stand-in for a Firebase shared-executor holder whose static field the code reads (class-init trigger only).
package workers;

import java.util.concurrent.ExecutorService;

public final class SharedExecutors {
    public static ExecutorService executor;
}
