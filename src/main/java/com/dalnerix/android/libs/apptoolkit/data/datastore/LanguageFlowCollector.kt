package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each Preferences snapshot into its language tag and forwards it to collector.
 */
internal class LanguageFlowCollector(
    private val collector: FlowCollector<String>,
    private val store: CommonDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing language key emits "en"; stored tags are passed on unchecked.
        collector.emit(value[store.languageKey] ?: "en")
    }
}
