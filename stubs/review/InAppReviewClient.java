// Stand-in: the client of Play's in-app review library under a renamed package; it reaches the Play
// Store's review service only when an app answers the service's bind intent.
package review;

import android.content.Context;
import android.content.Intent;

import logging.PlayLogger;

import reviewservice.ServiceConnector;

public final class InAppReviewClient {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final ServiceConnector service;

    public InAppReviewClient(Context context) {
        packageName = context.getPackageName();
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
        service = context.getPackageManager().queryIntentServices(intent, 0).isEmpty() ? null : new ServiceConnector();
    }
}
