/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers, then builds narrower
 * activity casts and a landscape check on top of that lookup.
 */
package com.dalnerix.lowbrightness.app.brightness.domain.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

val Context.activity: Activity
    get() {
        var context = this
        // The search stops at the first context that is not a ContextWrapper, and error then
        // throws IllegalStateException.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        error("can't find activity: $this")
    }

/**
 * Null for other activity types, but still throws when no Activity is found at all.
 */
val Context.fragmentActivity get() = activity as? FragmentActivity

val Context.appCompatActivity get() = activity as? AppCompatActivity

val Context.screenIsLand: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
