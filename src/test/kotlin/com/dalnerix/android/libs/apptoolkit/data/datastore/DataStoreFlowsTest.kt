/*
 * Checks that each preference flow turns a stream of DataStore snapshots into values: a snapshot
 * without the key gives the flow's default, and one holding the key gives the stored value. The
 * keys come from the store through with(store). Each flow gets a finite two-item Flow, and
 * values() collects all of it.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DataStoreFlowsTest {
    private val store = CommonDataStore()

    /**
     * Two snapshots in order, first with no keys and then with only this key set, so a flow emits
     * its default first and the stored value second.
     */
    private fun <T> snapshots(key: Preferences.Key<T>, value: T) = flowOf(emptyPreferences(), mutablePreferencesOf(key to value))

    private fun <T> Flow<T>.values() = runBlocking { toList() }

    @Test
    fun flowsGiveDefaultThenStoredValue() {
        with(store) {
            assertEquals(listOf("follow_system", "dark"), ThemeModeFlow(snapshots(themeModeKey, "dark"), store).values())
            assertEquals(listOf(false, true), AmoledModeFlow(snapshots(amoledModeKey, true), store).values())
            assertEquals(listOf(true, false), DynamicColorsFlow(snapshots(dynamicColorsKey, false), store).values())
            assertEquals(listOf(true, false), BouncyButtonsFlow(snapshots(bouncyButtonsKey, false), store).values())
            assertEquals(listOf("en", "de"), LanguageFlow(snapshots(languageKey, "de"), store).values())
            assertEquals(listOf(emptySet(), setOf("a.b")), FavoriteAppsFlow(snapshots(favoriteAppsKey, setOf("a.b")), store).values())
            assertEquals(listOf(0L, 1234L), LastUsedFlow(snapshots(lastUsedKey, 1234L), store).values())
            assertEquals(listOf(false, true), ReviewPromptedFlow(snapshots(reviewPromptedKey, true), store).values())
            // The count is stored as the Long 5L but emitted as the Int 5, with 0 when the key is
            // absent.
            assertEquals(listOf(0, 5), SessionCountFlow(snapshots(sessionCountKey, 5L), store).values())
            assertEquals(listOf(true, false), StartupFlagFlow(snapshots(startupKey, false), store).values())
            assertEquals(listOf("home", "apps"), StartupPageFlow(snapshots(startupPageKey, "apps"), store, "home").values())
        }
    }

    @Test
    fun bottomBarLabelsEditIsReadBackByItsFlow() {
        // toMutablePreferences gives a copy, so hidden keeps false while shown is edited to true;
        // the empty snapshot reads as true.
        val hidden = emptyPreferences().toMutablePreferences().apply { setShowLabelsOnBottomBar(false) }
        val shown = hidden.toMutablePreferences().apply { setShowLabelsOnBottomBar(true) }
        assertEquals(listOf(true, false, true), ShowBottomBarLabelsFlow(flowOf(emptyPreferences(), hidden, shown)).values())
    }
}
