/*
 * Forwards onPause to LifecycleEffect, pairing the callback with the ON_PAUSE event.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
fun OnPauseEffect(onPause: () -> Unit) {
    LifecycleEffect(Lifecycle.Event.ON_PAUSE, onPause)
}
