/*
 * Reads system settings to tell whether the brightness overlay service is enabled.
 */
package com.dalnerix.lowbrightness.app.brightness.domain.services

import android.content.ComponentName
import android.content.Context
import android.provider.Settings

/**
 * True when BrightnessAccessibilityService is enabled in the system's accessibility settings.
 */
fun Context.isAccessibilityServiceRunning(): Boolean {
    val service = ComponentName(this, BrightnessAccessibilityService::class.java)
    val enabled = Settings.Secure.getString(contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
    // Each colon-separated entry is parsed as a component name; malformed entries parse to null
    // and never match.
    return enabled.split(':').any { ComponentName.unflattenFromString(it) == service }
}
