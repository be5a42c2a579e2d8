/*
 * Forwards onResume to LifecycleEffect rather than ActivityLifecycleEffect, paired with ON_RESUME.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

@Composable
fun OnResumeEffect(onResume: () -> Unit) {
    LifecycleEffect(Lifecycle.Event.ON_RESUME, onResume)
}
