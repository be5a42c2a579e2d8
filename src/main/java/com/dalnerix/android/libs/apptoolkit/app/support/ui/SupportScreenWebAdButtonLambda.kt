/*
 * Provides the content for a row-scoped slot, such as a button body, showing a paid icon followed
 * by the web_ad text label.
 */
package com.dalnerix.android.libs.apptoolkit.app.support.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Paid
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dalnerix.android.libs.apptoolkit.R
import com.dalnerix.android.libs.apptoolkit.core.ui.components.spacers.ButtonIconSpacer
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants

internal object SupportScreenWebAdButtonLambda {
    /**
     * The children follow row order, so the icon comes first and ButtonIconSpacer puts a gap
     * before the label. The icon has a null contentDescription, so accessibility services skip it
     * and the text alone describes the button.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Outlined.Paid, contentDescription = null, modifier = Modifier.size(SizeConstants.buttonIconSize))
        ButtonIconSpacer()
        Text(text = stringResource(R.string.web_ad))
    }
}
