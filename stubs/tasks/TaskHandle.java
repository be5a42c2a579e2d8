// Stand-in: Google's task API under a renamed package; the task its callers add listeners to,
// handing on to play-services-tasks' Task.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskHandle extends TaskResult {
    public TaskHandle(Task<Object> task) {
        super(task);
    }

    public TaskHandle addListener(Executor executor, OnSuccessListener<Object> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public TaskHandle addFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
