/*
 * Reads the store's startup-page key from each Preferences snapshot and forwards it, or the
 * configured default when the entry is absent.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class StartupPageFlowCollector(
    private val collector: FlowCollector<String>,
    private val store: CommonDataStore,
    private val defaultValue: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A stored empty string is not absent, so it is emitted as it is rather than replaced by
        // defaultValue.
        collector.emit(value[store.startupPageKey] ?: defaultValue)
    }
}
