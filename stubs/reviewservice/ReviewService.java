// Stand-in: the Play Store's in-app review service, a host program on the device; plain: it hands
// back the intent of the review flow for the asking package.
package reviewservice;

import android.content.Intent;

public final class ReviewService {
    public Intent requestReviewFlow(String packageName) {
        return new Intent("com.google.android.finsky.REVIEW").setPackage("com.android.vending").putExtra("package_name", packageName);
    }
}
