// Stand-in: Google's task API under a renamed package; a continuation run on a task's success.
package tasks;

public interface SuccessStep {
    TaskResult then(Object obj);
}
