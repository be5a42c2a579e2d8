/*
 * Reads the bouncy buttons key from each Preferences snapshot and forwards the result downstream
 * as a Boolean.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class BouncyButtonsFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val store: CommonDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Enabled unless explicitly turned off
        collector.emit(value[store.bouncyButtonsKey] != false)
    }
}
