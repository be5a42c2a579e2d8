/*
 * Checks the help screen's review entry, whose first list row asks Play for an in-app review. A
 * failed review shows a thanks snackbar and opens the store page, or shows a second message when
 * no app can open that page. The activity is built lazily once per test. Tests drive the main
 * looper by hand so that a failed review task can be caught in the message queue before its
 * listeners run.
 */
package com.dalnerix.lowbrightness.ui.help

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.widget.TextView
import app.selbebex.SelbeBexHandler
import com.dalnerix.lowbrightness.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import review.InAppReviewClient

@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {
    private val activity by lazy { Robolectric.buildActivity(HelpActivity::class.java).setup().get() }
    private val fragment get() = activity.supportFragmentManager.fragments.single() as HelpActivity.HelpFragment

    private fun clickReview() {
        // Idling runs pending main-thread work before the first row is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        fragment.listView.getChildAt(0)!!.performClick()
    }

    private fun snackbarText() =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString()

    /** The task the main thread is about to hand to its listeners. */
    private fun postedTask(): Task<*> {
        // Walks the queue's linked list through the private mMessages and next fields. It returns
        // the Task held in a field of the first message callback that has one.
        var message = ReflectionHelpers.getField<Message?>(Looper.getMainLooper().queue, "mMessages")
        while (message != null) {
            val callback = message.callback
            callback?.javaClass?.declaredFields?.firstOrNull { Task::class.java.isAssignableFrom(it.type) }
                ?.let { it.isAccessible = true; return it.get(callback) as Task<*> }
            message = ReflectionHelpers.getField(message, "next")
        }
        error("no task posted")
    }

    @Test
    fun reviewClickWithoutReviewServiceOpensStorePage() {
        clickReview()
        // The review attempt fails with status -1, as no review service is registered in this
        // test.
        val status = (postedTask().exception as ApiException).status
        assertEquals(-1, status.statusCode)
        assertTrue(status.statusMessage!!.startsWith("Review Error(-1): The Play Store app is either not installed"))
        // Nothing starts until the failure reaches its listeners on the main thread.
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.review_thanks), snackbarText())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}&showAllReviews=true"), intent.data)
        // Only the NEW_TASK bit is checked, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun noAppForStorePageShowsSecondMessage() {
        // Makes starting an activity fail when no activity matches the intent, so the store page
        // cannot open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        SelbeBexHandler(fragment).onFailure(Exception())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.review_store_missing), snackbarText())
    }

    @Test
    fun reviewServiceHandsBackFlowThatIsLaunched() {
        val service = ComponentName("com.android.vending", "ReviewService")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            // Registers a service with the in-app review bind action in the store package, so the
            // review client has something to bind to.
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE"))
        }
        clickReview()
        // The client's service work runs on its own handler's looper, which is idled before the
        // main looper delivers the result.
        shadowOf((fragment.reviewManager.v as InAppReviewClient).service!!.handler().looper).idle()
        shadowOf(Looper.getMainLooper()).idle()
        val flow = shadowOf(activity).nextStartedActivity
        assertEquals("com.android.vending", flow.`package`)
        assertEquals(activity.packageName, flow.getStringExtra("package_name"))
    }
}
