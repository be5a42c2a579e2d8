/*
 * Pairs an ad unit id with the AdSize that an AdBanner is given.
 */
package com.dalnerix.android.libs.apptoolkit.core.domain.model.ads

import com.google.android.gms.ads.AdSize

data class AdsConfig(val adUnitId: String, val adSize: AdSize)
