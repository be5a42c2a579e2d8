/*
 * Turns a flow of Preferences snapshots into a flow of booleans for bottom-bar labels, one value
 * per snapshot.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShowBottomBarLabelsFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // No store is passed because the collector uses a fixed key name instead of a key from
        // CommonDataStore.
        upstream.collect(ShowBottomBarLabelsFlowCollector(collector))
    }
}
