/*
 * Forwards onAny to LifecycleEffect with ON_ANY, the Lifecycle constant that stands for any event.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
fun OnAnyEffect(onAny: () -> Unit) {
    LifecycleEffect(Lifecycle.Event.ON_ANY, onAny)
}
