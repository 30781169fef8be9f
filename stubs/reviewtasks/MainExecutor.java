// Stand-in for Play Core's main-thread executor under the name reviewtasks.MainExecutor; it is Play services' TaskExecutors.MAIN_THREAD.
package reviewtasks;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class MainExecutor {
    public static final Executor MAIN = TaskExecutors.MAIN_THREAD;

    private MainExecutor() {}
}
