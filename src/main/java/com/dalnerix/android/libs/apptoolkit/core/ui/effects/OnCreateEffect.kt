/*
 * Forwards onCreate to LifecycleEffect, pairing the callback with the ON_CREATE lifecycle event.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
fun OnCreateEffect(onCreate: () -> Unit) {
    LifecycleEffect(Lifecycle.Event.ON_CREATE, onCreate)
}
