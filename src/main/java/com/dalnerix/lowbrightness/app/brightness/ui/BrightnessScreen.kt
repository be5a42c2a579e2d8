/*
 * Renders the main brightness screen as a scrollable column of setting cards with ad banners
 * between them, and puts the intensity and color actions behind the accessibility service. If the
 * service is not running, a click records which action was chosen in openIntensity and shows a
 * disclosure dialog. Confirming the dialog opens the system accessibility settings. On return, the
 * launcher callback checks the service again and either runs the recorded action or shows a toast.
 * Both flags are held with remember, so they keep their values across recompositions of this
 * screen.
 */
package com.dalnerix.lowbrightness.app.brightness.ui

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dalnerix.android.libs.apptoolkit.core.domain.model.ads.AdsConfig
import com.dalnerix.android.libs.apptoolkit.core.ui.components.ads.AdBanner
import com.dalnerix.android.libs.apptoolkit.core.utils.constants.ui.SizeConstants
import com.dalnerix.lowbrightness.R
import com.dalnerix.lowbrightness.app.brightness.domain.ext.activity
import com.dalnerix.lowbrightness.app.brightness.domain.ext.plus
import com.dalnerix.lowbrightness.app.brightness.domain.ext.requestAllPermissions
import com.dalnerix.lowbrightness.app.brightness.domain.services.isAccessibilityServiceRunning
import com.dalnerix.lowbrightness.app.brightness.ui.components.ActionsCard
import com.dalnerix.lowbrightness.app.brightness.ui.components.BottomImage
import com.dalnerix.lowbrightness.app.brightness.ui.components.ColorCard
import com.dalnerix.lowbrightness.app.brightness.ui.components.IntensityCard
import com.dalnerix.lowbrightness.app.brightness.ui.components.ScheduleCard
import com.dalnerix.lowbrightness.app.brightness.ui.components.dialogs.ShowAccessibilityDisclosure
import com.dalnerix.lowbrightness.app.brightness.ui.components.dialogs.requestAllPermissionsWithAccessibilityAndShow
import com.dalnerix.lowbrightness.ui.component.showToast
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

@Composable
fun BrightnessScreen(paddingValues: PaddingValues) {
    val context                             = LocalContext.current
    // Both ad configs are resolved from Koin by named qualifier, and the medium rectangle config
    // is shared by two of the three banners.
    val mediumRectangleAdsConfig: AdsConfig = koinInject(qualifier = named(name = "banner_medium_rectangle"))
    val largeAdsConfig: AdsConfig           = koinInject(qualifier = named(name = "large_banner"))
    // showAccessibilityDialog controls whether the disclosure is shown, and openIntensity records
    // which action to resume after settings: true for intensity, false for color.
    var showAccessibilityDialog by remember { mutableStateOf(value = false) }
    var openIntensity by remember { mutableStateOf(value = false) }

    // Resumes the pending action once the user returns from the accessibility settings
    val accessibilityLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        // The result code is ignored and the service state is checked again, because the settings
        // screen returns whether or not the user enabled the service.
        if (context.isAccessibilityServiceRunning()) {
            // openIntensity still holds the value written by whichever click handler opened the
            // dialog.
            if (openIntensity) {
                context.requestAllPermissionsWithAccessibilityAndShow()
            } else {
                context.activity.requestAllPermissions()
            }
        } else {
            // Reached when the user comes back from settings without the service running, so
            // neither action runs.
            context.getString(R.string.no_accessibility_permission).showToast()
        }
    }
    // When the service is already running, the intensity action runs at once and the dialog is
    // skipped.
    val handleIntensityClick: () -> Unit = {
        if (context.isAccessibilityServiceRunning()) {
            context.requestAllPermissionsWithAccessibilityAndShow()
        } else {
            // openIntensity is set before the dialog is shown so the launcher callback can later
            // tell which action to resume.
            openIntensity = true
            showAccessibilityDialog = true
        }
    }
    // The color action calls requestAllPermissions on the activity, whereas the intensity action
    // uses the accessibility-and-show variant.
    val handleColorClick: () -> Unit = {
        if (context.isAccessibilityServiceRunning()) {
            context.activity.requestAllPermissions()
        } else {
            // openIntensity is written as false here so a value left over from an earlier
            // intensity click cannot send the resume to the intensity path.
            openIntensity = false
            showAccessibilityDialog = true
        }
    }
    Column(
            modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(state = rememberScrollState())
                    .padding(PaddingValues(horizontal = SizeConstants.largeIncreasedSize).plus(other = paddingValues)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        IntensityCard()
        ColorCard()
        AdBanner(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = SizeConstants.mediumSize),
                adsConfig = mediumRectangleAdsConfig,
        )
        ScheduleCard()
        ActionsCard(
                onIntensityActionClick = handleIntensityClick,
                onColorActionClick = handleColorClick,
        )
        AdBanner(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = SizeConstants.mediumSize),
                adsConfig = mediumRectangleAdsConfig,
        )
        BottomImage()
        AdBanner(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = SizeConstants.mediumSize),
                adsConfig = largeAdsConfig,
        )
    }
    // The dialog is placed outside the Column, so it is not part of the scrolling content.
    if (showAccessibilityDialog) {
        // The first lambda only closes the dialog and leaves openIntensity as it is; the next
        // click overwrites that value before it is read again.
        ShowAccessibilityDisclosure(
                { showAccessibilityDialog = false },
                {
                    showAccessibilityDialog = false
                    // The dialog is closed before the launch, so it is not still shown when the
                    // user returns and the callback runs.
                    accessibilityLauncher.launch(input = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                }
        )
    }
}
