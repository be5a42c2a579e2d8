/*
 * Checks how SettingsObserver reacts to onChange for each kind it is built with: the haptic
 * setting read back into HapticHelper, flag.a set by kind 1, and kind 2's call made while holding
 * connection.y's lock.
 */
package haptics

import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.measurement.Q1_2
import com.google.android.gms.internal.measurement.T1_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsObserverTest {
    @Test
    fun onChangeKinds() {
        val helper = HapticHelper(Robolectric.buildActivity(FragmentActivity::class.java).create().get())
        listOf(null to false, "1" to true, "0" to false).forEach { (stored, enabled) ->
            if (stored != null) Settings.System.putString(helper.context.contentResolver, "haptic_feedback_enabled", stored)
            // Each case starts from the opposite value, so the check proves that onChange rewrote
            // it; an unwritten setting reads as disabled.
            helper.hapticEnabled = !enabled
            helper.observer.onChange(false)
            assertEquals(stored, enabled, helper.hapticEnabled)
        }

        val flag = Q1_2()
        SettingsObserver(1, flag).onChange(false)
        assertTrue(flag.a.get())

        val underLock = mutableListOf<Boolean>()
        lateinit var connection: T1_2
        // The lambda records whether it runs holding connection.y's lock with z already cleared;
        // lateinit lets it refer to connection before the assignment.
        connection = T1_2 { underLock += Thread.holdsLock(connection.y) && connection.z == null }
        connection.z = Any()
        SettingsObserver(2, connection).onChange(false)
        assertNull(connection.z)
        assertEquals(listOf(true), underLock)
        connection.A += "listener"
        assertThrows(NullPointerException::class.java) { SettingsObserver(2, connection).onChange(false) }
    }
}
