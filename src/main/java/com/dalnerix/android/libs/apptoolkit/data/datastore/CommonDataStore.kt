/*
 * Declares the typed preference keys that the DataStore reading code shares; LanguageFlowCollector
 * reads languageKey and emits "en" when it is absent.
 */
package com.dalnerix.android.libs.apptoolkit.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The preference keys the data-store flows read.
 */
class CommonDataStore {
    /**
     * The strings are the stored names, and keys compare by name, so separate CommonDataStore
     * instances address the same values, while renaming a string leaves values saved under the old
     * name unread.
     */
    val themeModeKey: Preferences.Key<String> = stringPreferencesKey("theme_mode")
    val amoledModeKey: Preferences.Key<Boolean> = booleanPreferencesKey("amoled_mode")
    val dynamicColorsKey: Preferences.Key<Boolean> = booleanPreferencesKey("dynamic_colors")
    val bouncyButtonsKey: Preferences.Key<Boolean> = booleanPreferencesKey("bouncy_buttons")
    val languageKey: Preferences.Key<String> = stringPreferencesKey("language")
    /**
     * A key's type fixes how its value comes back, e.g. a set of strings here and a Long for
     * sessionCountKey.
     */
    val favoriteAppsKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("favorite_apps")
    val lastUsedKey: Preferences.Key<Long> = longPreferencesKey("last_used")
    val reviewPromptedKey: Preferences.Key<Boolean> = booleanPreferencesKey("review_prompted")
    val sessionCountKey: Preferences.Key<Long> = longPreferencesKey("session_count")
    val startupKey: Preferences.Key<Boolean> = booleanPreferencesKey("startup")
    val startupPageKey: Preferences.Key<String> = stringPreferencesKey("startup_page")
}
