// Stand-in: Google's task API under a renamed package; makes finished tasks through
// play-services-tasks' Tasks.
package taskhelpers;

import com.google.android.gms.tasks.Tasks;

import tasks.TaskResult;

public final class TaskSupport {
    public static TaskResult completed(Object value) {
        return new TaskResult(Tasks.forResult(value));
    }
}
