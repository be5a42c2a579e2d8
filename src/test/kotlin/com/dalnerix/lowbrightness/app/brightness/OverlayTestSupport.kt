/*
 * Helpers that start the brightness accessibility service under Robolectric and find the overlay
 * views it adds to its window manager.
 */
package com.dalnerix.lowbrightness.app.brightness

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import com.dalnerix.lowbrightness.app.brightness.domain.services.BrightnessAccessibilityService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers

/**
 * Writes the colon-separated enabled services list with another entry ahead of this service's
 * package/class name.
 */
fun enableOverlayService(context: Context) {
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
        "other/.Service:${context.packageName}/${BrightnessAccessibilityService::class.java.name}")
}

/** Starts the service as the system connects it; returns its controller and window manager. */
fun connectOverlayService(): Pair<ServiceController<BrightnessAccessibilityService>, WindowManager> {
    val controller = Robolectric.buildService(BrightnessAccessibilityService::class.java).create()
    // onServiceConnected is protected in AccessibilityService, so it is called reflectively after
    // create() to run the setup the system would trigger.
    ReflectionHelpers.callInstanceMethod<Unit>(controller.get(), "onServiceConnected")
    return controller to controller.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

fun WindowManager.overlays(): List<View> = (shadowOf(this) as ShadowWindowManagerImpl).views
    .filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY }

/**
 * Throws ClassCastException unless the view's background is a ColorDrawable.
 */
val View.color get() = (background as ColorDrawable).color
