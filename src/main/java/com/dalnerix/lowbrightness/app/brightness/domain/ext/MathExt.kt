/*
 * Converts degrees to radians through Double math, so 180f gives about 3.1415927f.
 */
package com.dalnerix.lowbrightness.app.brightness.domain.ext

fun Float.toRadians(): Float {
    return Math.toRadians(this.toDouble()).toFloat()
}
