/*
 * Card with two buttons whose clicks go straight to the caller's callbacks; the card holds no
 * state of its own.
 */
package com.dalnerix.lowbrightness.app.brightness.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants
import com.dalnerix.lowbrightness.R

@Composable
fun ActionsCard(onIntensityActionClick: () -> Unit, onColorActionClick: () -> Unit) {
    // 8 dp of vertical space outside and 16 dp of padding inside, as ColorCard, IntensityCard and
    // ScheduleCard use.
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = SizeConstants.mediumSize)) {
        Column(modifier = Modifier.padding(SizeConstants.largeSize)) {
            Text(text = stringResource(R.string.actions_title))
            // Both buttons span the card's width and pass their callback on as is, so the caller
            // decides what a click does.
            Button(onClick = onIntensityActionClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.action_intensity))
            }
            Button(onClick = onColorActionClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.action_color))
            }
        }
    }
}
