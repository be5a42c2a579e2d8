/*
 * Tests the startup screen and its consent form: the launcher entry, the privacy policy link, and
 * how the stored consent_status and the static launchState change as the form is shown, shown
 * again or finished. The form appears in a dialog whose content is a FormWebView, and the tests
 * call its bridge directly.
 */
package com.dalnerix.lowbrightness.ui.startup

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.dalnerix.lowbrightness.App
import com.dalnerix.lowbrightness.MainActivity
import com.dalnerix.lowbrightness.R
import consent.FormWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import startup.ConsentFormListener

@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val consentPrefs get() = app.getSharedPreferences("consent", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        // launchState is read through the class, so it lasts between tests and must start each one
        // at zero.
        StartupActivity.launchState = 0
    }

    private fun start(intent: Intent? = null) = Robolectric.buildActivity(StartupActivity::class.java, intent).setup().get()

    /**
     * The latest dialog's content container holds the form's web view as its first child.
     */
    private fun formWebView() =
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as FormWebView

    @Test
    fun launcherShowsScreenAndContinueOpensMainActivity() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartupActivity::class.java.name, launch.component!!.className)
        assertTrue(app is App)
        val activity = start(launch)
        assertTrue(activity.findViewById<View>(R.id.privacy_policy)!!.isShown)
        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun privacyPolicyOpensTheLink() {
        val activity = start()
        activity.findViewById<View>(R.id.privacy_policy)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://apps.example/privacy-policy"), started.data)
    }

    @Test
    fun requiredConsentShowsFormOnceThenASecondShowEndsTheFlow() {
        val activity = start()
        // With nothing stored, starting the screen stores status 2 and shows the form, while
        // launchState stays 0.
        assertEquals(2, consentPrefs.getInt("consent_status", 0))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val webView = formWebView()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("UMP_messagePresented"))
        assertEquals(0, StartupActivity.launchState)

        // Loading the form a second time calls show again, which the consent library rejects and
        // logs, and launchState then becomes 1.
        ConsentFormListener(activity).onFormLoaded(webView.bridge.form)
        assertTrue(ShadowLog.getLogsForTag("UserMessagingPlatform").any { it.msg.contains("ConsentForm#show can only be invoked once.") })
        assertEquals(1, StartupActivity.launchState)
    }

    @Test
    fun doneOnTheFormStoresConsentAndFinishesTheFlow() {
        start()
        val dialog = ShadowDialog.getLatestDialog()
        formWebView().bridge.done()
        // The looper is idled so that work posted by done() runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(3, consentPrefs.getInt("consent_status", 0))
        assertEquals(1, StartupActivity.launchState)
    }

    @Test
    fun storedConsentShowsNoForm() {
        // commit() writes synchronously, so status 3 is in place before the activity reads it.
        consentPrefs.edit().putInt("consent_status", 3).commit()
        start()
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        assertEquals(0, StartupActivity.launchState)
    }
}
