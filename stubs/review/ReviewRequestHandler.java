// Stand-in: the review-flow request of Play's in-app review library under a renamed package; asks the
// review service and completes the task with the flow it hands back.
package review;

import tasks.TaskSource;

public final class ReviewRequestHandler implements Runnable {
    private final InAppReviewClient client;
    private final TaskSource result;

    public ReviewRequestHandler(InAppReviewClient client, TaskSource request, TaskSource result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.setResult(client.service.reviewService.requestReviewFlow(client.packageName));
    }
}
