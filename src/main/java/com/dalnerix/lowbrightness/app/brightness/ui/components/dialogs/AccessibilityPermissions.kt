/*
 * Asks for the missing manifest permissions from the context's activity and flips the stored
 * dimming flag.
 */
package com.dalnerix.lowbrightness.app.brightness.ui.components.dialogs

import android.content.Context
import com.dalnerix.lowbrightness.app.brightness.domain.config.OverlayPrefs
import com.dalnerix.lowbrightness.app.brightness.domain.ext.activity
import com.dalnerix.lowbrightness.app.brightness.domain.ext.requestDeclaredPermissions
import com.dalnerix.lowbrightness.app.brightness.domain.ext.toggleStored

/**
 * Requests the missing permissions, then switches the dimming on or off.
 */
fun Context.requestAllPermissionsWithAccessibilityAndShow() {
    activity.requestDeclaredPermissions()
    // The request does not wait for the user's answer, so the flag flips whatever the user grants.
    toggleStored(OverlayPrefs.DIMMING)
}
