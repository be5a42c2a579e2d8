package com.dalnerix.lowbrightness.app.brightness.domain.ext

import android.app.Activity
import android.content.pm.PackageManager
import com.dalnerix.lowbrightness.app.brightness.domain.config.OverlayPrefs

/**
 * Requests the permissions the manifest declares that are not granted yet.
 */
fun Activity.requestDeclaredPermissions() {
    // requestedPermissions is null when the manifest declares none; then nothing is asked.
    val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: return
    val missing = requested.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
    if (missing.isNotEmpty()) {
        requestPermissions(missing.toTypedArray(), 0)
    }
}

/**
 * Switches a stored on/off value, e.g. the dimming or the colour filter.
 */
fun toggleStored(key: String) {
    val preferences = sharedPreferences()
    // A missing key counts as off, so the first toggle stores true.
    preferences.editor { it.putBoolean(key, !preferences.getBoolean(key, false)) }
}

/**
 * Requests the missing permissions, then switches the colour filter on or off.
 */
fun Activity.requestAllPermissions() {
    // requestPermissions only opens the system dialog, so the toggle runs before the user answers.
    requestDeclaredPermissions()
    toggleStored(OverlayPrefs.COLOR_FILTER)
}
