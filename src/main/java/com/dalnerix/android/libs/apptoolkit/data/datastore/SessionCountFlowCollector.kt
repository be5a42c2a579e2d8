/*
 * Maps every Preferences snapshot to an Int count for the downstream collector.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SessionCountFlowCollector(
    private val collector: FlowCollector<Int>,
    private val store: CommonDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key falls back to 0L, which is then converted to Int, so the emitted value is
        // 0.
        collector.emit((value[store.sessionCountKey] ?: 0L).toInt())
    }
}
