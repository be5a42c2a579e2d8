// Stand-in: Google's task API under a renamed package; a task result that hands on to
// play-services-tasks' Task.
package tasks;

import com.google.android.gms.tasks.Task;

public class TaskResult {
    public final Task<Object> task;

    public TaskResult(Task<Object> task) {
        this.task = task;
    }
}
