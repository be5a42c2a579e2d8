/*
 * Wraps a StartupActivity so that form callbacks can end the consent flow by calling its
 * onConsentFlowFinished.
 */
package startup;

import com.dalnerix.lowbrightness.ui.startup.StartupActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentDismisser {
    public final StartupActivity activity;

    public ConsentDismisser(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    public final void dismiss() {
        StartupActivity startupActivity = this.activity;
        // Fails with a null-parameter error if the wrapper was built without an activity.
        Intrinsics.checkNotNullParameter(startupActivity, "this$0");
        startupActivity.onConsentFlowFinished();
    }
}
