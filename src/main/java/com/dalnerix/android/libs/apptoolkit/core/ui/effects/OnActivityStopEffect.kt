/*
 * Forwards onStop to ActivityLifecycleEffect, pairing the callback with the ON_STOP lifecycle
 * event.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
fun OnActivityStopEffect(onStop: () -> Unit) {
    ActivityLifecycleEffect(Lifecycle.Event.ON_STOP, onStop)
}
