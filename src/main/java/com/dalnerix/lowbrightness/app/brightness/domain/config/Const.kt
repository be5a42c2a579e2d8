/*
 * Compile-time string constants grouped in one object; each const val is inlined where it is used.
 */
package com.dalnerix.lowbrightness.app.brightness.domain.config

object Const {
    const val GITHUB_REPOSITORY = "h"
    const val JOIN_DISCORD = ""
    const val JOIN_TELEGRAM = ""
    const val SPONSOR_BUY_ME_A_COFFEE = ""
    const val SPONSOR_AFADIAN = ""
}
