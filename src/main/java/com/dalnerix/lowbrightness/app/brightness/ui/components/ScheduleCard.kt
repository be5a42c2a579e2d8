/*
 * Edits the schedule that gates the overlay: a switch turns it on or off, and two sliders set the
 * start and end hour. Each control updates its local state and writes the same value to shared
 * preferences straight away, and the accessibility service reads these values in inSchedule. The
 * local states are seeded once from storage, defaulting to off, 22 and 7.
 */
package com.dalnerix.lowbrightness.app.brightness.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Card
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants
import com.dalnerix.lowbrightness.R
import com.dalnerix.lowbrightness.app.brightness.domain.config.OverlayPrefs
import com.dalnerix.lowbrightness.app.brightness.domain.ext.editor
import com.dalnerix.lowbrightness.app.brightness.domain.ext.sharedPreferences
import kotlin.math.roundToInt

/**
 * Schedule on/off with a start and an end hour; a window may cross midnight.
 */
@Composable
fun ScheduleCard() {
    // Fetched again on each recomposition, but the three states below are remembered, so only the
    // first read seeds them.
    val preferences = sharedPreferences()
    var enabled by remember { mutableStateOf(preferences.getBoolean(OverlayPrefs.SCHEDULE, false)) }
    var start by remember { mutableIntStateOf(preferences.getInt(OverlayPrefs.SCHEDULE_START, OverlayPrefs.DEFAULT_SCHEDULE_START)) }
    var end by remember { mutableIntStateOf(preferences.getInt(OverlayPrefs.SCHEDULE_END, OverlayPrefs.DEFAULT_SCHEDULE_END)) }
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = SizeConstants.mediumSize)) {
        Column(modifier = Modifier.padding(SizeConstants.largeSize)) {
            // toggleable on the Row makes the label and the switch one touch target and one
            // accessibility element; the Switch's null onCheckedChange leaves the click to the
            // Row.
            Row(
                modifier = Modifier.fillMaxWidth().toggleable(value = enabled, role = Role.Switch) { value ->
                    enabled = value
                    preferences.editor { it.putBoolean(OverlayPrefs.SCHEDULE, value) }
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(R.string.schedule_title), modifier = Modifier.weight(1f))
                Switch(checked = enabled, onCheckedChange = null)
            }
            // Shows the current start and end hours, e.g. 22 and 7, through the schedule_hours
            // format string.
            Text(text = stringResource(R.string.schedule_hours, start, end))
            HourSlider(label = stringResource(R.string.schedule_start), hour = start) { hour ->
                start = hour
                preferences.editor { it.putInt(OverlayPrefs.SCHEDULE_START, hour) }
            }
            HourSlider(label = stringResource(R.string.schedule_end), hour = end) { hour ->
                end = hour
                preferences.editor { it.putInt(OverlayPrefs.SCHEDULE_END, hour) }
            }
        }
    }
}

@Composable
private fun HourSlider(label: String, hour: Int, onHourChange: (Int) -> Unit) {
    // With steps = 22, the range 0 to 23 has 24 stops, one per hour; roundToInt turns a float such
    // as 21.6 into 22 before it is stored.
    Slider(
        value = hour.toFloat(),
        onValueChange = { onHourChange(it.roundToInt()) },
        valueRange = 0f..23f,
        steps = 22,
        modifier = Modifier.semantics { contentDescription = label },
    )
}
