package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Like LifecycleEffect, but observes the activity hosting the composition rather than the nearest
 * lifecycle owner; without such an activity nothing is observed.
 */
@Composable
fun ActivityLifecycleEffect(event: Lifecycle.Event, action: () -> Unit) {
    val activity = LocalContext.current.findLifecycleOwner()
    val currentAction by rememberUpdatedState(action)
    DisposableEffect(activity, event) {
        val observer = LifecycleEventObserver { _, received ->
            if (event == Lifecycle.Event.ON_ANY || received == event) currentAction()
        }
        activity?.lifecycle?.addObserver(observer)
        onDispose { activity?.lifecycle?.removeObserver(observer) }
    }
}

private tailrec fun Context.findLifecycleOwner(): LifecycleOwner? = when (this) {
    is LifecycleOwner -> this
    is ContextWrapper -> baseContext.findLifecycleOwner()
    else -> null
}
