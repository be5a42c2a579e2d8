package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs action whenever the composition's lifecycle owner reaches event (every event for ON_ANY),
 * until the effect leaves the composition.
 */
@Composable
fun LifecycleEffect(event: Lifecycle.Event, action: () -> Unit) {
    ObserveLifecycleEffect(LocalLifecycleOwner.current, event, action)
}

/**
 * Observes owner's lifecycle (nothing when owner is null) while in the composition.
 */
@Composable
internal fun ObserveLifecycleEffect(owner: LifecycleOwner?, event: Lifecycle.Event, action: () -> Unit) {
    // Holds the newest action without restarting the effect, so a fresh lambda on each
    // recomposition does not re-register the observer.
    val currentAction by rememberUpdatedState(action)
    // Keyed on owner and event: when either changes, the old observer is removed before one is
    // added to the new owner.
    DisposableEffect(owner, event) {
        val observer = LifecycleEventObserver { _, received ->
            if (event == Lifecycle.Event.ON_ANY || received == event) currentAction()
        }
        // A newly added observer is brought up to the owner's current state, so adding it to a
        // resumed owner delivers ON_CREATE, ON_START and ON_RESUME at once.
        owner?.lifecycle?.addObserver(observer)
        onDispose { owner?.lifecycle?.removeObserver(observer) }
    }
}
