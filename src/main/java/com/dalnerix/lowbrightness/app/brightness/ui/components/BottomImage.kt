/*
 * Full-width decorative image spaced like the cards on the screen.
 */
package com.dalnerix.lowbrightness.app.brightness.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants
import com.dalnerix.lowbrightness.R

@Composable
fun BottomImage() {
    // FillWidth scales the drawable to the available width while keeping its aspect ratio, so its
    // height follows the width; the app name serves as its description for screen readers.
    Image(
        painter = painterResource(R.drawable.bottom_image),
        contentDescription = stringResource(R.string.app_name),
        modifier = Modifier.fillMaxWidth().padding(vertical = SizeConstants.mediumSize),
        contentScale = ContentScale.FillWidth,
    )
}
