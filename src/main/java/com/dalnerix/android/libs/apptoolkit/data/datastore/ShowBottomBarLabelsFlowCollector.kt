/*
 * Maps each Preferences snapshot to the bottom-bar label setting and forwards it downstream,
 * reading a key built from a literal name.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class ShowBottomBarLabelsFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    /**
     * The key name has to match the one that setShowLabelsOnBottomBar writes, or stored changes
     * would never show up here.
     */
    override suspend fun emit(value: Preferences) {
        // A missing value counts as enabled
        val show = value[booleanPreferencesKey("show_bottom_bar_labels")] != false
        collector.emit(show)
    }
}
