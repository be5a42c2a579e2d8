// Stand-in: the review-flow request of Play's in-app review library under a renamed package; asks the
// review service and completes the task with the flow it hands back.
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRequestHandler implements Runnable {
    private final InAppReviewClient client;
    private final TaskCompletionSource<Object> result;

    public ReviewRequestHandler(InAppReviewClient client, TaskCompletionSource<Object> request, TaskCompletionSource<Object> result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.setResult(client.service.reviewService.requestReviewFlow(client.packageName));
    }
}
