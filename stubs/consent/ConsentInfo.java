// Stand-in: the consent SDK's (UMP) consent information, a plain consent service kept in the app's
// own preferences: an update asks for consent (status 2) until the form has stored it (status 3).
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean ready;
    public final Store store;

    public ConsentInfo(Context context) {
        this.store = new Store(context);
    }

    /**
     * Unlike UMP, no server is asked and no error is ever reported.
     */
    public void requestUpdate(Runnable onUpdated) {
        if (!store.preferences.contains("consent_status")) {
            store.preferences.edit().putInt("consent_status", 2).apply();
        }
        synchronized (lock) {
            ready = true;
        }
        onUpdated.run();
    }

    public static final class Store {
        public final SharedPreferences preferences;

        Store(Context context) {
            this.preferences = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
        }
    }
}
