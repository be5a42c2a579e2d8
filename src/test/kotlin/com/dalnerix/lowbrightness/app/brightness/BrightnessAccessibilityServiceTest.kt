/*
 * Tests the accessibility service that draws a full-screen overlay. It covers whether the service
 * counts as running, and how the overlay's visibility, colour and alpha follow the shared
 * preferences. Each test edits preferences and then checks the single overlay view straight away,
 * without idling a looper.
 */
package com.dalnerix.lowbrightness.app.brightness

import android.graphics.Color
import android.view.View
import android.view.WindowManager.LayoutParams
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalnerix.lowbrightness.app.brightness.domain.config.OverlayPrefs
import com.dalnerix.lowbrightness.app.brightness.domain.ext.editor
import com.dalnerix.lowbrightness.app.brightness.domain.ext.sharedPreferences
import com.dalnerix.lowbrightness.app.brightness.domain.services.isAccessibilityServiceRunning
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BrightnessAccessibilityServiceTest {
    private val prefs get() = sharedPreferences()

    @Test
    fun runningFollowsTheEnabledServicesSetting() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Nothing is listed in the enabled services setting yet, so the check is false.
        assertFalse(context.isAccessibilityServiceRunning())
        enableOverlayService(context)
        assertTrue(context.isAccessibilityServiceRunning())
    }

    @Test
    fun overlayFollowsDimmingColourAndIntensity() {
        val (controller, windowManager) = connectOverlayService()
        val overlay = windowManager.overlays().single()
        val params = overlay.layoutParams as LayoutParams
        assertEquals(LayoutParams.MATCH_PARENT, params.width)
        // The overlay must let touches pass through to whatever is below it.
        assertTrue(params.flags and LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        assertEquals(View.GONE, overlay.visibility)

        prefs.editor { it.putBoolean(OverlayPrefs.DIMMING, true).putFloat(OverlayPrefs.INTENSITY, 0.4f) }
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(Color.BLACK, overlay.color)
        assertEquals(0.4f, overlay.alpha, 0.001f)

        // The colour filter alone keeps the overlay shown, now in the chosen colour instead of
        // black.
        prefs.editor { it.putBoolean(OverlayPrefs.DIMMING, false).putBoolean(OverlayPrefs.COLOR_FILTER, true).putInt(OverlayPrefs.COLOR, Color.RED) }
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(Color.RED, overlay.color)

        controller.destroy()
        assertTrue(windowManager.overlays().isEmpty())
    }

    @Test
    fun scheduleShowsOverlayOnlyInsideItsWindow() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        prefs.editor { it.putBoolean(OverlayPrefs.DIMMING, true).putBoolean(OverlayPrefs.SCHEDULE, true) }
        val overlay = connectOverlayService().second.overlays().single()
        // start, end (relative to now) -> shown; windows with start > end cross midnight
        listOf(Triple(1, 2, false), Triple(0, 1, true), Triple(23, 1, true), Triple(1, 0, false)).forEach { (start, end, shown) ->
            prefs.editor { it.putInt(OverlayPrefs.SCHEDULE_START, (hour + start) % 24).putInt(OverlayPrefs.SCHEDULE_END, (hour + end) % 24) }
            // Worked at hour 22: (1, 0) gives start 23 and end 22, a window crossing midnight that
            // leaves out hour 22, so the overlay is GONE and the end hour is exclusive. (0, 1)
            // gives 22 to 23 and is shown, so the start hour is inclusive.
            assertEquals("$start..$end", if (shown) View.VISIBLE else View.GONE, overlay.visibility)
        }
        prefs.editor { it.putBoolean(OverlayPrefs.SCHEDULE, false) }
        // With the schedule off, dimming alone shows the overlay at any hour.
        assertEquals(View.VISIBLE, overlay.visibility)
    }
}
