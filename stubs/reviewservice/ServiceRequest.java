// Stand-in: Play Core's queued service request under a renamed package; runs the request on the
// connector's thread.
package reviewservice;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceRequest implements Runnable {
    private final Runnable request;

    public ServiceRequest(ServiceConnector connector, TaskCompletionSource<Object> source, TaskCompletionSource<Object> result, Runnable request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
