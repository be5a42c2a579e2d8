/*
 * Forwards onStart to ActivityLifecycleEffect, pairing the callback with the ON_START lifecycle
 * event.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
fun OnActivityStartEffect(onStart: () -> Unit) {
    ActivityLifecycleEffect(Lifecycle.Event.ON_START, onStart)
}
