/*
 * Opens AboutActivity, takes the root view of its only fragment, and checks that clicking each
 * child starts a VIEW intent for the link at the same position.
 */
package com.dalnerix.lowbrightness.ui.about

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    @Test
    fun eachLinkViewOpensItsLink() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val view = (activity.supportFragmentManager.fragments.single() as AboutFragment).requireView() as ViewGroup
        val links = listOf(
            "https://sites.google.com/view/sampledev",
            "https://g.dev/sampledev",
            "https://www.youtube.com/c/sampledev",
            "https://github.com/sampledev/com.sampledev.lowbrightness",
            "https://twitter.com/sampledev",
            "https://forum.xda-developers.com/m/sampledev.10000000",
            "https://sites.google.com/view/sampledev/tracks",
        )
        // zip stops at the shorter side, so this count check is what catches a missing or extra
        // view.
        assertEquals(links.size, view.childCount)
        view.children.zip(links.asSequence()).forEach { (linkView, link) ->
            linkView.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(link), intent.data)
        }
    }
}
