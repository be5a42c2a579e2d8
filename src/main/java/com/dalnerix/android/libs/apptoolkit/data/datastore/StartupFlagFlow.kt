/*
 * Turns a flow of Preferences snapshots into a flow of booleans through a StartupFlagFlowCollector
 * that reads the store's startup key.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StartupFlagFlow(
    private val upstream: Flow<Preferences>,
    private val store: CommonDataStore
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own upstream collection, so each collector receives every
        // snapshot mapped on its own.
        upstream.collect(StartupFlagFlowCollector(collector, store))
    }
}
