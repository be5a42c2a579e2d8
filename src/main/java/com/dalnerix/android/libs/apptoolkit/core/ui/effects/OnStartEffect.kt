/*
 * Forwards onStart to LifecycleEffect, pairing the callback with the ON_START event.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
fun OnStartEffect(onStart: () -> Unit) {
    LifecycleEffect(Lifecycle.Event.ON_START, onStart)
}
