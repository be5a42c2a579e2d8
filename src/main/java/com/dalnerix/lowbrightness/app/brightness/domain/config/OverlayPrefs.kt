package com.dalnerix.lowbrightness.app.brightness.domain.config

/**
 * Keys and defaults of the overlay values in the "App" shared preferences.
 */
object OverlayPrefs {
    const val DIMMING = "dimming"
    const val COLOR_FILTER = "color_filter"
    const val INTENSITY = "intensity"
    const val DEFAULT_INTENSITY = 0.5f
    const val COLOR = "color"
    /**
     * ARGB colour; toInt() is needed because this literal is a Long beyond Int.MAX_VALUE.
     */
    val DEFAULT_COLOR = 0xFFFF8F00.toInt()
    const val SCHEDULE = "schedule"
    const val SCHEDULE_START = "schedule_start"
    /**
     * Hours of the day, 0 to 23.
     */
    const val DEFAULT_SCHEDULE_START = 22
    const val SCHEDULE_END = "schedule_end"
    const val DEFAULT_SCHEDULE_END = 7
}
