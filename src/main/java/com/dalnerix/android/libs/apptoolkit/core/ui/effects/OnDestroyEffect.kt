/*
 * Forwards onDestroy to LifecycleEffect, pairing the callback with the ON_DESTROY lifecycle event.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
fun OnDestroyEffect(onDestroy: () -> Unit) {
    LifecycleEffect(Lifecycle.Event.ON_DESTROY, onDestroy)
}
