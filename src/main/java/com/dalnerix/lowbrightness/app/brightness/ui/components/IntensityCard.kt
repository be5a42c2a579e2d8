/*
 * Slider for the overlay's opacity: its value is written to shared preferences on every change,
 * and the accessibility service uses it as the overlay view's alpha.
 */
package com.dalnerix.lowbrightness.app.brightness.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants
import com.dalnerix.lowbrightness.R
import com.dalnerix.lowbrightness.app.brightness.domain.config.OverlayPrefs
import com.dalnerix.lowbrightness.app.brightness.domain.ext.editor
import com.dalnerix.lowbrightness.app.brightness.domain.ext.sharedPreferences

/**
 * Dimming level; capped below 1 so the screen never turns fully black.
 */
@Composable
fun IntensityCard() {
    // Seeded from storage once per entry into the composition, falling back to 0.5; after that the
    // slider's own state drives the display.
    var intensity by remember { mutableFloatStateOf(sharedPreferences().getFloat(OverlayPrefs.INTENSITY, OverlayPrefs.DEFAULT_INTENSITY)) }
    // Read once so that the visible title and the slider's accessibility description are the same
    // text.
    val title = stringResource(R.string.intensity_title)
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = SizeConstants.mediumSize)) {
        Column(modifier = Modifier.padding(SizeConstants.largeSize)) {
            Text(text = title)
            // Each drag step writes the float at once, so the overlay follows the finger; e.g.
            // 0.9, the top of the range, draws the overlay at 90% opacity.
            Slider(
                value = intensity,
                onValueChange = { value ->
                    intensity = value
                    sharedPreferences().editor { it.putFloat(OverlayPrefs.INTENSITY, value) }
                },
                valueRange = 0f..0.9f,
                modifier = Modifier.semantics { contentDescription = title },
            )
        }
    }
}
