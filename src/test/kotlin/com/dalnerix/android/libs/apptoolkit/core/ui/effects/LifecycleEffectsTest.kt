/*
 * Robolectric Compose tests for the lifecycle effects. One test drives a hand-made LifecycleOwner
 * event by event and records which effects run. The other leaves that owner idle and moves the
 * host activity instead.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.effects

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleEffectsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val calls = mutableListOf<String>()
    private val owner = object : LifecycleOwner {
        // createUnsafe skips LifecycleRegistry's main-thread check; the owner starts INITIALIZED,
        // so nothing fires until ON_CREATE is sent.
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun lifecycleEffectsRunOnTheirEventsUntilDisposed() {
        val anyShown = mutableStateOf(true)
        rule.setContent {
            CompositionLocalProvider(LocalLifecycleOwner provides owner) {
                OnCreateEffect { calls += "create" }
                OnStartEffect { calls += "start" }
                OnResumeEffect { calls += "resume" }
                OnPauseEffect { calls += "pause" }
                OnStopEffect { calls += "stop" }
                OnDestroyEffect { calls += "destroy" }
                // Kept in state so the test can drop this effect from the composition partway
                // through.
                if (anyShown.value) OnAnyEffect { calls += "any" }
            }
        }
        fun send(event: Event): List<String> {
            calls.clear()
            rule.runOnIdle { owner.lifecycle.handleLifecycleEvent(event) }
            // Sorted because the order in which observers are told is not asserted, e.g. ON_CREATE
            // gives any and create.
            return calls.sorted()
        }
        assertEquals(listOf("any", "create"), send(Event.ON_CREATE))
        assertEquals(listOf("any", "start"), send(Event.ON_START))
        assertEquals(listOf("any", "resume"), send(Event.ON_RESUME))
        assertEquals(listOf("any", "pause"), send(Event.ON_PAUSE))
        assertEquals(listOf("any", "stop"), send(Event.ON_STOP))
        anyShown.value = false
        // OnAnyEffect has left the composition, so its observer was removed and only destroy is
        // recorded.
        assertEquals(listOf("destroy"), send(Event.ON_DESTROY))
    }

    @Test
    fun activityEffectsFollowTheHostActivity() {
        // A never-started local owner: these effects follow the hosting activity instead
        rule.setContent {
            CompositionLocalProvider(LocalLifecycleOwner provides owner) {
                OnActivityStartEffect { calls += "start" }
                OnActivityResumeEffect { calls += "resume" }
                OnActivityStopEffect { calls += "stop" }
            }
        }
        rule.waitForIdle()
        // Effects added after the activity resumed are caught up by the registry with start, then
        // resume, in order, while the local owner never fires.
        assertEquals(listOf("start", "resume"), calls)
        rule.activityRule.scenario.moveToState(State.CREATED)
        // Moving to CREATED sends pause and stop, and only stop has an effect here.
        assertEquals(listOf("start", "resume", "stop"), calls)
        rule.activityRule.scenario.moveToState(State.RESUMED)
        assertEquals(listOf("start", "resume", "stop", "start", "resume"), calls)
    }
}
