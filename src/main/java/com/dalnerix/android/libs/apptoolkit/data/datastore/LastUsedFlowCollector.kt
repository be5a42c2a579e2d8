/*
 * Reads the store's last-used key from each Preferences snapshot and forwards that value
 * downstream.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class LastUsedFlowCollector(
    private val collector: FlowCollector<Long>,
    private val store: CommonDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing entry emits 0L, so a stored zero and a key that was never set look the same
        // downstream.
        collector.emit(value[store.lastUsedKey] ?: 0L)
    }
}
