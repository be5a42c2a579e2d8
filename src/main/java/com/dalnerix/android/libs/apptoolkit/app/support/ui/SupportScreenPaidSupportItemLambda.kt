/*
 * Provides the paid support heading as a lazy list item lambda, drawn as a large title from the
 * paid_support string resource.
 */
package com.dalnerix.android.libs.apptoolkit.app.support.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dalnerix.android.libs.apptoolkit.R
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants

internal object SupportScreenPaidSupportItemLambda {
    /**
     * Both start and top use largeSize, so the heading lines up with its sibling and also leaves a
     * gap above it.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(text = stringResource(R.string.paid_support), modifier = Modifier.padding(start = SizeConstants.largeSize, top = SizeConstants.largeSize), style = MaterialTheme.typography.titleLarge)
    }
}
