/*
 * Writes the bottom-bar label setting into a MutablePreferences.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Uses the same literal key name that ShowBottomBarLabelsFlowCollector reads.
 */
internal fun MutablePreferences.setShowLabelsOnBottomBar(isChecked: Boolean) {
        set(booleanPreferencesKey("show_bottom_bar_labels"), isChecked)
    }
