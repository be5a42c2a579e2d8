/*
 * Content observer whose onChange behaviour is chosen by the kind given at construction, with each
 * kind casting the shared target to a different type.
 */
package haptics;

import android.database.ContentObserver;
import android.provider.Settings;

import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.gms.internal.measurement.T1_2;

import java.util.Iterator;

public final class SettingsObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    public SettingsObserver(int kind, Object target) {
        // No Handler is passed, so change notifications are not posted to any particular looper.
        super(null);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.kind) {
            // Kind 0 expects a HapticHelper as its target.
            case 0: {
                HapticHelper helper = (HapticHelper) this.target;
                // Only a stored value of exactly 1 enables haptics; a missing setting falls back
                // to 0 and reads as disabled.
                helper.hapticEnabled = Settings.System.getInt(helper.context.getContentResolver(), "haptic_feedback_enabled", 0) == 1;
                return;
            }
            // Kind 1 only raises the flag held in the target's a field.
            case 1: {
                ((Q1_2) this.target).a.set(true);
                return;
            }
            // Any kind other than 0 or 1 casts the target to T1_2.
            default: {
                T1_2 serviceConnection = (T1_2) this.target;
                // The reset and the run happen together under the lock object held in y.
                synchronized (serviceConnection.y) {
                    serviceConnection.z = null;
                    serviceConnection.w.run();
                }
                synchronized (serviceConnection) {
                    Iterator iterator = serviceConnection.A.iterator();
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        nq.r(next);
                        throw null;
                    }
                }
            }
        }
    }
}
