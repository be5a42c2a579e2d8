/*
 * Provides the non-paid support heading as a lazy list item lambda, drawn as a large title from
 * the non_paid_support string resource.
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

internal object SupportScreenNonPaidSupportItemLambda {
    /**
     * Only start padding is set, so this heading sits right under the item before it, unlike the
     * paid heading, which also adds top padding.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(text = stringResource(R.string.non_paid_support), modifier = Modifier.padding(start = SizeConstants.largeSize), style = MaterialTheme.typography.titleLarge)
    }
}
