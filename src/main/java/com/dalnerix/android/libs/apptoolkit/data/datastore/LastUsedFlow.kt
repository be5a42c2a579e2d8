/*
 * Turns a flow of Preferences snapshots into a flow of Long values by wrapping the downstream
 * collector in a LastUsedFlowCollector.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastUsedFlow(
    private val upstream: Flow<Preferences>,
    private val store: CommonDataStore
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Cold: each collect call starts a fresh upstream collection, and each snapshot yields one
        // emitted value.
        upstream.collect(LastUsedFlowCollector(collector, store))
    }
}
