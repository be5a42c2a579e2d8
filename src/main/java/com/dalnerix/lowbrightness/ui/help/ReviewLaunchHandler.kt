package com.dalnerix.lowbrightness.ui.help

import android.content.Intent

/**
 * Launches the review flow that the review service handed back, for the fragment's activity.
 */
class ReviewLaunchHandler(private val fragment: HelpActivity.HelpFragment) : (Any?) -> Unit {
    /**
     * The cast throws if the value handed back is not an Intent.
     */
    override fun invoke(reviewFlow: Any?) {
        fragment.requireActivity().startActivity(reviewFlow as Intent)
    }
}
