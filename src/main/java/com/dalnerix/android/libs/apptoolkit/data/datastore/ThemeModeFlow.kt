/*
 * Turns a flow of Preferences snapshots into a flow of theme-mode strings through a
 * ThemeModeFlowCollector that reads the store's key.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeModeFlow(
    private val upstream: Flow<Preferences>,
    private val store: CommonDataStore
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A new collector wrapper is created on every collect, so this flow keeps no state between
        // collections.
        upstream.collect(ThemeModeFlowCollector(collector, store))
    }
}
