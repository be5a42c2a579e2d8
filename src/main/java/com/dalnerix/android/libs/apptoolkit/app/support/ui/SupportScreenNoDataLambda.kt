/*
 * Stores a parameterless composable lambda that shows NoDataScreen, created once on first use.
 */
package com.dalnerix.android.libs.apptoolkit.app.support.ui

import androidx.compose.runtime.Composable

import com.dalnerix.android.libs.apptoolkit.core.ui.components.layouts.NoDataScreen

internal object SupportScreenNoDataLambda {
    val content: @Composable () -> Unit = {
        NoDataScreen()
    }
}
