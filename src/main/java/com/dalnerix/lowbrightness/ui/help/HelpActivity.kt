/*
 * Help screen: an activity hosting a preference fragment built from help_preferences, whose review
 * entry gets a click handler.
 */
package com.dalnerix.lowbrightness.ui.help

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.selbebex.SelbeBexHandler
import com.dalnerix.lowbrightness.R
import com.google.android.gms.internal.ads.vF
import review.InAppReviewClient

class HelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on first creation; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HelpFragment()).commit()
        }
    }

    class HelpFragment : PreferenceFragmentCompat() {
        lateinit var reviewManager: vF

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.help_preferences, rootKey)
            // Built on each onCreatePreferences call, wrapping an InAppReviewClient on the
            // fragment's context.
            reviewManager = vF(InAppReviewClient(requireContext()))
            // With no "review" key in the XML, ?. skips setting the listener.
            findPreference<Preference>("review")?.onPreferenceClickListener = SelbeBexHandler(this)
        }
    }
}
