// Stand-in: the consent SDK's (UMP) lifecycle callbacks that close the form with its activity.
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Closes the form when its own activity is destroyed and ignores every other lifecycle event.
 */
public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ConsentFormHost form;
    public final Activity activity;

    public FormLifecycleCallbacks(ConsentFormHost form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            form.close();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
