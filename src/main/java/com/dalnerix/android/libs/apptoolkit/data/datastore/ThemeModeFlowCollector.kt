/*
 * Reads the store's theme-mode key from each Preferences snapshot and forwards it downstream.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeModeFlowCollector(
    private val collector: FlowCollector<String>,
    private val store: CommonDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent entry emits "follow_system". Any stored string passes through without checks.
        collector.emit(value[store.themeModeKey] ?: "follow_system")
    }
}
