/*
 * Presents the session count preference as an Int flow. Each collect call routes upstream
 * snapshots through a new SessionCountFlowCollector, which looks up the key on the shared store.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionCountFlow(
    private val flow: Flow<Preferences>,
    private val store: CommonDataStore,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            SessionCountFlowCollector(
                collector = collector,
                store = store,
            )
        )
    }
}
