// Stand-in: Google's task API under a renamed package; its default executor (the main thread).
package tasks;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class TaskRunners {
    public static final Executor defaultExecutor = TaskExecutors.MAIN_THREAD;
}
