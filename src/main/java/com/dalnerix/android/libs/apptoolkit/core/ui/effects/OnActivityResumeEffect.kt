/*
 * Forwards onResume to ActivityLifecycleEffect, pairing the callback with the ON_RESUME lifecycle
 * event.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
fun OnActivityResumeEffect(onResume: () -> Unit) {
    ActivityLifecycleEffect(Lifecycle.Event.ON_RESUME, onResume)
}
