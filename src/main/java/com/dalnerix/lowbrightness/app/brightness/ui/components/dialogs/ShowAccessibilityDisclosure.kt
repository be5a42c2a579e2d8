/*
 * Dialog that discloses the accessibility use, with a confirm and a dismiss button.
 */
package com.dalnerix.lowbrightness.app.brightness.ui.components.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalnerix.lowbrightness.R

@Composable
fun ShowAccessibilityDisclosure(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // The dialog stays on screen for as long as it is composed; back, an outside tap and the
    // dismiss button all call onDismiss, and the caller must stop showing it in either callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = stringResource(R.string.accessibility_disclosure_title)) },
        text = { Text(text = stringResource(R.string.accessibility_disclosure_text)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.accessibility_disclosure_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.accessibility_disclosure_dismiss)) } },
    )
}
