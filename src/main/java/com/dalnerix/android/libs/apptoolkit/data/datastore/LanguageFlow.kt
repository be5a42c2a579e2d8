/*
 * Turns a flow of Preferences snapshots into a flow of strings by handing every upstream snapshot
 * to a LanguageFlowCollector built around the downstream collector.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageFlow(
    private val upstream: Flow<Preferences>,
    private val store: CommonDataStore
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts its own upstream collection with a new wrapper, so separate
        // collectors never share one.
        upstream.collect(LanguageFlowCollector(collector, store))
    }
}
