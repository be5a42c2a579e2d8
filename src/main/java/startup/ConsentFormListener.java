/*
 * Reacts to a loaded consent form by showing it in a full-screen dialog over the startup activity,
 * but only when the stored consent status is 2. It reads readiness under the consent information's
 * lock. It then claims the form's single show through an atomic flag, registers lifecycle
 * callbacks, places the web view in the dialog and signals to the web content that the form is
 * presented. Each failure reports a ConsentFailure and hands control back through
 * ConsentDismisser, so the activity still leaves the consent flow.
 */
package startup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalnerix.lowbrightness.ui.startup.StartupActivity;

import consent.BridgeRunnable;
import consent.ConsentFailure;
import consent.ConsentFormHost;
import consent.ConsentInfo;
import consent.FormBridge;
import consent.FormLifecycleCallbacks;
import consent.FormWebView;
import consentcallbacks.FormLoadedListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.WindowCompat;

import java.util.Objects;

public final class ConsentFormListener implements FormLoadedListener {
    public final StartupActivity activity;

    public ConsentFormListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public void onFormLoaded(ConsentFormHost consentForm) {
        StartupActivity startupActivity = this.activity;
        Intrinsics.checkNotNullParameter(startupActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(consentForm, "consentForm");
        ConsentInfo consentInfo = startupActivity.consentInformation;
        // consentInformation must be set on the activity before the form loads; if it is not, this
        // throws.
        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        boolean ready;
        // Reading ready while holding the shared lock keeps it consistent with code that writes it
        // under the same lock.
        synchronized (consentInfo.lock) {
            ready = consentInfo.ready;
        }
        // The stored status only counts once the consent information is ready
        int status = !ready ? 0 : consentInfo.store.preferences.getInt("consent_status", 0);
        // Any other status, including the 0 forced while not ready, leaves the form unshown and
        // never calls the dismisser.
        if (status == 2) {
            ConsentDismisser consentDismisser = new ConsentDismisser(startupActivity);
            // Creating the dialog and using the web view's handler below both need the main thread,
            // so the check runs before any form state changes.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // compareAndSet lets only the first caller through; any later attempt reports error
            // code 3 and ends the flow instead of showing the form twice.
            if (!consentForm.showCalled.compareAndSet(false, true)) {
                new ConsentFailure(3,
                        !consentForm.privacyOptionsForm ? "ConsentForm#show can only be invoked once."
                        : "Privacy options form is being loading. Please try again later.").report();
                consentDismisser.dismiss();
            } else {
                FormWebView webView = consentForm.webView;
                FormBridge bridge = webView.bridge;
                Objects.requireNonNull(bridge);
                // Queues the bridge work on the web view's handler before the dialog is built.
                webView.handler.post(new BridgeRunnable(bridge, 0));
                FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, startupActivity);
                // The callbacks are registered with the application and also kept on the form.
                consentForm.application.registerActivityLifecycleCallbacks(callbacks);
                consentForm.lifecycleCallbacks.set(callbacks);
                consentForm.activityHolder.activity = startupActivity;
                Dialog dialog = new Dialog(startupActivity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.webView);
                // With cancelling disabled, the back key and outside touches cannot close the
                // dialog.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window == null) {
                    new ConsentFailure(3, "Activity with null windows is passed in.").report();
                    consentDismisser.dismiss();
                } else {
                    // The form covers the whole screen over the translucent theme.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    // Lets the form draw behind the system bars instead of being inset by them.
                    WindowCompat.setDecorFitsSystemWindows(window, false);
                    // The dismiss listener is stored before show, so it is in place as soon as the
                    // dialog becomes visible.
                    consentForm.dismissListener.set(consentDismisser);
                    dialog.show();
                    consentForm.dialog = dialog;
                    // The presented event is sent only after the dialog is showing and stored on
                    // the form.
                    webView.sendEvent("UMP_messagePresented", "");
                }
            }
        }
    }
}
