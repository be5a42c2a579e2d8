/*
 * Presents the review prompted preference as a Boolean flow. Each collect call routes upstream
 * snapshots through a new ReviewPromptedFlowCollector, which resolves the key against the shared
 * store.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewPromptedFlow(
    private val flow: Flow<Preferences>,
    private val store: CommonDataStore,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            ReviewPromptedFlowCollector(
                collector = collector,
                store = store,
            )
        )
    }
}
