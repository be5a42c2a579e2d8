/*
 * Presents the favorite apps preference as a flow of string sets. Each collect call routes
 * upstream snapshots through a new FavoriteAppsFlowCollector, which resolves the key against the
 * shared store.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteAppsFlow(
    private val flow: Flow<Preferences>,
    private val store: CommonDataStore,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        flow.collect(
            FavoriteAppsFlowCollector(
                collector = collector,
                store = store,
            )
        )
    }
}
