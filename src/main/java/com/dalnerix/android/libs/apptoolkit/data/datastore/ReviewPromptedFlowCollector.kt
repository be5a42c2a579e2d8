/*
 * Maps every Preferences snapshot to a Boolean for the downstream collector.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewPromptedFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val store: CommonDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key reads as null, which is not equal to true, so the value defaults to false.
        collector.emit(value[store.reviewPromptedKey] == true)
    }
}
