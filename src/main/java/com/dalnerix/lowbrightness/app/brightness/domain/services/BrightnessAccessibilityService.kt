/*
 * Runs the dimming overlay as an accessibility service: on connect it adds one full-screen view,
 * then redraws it whenever the app's shared preferences change or an accessibility event reaches
 * it. updateOverlay reads the dimming, colour filter, intensity, colour and schedule values each
 * time and sets the view's colour, alpha and visibility, asking inSchedule about the hour window.
 * removeOverlay undoes the setup and runs from both onUnbind and onDestroy.
 */
package com.dalnerix.lowbrightness.app.brightness.domain.services

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import com.dalnerix.lowbrightness.app.brightness.domain.config.OverlayPrefs
import com.dalnerix.lowbrightness.app.brightness.domain.ext.sharedPreferences
import java.util.Calendar

/**
 * Draws one full-screen, non-touchable overlay from the stored values while it runs.
 */
class BrightnessAccessibilityService : AccessibilityService() {
    private var overlay: View? = null
    private lateinit var preferences: SharedPreferences
    private val windowManager get() = getSystemService(WINDOW_SERVICE) as WindowManager

    // Kept in a field: SharedPreferences holds its listeners weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> updateOverlay() }

    override fun onServiceConnected() {
        super.onServiceConnected()
        // Assigned before overlay is set; updateOverlay checks overlay first, so no call ever
        // reads preferences before this line.
        preferences = applicationContext.sharedPreferences()
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT,
        )
        overlay = View(this).also { windowManager.addView(it, params) }
        // The listener is registered only once overlay exists, and one direct update follows, so
        // the first drawing does not wait for a change.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        updateOverlay()
    }

    // Window changes re-check the schedule window as time passes.
    override fun onAccessibilityEvent(event: AccessibilityEvent?) = updateOverlay()

    override fun onInterrupt() {}

    override fun onUnbind(intent: Intent?): Boolean {
        removeOverlay()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        removeOverlay()
        super.onDestroy()
    }

    private fun updateOverlay() {
        val view = overlay ?: return
        val colorFilter = preferences.getBoolean(OverlayPrefs.COLOR_FILTER, false)
        val on = colorFilter || preferences.getBoolean(OverlayPrefs.DIMMING, false)
        // The colour filter wins: with it on, the stored colour is used, otherwise black, e.g.
        // dimming alone gives black at the default alpha of 0.5.
        view.setBackgroundColor(if (colorFilter) preferences.getInt(OverlayPrefs.COLOR, OverlayPrefs.DEFAULT_COLOR) else Color.BLACK)
        view.alpha = preferences.getFloat(OverlayPrefs.INTENSITY, OverlayPrefs.DEFAULT_INTENSITY)
        view.visibility = if (on && inSchedule()) View.VISIBLE else View.GONE
    }

    private fun inSchedule(): Boolean {
        if (!preferences.getBoolean(OverlayPrefs.SCHEDULE, false)) return true
        val start = preferences.getInt(OverlayPrefs.SCHEDULE_START, OverlayPrefs.DEFAULT_SCHEDULE_START)
        val end = preferences.getInt(OverlayPrefs.SCHEDULE_END, OverlayPrefs.DEFAULT_SCHEDULE_END)
        // E.g. a 9 to 17 window shows the overlay from 9:00 through 16:59, and equal start and end
        // hours match no hour at all.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // A window with start after end crosses midnight, e.g. 22 to 7.
        return if (start <= end) hour in start until end else hour >= start || hour < end
    }

    private fun removeOverlay() {
        // The null check makes whichever of the onUnbind and onDestroy calls comes second a no-op.
        val view = overlay ?: return
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        windowManager.removeView(view)
        overlay = null
    }
}
