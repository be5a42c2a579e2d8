/*
 * Shortcuts for private-mode SharedPreferences named "App" by default, plus an editor helper that
 * batches changes into one commit.
 */
package com.dalnerix.lowbrightness.app.brightness.domain.ext

import android.content.Context
import android.content.SharedPreferences
import com.dalnerix.lowbrightness.appContext

fun Context.sharedPreferences(name: String = "App"): SharedPreferences {
    return getSharedPreferences(name, Context.MODE_PRIVATE)
}

inline fun SharedPreferences.editor(editorBuilder: (SharedPreferences.Editor) -> Unit) {
    // apply() runs only after the builder returns, and it writes to disk asynchronously.
    edit().also {
        editorBuilder(it)
    }.apply()
}

fun sharedPreferences(name: String = "App") = appContext.sharedPreferences(name)
