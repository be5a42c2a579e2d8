// Stand-in: the consent SDK's (UMP) consent form; its page is a plain placeholder (see FormBridge).
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import consentcallbacks.FormErrorListener;
import consentcallbacks.FormFailure;
import consentcallbacks.FormLoadedListener;
import startup.ConsentDismisser;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creates the form and calls onLoaded at once, failing only when the web view cannot be built,
 * whereas the UMP SDK first fetches the form's page over the network. Dismissing the form always
 * stores consent status 3.
 */
public final class ConsentFormHost {
    public final AtomicBoolean showCalled = new AtomicBoolean(false);
    public final boolean privacyOptionsForm = false;
    public final Application application;
    public final FormWebView webView;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<ConsentDismisser> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    ConsentFormHost(Activity activity) {
        this.application = activity.getApplication();
        this.webView = new FormWebView(activity, this);
    }

    public static void load(Activity activity, FormLoadedListener onLoaded, FormErrorListener onError) {
        ConsentFormHost form;
        try {
            form = new ConsentFormHost(activity);
        } catch (RuntimeException noWebView) {
            onError.onFormError(new FormFailure(1, String.valueOf(noWebView.getMessage())));
            return;
        }
        onLoaded.onFormLoaded(form);
    }

    /** The user is done with the page: the consent is stored and the form is dismissed. */
    void finish() {
        application.getSharedPreferences("consent", Application.MODE_PRIVATE).edit().putInt("consent_status", 3).apply();
        close();
        ConsentDismisser listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.dismiss();
        }
    }

    void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityHolder.activity = null;
    }

    public static final class ActivityHolder {
        public Activity activity;
    }
}
