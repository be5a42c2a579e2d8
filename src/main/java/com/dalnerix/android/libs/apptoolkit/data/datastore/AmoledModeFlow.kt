/*
 * Exposes stored preferences as a Boolean stream: each collect wraps the caller's collector in an
 * AmoledModeFlowCollector and collects the upstream preferences through it.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AmoledModeFlow(
    private val flow: Flow<Preferences>,
    private val store: CommonDataStore,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            AmoledModeFlowCollector(
                collector = collector,
                store = store,
            )
        )
    }
}
