/*
 * Lets the user pick the overlay colour from four presets. The choice is kept in local state for
 * the radio buttons and also written to shared preferences, where the accessibility service's
 * listener picks it up and recolours the overlay while the colour filter is on.
 */
package com.dalnerix.lowbrightness.app.brightness.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants
import com.dalnerix.lowbrightness.R
import com.dalnerix.lowbrightness.app.brightness.domain.config.OverlayPrefs
import com.dalnerix.lowbrightness.app.brightness.domain.ext.editor
import com.dalnerix.lowbrightness.app.brightness.domain.ext.sharedPreferences

/**
 * Pairs of label resource and ARGB colour; the first uses DEFAULT_COLOR, so with nothing stored
 * the amber entry shows as selected.
 */
private val overlayColors = listOf(
    R.string.color_amber to OverlayPrefs.DEFAULT_COLOR,
    R.string.color_red to 0xFFD32F2F.toInt(),
    R.string.color_blue to 0xFF1565C0.toInt(),
    R.string.color_green to 0xFF2E7D32.toInt(),
)

@Composable
fun ColorCard() {
    // Read once when the card enters the composition; a stored colour that matches none of the
    // presets leaves every radio button unselected.
    var color by remember { mutableIntStateOf(sharedPreferences().getInt(OverlayPrefs.COLOR, OverlayPrefs.DEFAULT_COLOR)) }
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = SizeConstants.mediumSize)) {
        Column(modifier = Modifier.padding(SizeConstants.largeSize)) {
            Text(text = stringResource(R.string.color_title))
            overlayColors.forEach { (name, value) ->
                Row(
                    modifier = Modifier.fillMaxWidth().selectable(selected = color == value, role = Role.RadioButton) {
                        color = value
                        sharedPreferences().editor { it.putInt(OverlayPrefs.COLOR, value) }
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the whole Row, through selectable, takes the click and
                    // reads as a single radio button.
                    RadioButton(selected = color == value, onClick = null)
                    Text(text = stringResource(name))
                }
            }
        }
    }
}
