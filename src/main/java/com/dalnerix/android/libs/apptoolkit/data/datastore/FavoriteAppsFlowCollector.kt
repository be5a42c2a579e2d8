/*
 * Forwards the string set stored under the favorite apps key for every Preferences snapshot.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteAppsFlowCollector(
    private val collector: FlowCollector<Set<String>>,
    private val store: CommonDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits an empty set, so downstream never receives null.
        collector.emit(value[store.favoriteAppsKey] ?: emptySet())
    }
}
