/*
 * Renders a card holding three text fields for an issue's title, description and email, each
 * showing the matching value from the UiIssueReporterScreen snapshot. The fields keep no text of
 * their own: every edit is sent to the view model as an IssueReporterEvent, and the new text only
 * appears once the caller passes in updated data. Content is an extension on LazyItemScope, so it
 * can only be called from inside a lazy list item.
 */
package com.dalnerix.android.libs.apptoolkit.app.issuereporter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Title
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

import com.dalnerix.android.libs.apptoolkit.R
import com.dalnerix.android.libs.apptoolkit.app.issuereporter.domain.actions.IssueReporterEvent
import com.dalnerix.android.libs.apptoolkit.app.issuereporter.domain.model.ui.UiIssueReporterScreen
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants

/**
 * Both constructor values are fixed, so this instance always draws the data it was built with;
 * showing changed state needs an instance built from the new data.
 */
internal class IssueReporterItem(private val data: UiIssueReporterScreen, private val viewModel: IssueReporterViewModel) {
    @Composable
    fun LazyItemScope.Content() {
        // The card and its inner column both fill the available width, and the padding keeps the
        // fields off the card edges.
        Card(modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(SizeConstants.largeSize),
                verticalArrangement = Arrangement.spacedBy(SizeConstants.mediumSize),
                horizontalAlignment = Alignment.Start
            ) {
                // remember keyed on viewModel rebuilds this callback only when a different view
                // model instance arrives, so recompositions reuse the same lambda; each keystroke
                // sends UpdateTitle with the field's full current text.
                OutlinedTextField(
                    value = data.title,
                    onValueChange = remember(viewModel) { { text -> viewModel.onEvent(IssueReporterEvent.UpdateTitle(text)) } },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(id = R.string.issue_title_label)) },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.Title, contentDescription = null) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    singleLine = true)
                // The description sets no keyboard action and is not single-line, so it accepts
                // line breaks and starts four lines tall.
                OutlinedTextField(
                    value = data.description,
                    onValueChange = remember(viewModel) { { text -> viewModel.onEvent(IssueReporterEvent.UpdateDescription(text)) } },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(id = R.string.issue_description_label)) },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.Description, contentDescription = null) },
                    minLines = 4)
                // The placeholder shows only while the email is empty; the raw text goes out
                // through UpdateEmail with no format check here, and ImeAction.Done marks it as
                // the last field.
                OutlinedTextField(
                    value = data.email,
                    onValueChange = remember(viewModel) { { text -> viewModel.onEvent(IssueReporterEvent.UpdateEmail(text)) } },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(id = R.string.issue_email_label)) },
                    placeholder = { Text(text = stringResource(id = R.string.issue_email_placeholder)) },
                    leadingIcon = { Icon(imageVector = Icons.Outlined.Email, contentDescription = null) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true)
            }
        }
    }
}
