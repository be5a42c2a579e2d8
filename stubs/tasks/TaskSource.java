// Stand-in: Google's task API under a renamed package; the source that completes a task, handing
// on to play-services-tasks' TaskCompletionSource.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSource extends TaskCompletionSource<Object> {
    public final TaskHandle task = new TaskHandle(getTask());
}
