/*
 * Keeps a context and haptic state, and creates a kind-0 SettingsObserver whose onChange refreshes
 * hapticEnabled from the system setting.
 */
package haptics;

import android.content.Context;
import android.os.Vibrator;

import androidx.fragment.app.FragmentActivity;

public final class HapticHelper {
    public Vibrator vibrator;
    public boolean hapticEnabled;
    public final Context context;
    public final SettingsObserver observer;
    public long lastVibrateTime;

    public HapticHelper(FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
        this.observer = new SettingsObserver(0, this);
    }
}
