/*
 * Shows an AdView in Compose, set up from an AdsConfig.
 */
package com.dalnerix.android.libs.apptoolkit.core.ui.components.ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dalnerix.android.libs.apptoolkit.core.domain.model.ads.AdsConfig
import com.google.android.gms.ads.AdView

@Composable
fun AdBanner(modifier: Modifier = Modifier, adsConfig: AdsConfig) {
    // adsConfig is read only in factory, which runs once per view, so a new config passed later
    // does not reach an existing AdView.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            AdView(context).apply {
                setAdSize(adsConfig.adSize)
                setAdUnitId(adsConfig.adUnitId)
            }
        },
    )
}
