/*
 * Drives MainActivity's Compose screen under Robolectric and checks what the UI writes to the
 * overlay's shared preferences and to a running overlay. Helpers find nodes by string resource.
 * click scrolls a node into view before clicking it, and tap clicks it in place. slide sets a
 * slider through the SetProgress semantics action on the node described by that resource. The
 * action tests connect the accessibility service with the brightness package's overlay helpers,
 * and the disclosure test answers the settings screen's result through Robolectric's activity
 * shadow.
 */
package com.dalnerix.lowbrightness

import android.app.Activity
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants
import com.dalnerix.lowbrightness.app.brightness.color
import com.dalnerix.lowbrightness.app.brightness.connectOverlayService
import com.dalnerix.lowbrightness.app.brightness.domain.config.OverlayPrefs
import com.dalnerix.lowbrightness.app.brightness.domain.ext.sharedPreferences
import com.dalnerix.lowbrightness.app.brightness.enableOverlayService
import com.dalnerix.lowbrightness.app.brightness.overlays
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each read calls sharedPreferences() again instead of keeping one instance from
     * construction.
     */
    private val prefs get() = sharedPreferences()

    private fun text(id: Int) = rule.activity.getString(id)

    private fun click(id: Int) = rule.onNodeWithText(text(id)).performScrollTo().performClick()

    private fun tap(id: Int) = rule.onNodeWithText(text(id)).performClick()

    private fun slide(id: Int, value: Float) = rule.onNodeWithContentDescription(text(id)).performScrollTo()
        .performSemanticsAction(SemanticsActions.SetProgress) { it(value) }

    /**
     * Walks the view tree depth-first and collects every AdView. An AdView is returned as it is
     * without looking inside it, and a view that is not a group gives an empty list.
     */
    private fun View.adViews(): List<View> = if (this is AdView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.adViews() }?.toList().orEmpty()

    @Test
    fun showsCardsImageAndBanners() {
        listOf(R.string.intensity_title, R.string.color_title, R.string.schedule_title, R.string.actions_title)
            .forEach { rule.onNodeWithText(text(it)).performScrollTo().assertIsDisplayed() }
        rule.onNodeWithContentDescription(text(R.string.app_name)).performScrollTo().assertIsDisplayed()
        val banners = rule.activity.window.decorView.adViews()
        assertEquals(3, banners.size)
        // A height above zero shows that each banner was sized and measured.
        assertTrue(banners.all { it.measuredHeight > 0 })
    }

    @Test
    fun screenPaddingAddsItsSidesToTheScaffoldPadding() {
        val left = rule.onNodeWithText(text(R.string.intensity_title)).fetchSemanticsNode().boundsInRoot.left
        // The expected left edge is the two sizes summed and converted to pixels with the test's
        // density, within one pixel.
        with(rule.density) { assertEquals((SizeConstants.largeIncreasedSize + SizeConstants.largeSize).toPx(), left, 1f) }
    }

    @Test
    fun sliderStoresIntensity() {
        slide(R.string.intensity_title, 0.3f)
        assertEquals(0.3f, prefs.getFloat(OverlayPrefs.INTENSITY, 0f), 0.001f)
    }

    @Test
    fun colourChoiceIsStored() {
        click(R.string.color_red)
        // The literal is outside Int range, so Kotlin types it as Long; toInt keeps its low 32
        // bits, giving the negative ARGB int stored for red.
        assertEquals(0xFFD32F2F.toInt(), prefs.getInt(OverlayPrefs.COLOR, 0))
    }

    @Test
    fun scheduleIsStored() {
        click(R.string.schedule_title)
        slide(R.string.schedule_start, 20f)
        slide(R.string.schedule_end, 6f)
        // Slider values 20f and 6f are stored as the whole hours 20 and 6, and the summary shows
        // them as two-digit times.
        rule.onNodeWithText("From 20:00 to 06:00").assertIsDisplayed()
        assertTrue(prefs.getBoolean(OverlayPrefs.SCHEDULE, false))
        assertEquals(20, prefs.getInt(OverlayPrefs.SCHEDULE_START, 0))
        assertEquals(6, prefs.getInt(OverlayPrefs.SCHEDULE_END, 0))
    }

    @Test
    fun actionsSwitchTheRunningOverlayWhenServiceIsOn() {
        enableOverlayService(rule.activity)
        // With the service enabled and connected there is exactly one overlay view, and the
        // actions change it directly.
        val overlay = connectOverlayService().second.overlays().single()
        click(R.string.action_intensity)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(Color.BLACK, overlay.color)
        click(R.string.action_color)
        assertEquals(OverlayPrefs.DEFAULT_COLOR, overlay.color)
        // A second press of each action turns it off again, and with both off the overlay is
        // hidden.
        click(R.string.action_intensity)
        click(R.string.action_color)
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun disclosureOpensSettingsAndToastsWhenServiceStaysOff() {
        // Dismissing the disclosure closes it.
        click(R.string.action_intensity)
        tap(R.string.accessibility_disclosure_dismiss)
        rule.onNodeWithText(text(R.string.accessibility_disclosure_title)).assertDoesNotExist()

        val shadow = shadowOf(rule.activity)
        click(R.string.action_intensity)
        tap(R.string.accessibility_disclosure_confirm)
        val started = shadow.nextStartedActivityForResult
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started.intent.action)
        // A cancelled result while the service is still off shows the permission toast and leaves
        // dimming off.
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        rule.waitForIdle()
        assertEquals(text(R.string.no_accessibility_permission), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean(OverlayPrefs.DIMMING, false))

        // Coming back with the service on resumes the action that opened the dialog.
        click(R.string.action_color)
        tap(R.string.accessibility_disclosure_confirm)
        enableOverlayService(rule.activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        rule.waitForIdle()
        assertTrue(prefs.getBoolean(OverlayPrefs.COLOR_FILTER, false))
    }
}
