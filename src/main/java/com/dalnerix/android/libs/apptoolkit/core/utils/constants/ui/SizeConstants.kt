/*
 * Shared dp sizes; the cards use 8 dp outer and 16 dp inner padding.
 */
package com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SizeConstants {
    val mediumSize: Dp = 8.dp
    val largeSize: Dp = 16.dp
    val largeIncreasedSize: Dp = 20.dp
}
