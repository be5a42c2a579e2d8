// Stand-in: Google's task API under a renamed package; makes finished tasks through
// play-services-tasks' Tasks.
package taskutil;

import com.google.android.gms.tasks.Tasks;

import tasks.TaskHandle;

public final class TaskFactory {
    public static TaskHandle forFailure(Exception exception) {
        return new TaskHandle(Tasks.forException(exception));
    }
}
