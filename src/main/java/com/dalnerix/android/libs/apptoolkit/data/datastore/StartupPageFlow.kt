/*
 * Turns a flow of Preferences snapshots into a flow of start-page strings, with a fallback that
 * the caller supplies.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StartupPageFlow(
    private val upstream: Flow<Preferences>,
    private val store: CommonDataStore,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The defaultValue passes through unchanged to each new collector, which emits it whenever
        // the key is absent.
        upstream.collect(StartupPageFlowCollector(collector, store, defaultValue))
    }
}
