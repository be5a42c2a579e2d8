/*
 * Forwards onStop to LifecycleEffect, pairing the callback with the ON_STOP event.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
fun OnStopEffect(onStop: () -> Unit) {
    LifecycleEffect(Lifecycle.Event.ON_STOP, onStop)
}
