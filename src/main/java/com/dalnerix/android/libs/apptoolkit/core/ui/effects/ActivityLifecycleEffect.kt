package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Like LifecycleEffect, but observes the activity hosting the composition rather than the nearest
 * lifecycle owner; without such an activity nothing is observed.
 */
@Composable
fun ActivityLifecycleEffect(event: Lifecycle.Event, action: () -> Unit) {
    ObserveLifecycleEffect(LocalContext.current.findLifecycleOwner(), event, action)
}

/**
 * Unwraps ContextWrapper layers until a LifecycleOwner turns up; a plain Context at the bottom
 * yields null, so nothing is observed.
 */
private tailrec fun Context.findLifecycleOwner(): LifecycleOwner? = when (this) {
    is LifecycleOwner -> this
    is ContextWrapper -> baseContext.findLifecycleOwner()
    else -> null
}
