// Stand-in: Play Core's service connector under a renamed package; runs requests to the review
// service on its own thread.
package reviewservice;

import android.os.Handler;
import android.os.HandlerThread;

public final class ServiceConnector {
    public final ReviewService reviewService = new ReviewService();
    private Handler handler;

    public synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("AppReviewService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
