/*
 * Shows two radio choices for how an issue is sent, both driven by the single data.anonymous flag,
 * so exactly one choice appears selected at a time. Only the anonymous choice sends an event to
 * the view model, and the selection changes only after updated data comes back.
 */
package com.dalnerix.android.libs.apptoolkit.app.issuereporter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dalnerix.android.libs.apptoolkit.R
import com.dalnerix.android.libs.apptoolkit.app.issuereporter.domain.actions.IssueReporterEvent
import com.dalnerix.android.libs.apptoolkit.app.issuereporter.domain.model.ui.UiIssueReporterScreen
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants

internal class IssueReporterOptions(private val data: UiIssueReporterScreen, private val viewModel: IssueReporterViewModel) {
    @Composable
    fun ColumnScope.Content() {
        // The first option is selected exactly when data.anonymous is false.
        Column(modifier = Modifier.padding(SizeConstants.largeSize), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The GitHub account option has a no-op click handler
            RadioOption(!data.anonymous, stringResource(R.string.use_github_account), remember { {} }, false)
            // Choosing this option sends SetAnonymous(true); the callback is remembered per view
            // model instance.
            RadioOption(data.anonymous, stringResource(R.string.send_anonymously), remember(viewModel) { { viewModel.onEvent(IssueReporterEvent.SetAnonymous(true)) } })
        }
    }
}
