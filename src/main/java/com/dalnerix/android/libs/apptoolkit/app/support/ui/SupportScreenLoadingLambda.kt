/*
 * Stores a parameterless composable lambda that shows LoadingScreen, created once on first use.
 */
package com.dalnerix.android.libs.apptoolkit.app.support.ui

import androidx.compose.runtime.Composable

import com.dalnerix.android.libs.apptoolkit.core.ui.components.layouts.LoadingScreen

internal object SupportScreenLoadingLambda {
    val content: @Composable () -> Unit = {
        LoadingScreen()
    }
}
