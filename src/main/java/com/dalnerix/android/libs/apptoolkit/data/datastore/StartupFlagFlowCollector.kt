/*
 * Reads the store's startup key from each Preferences snapshot and forwards it downstream as a
 * boolean.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class StartupFlagFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val store: CommonDataStore
) : FlowCollector<Preferences> {
    /**
     * Only a stored false emits false. A stored true or an empty snapshot both emit true.
     */
    override suspend fun emit(value: Preferences) {
        // A missing value counts as true
        collector.emit(value[store.startupKey] != false)
    }
}
