/*
 * Keeps one reference to each support-screen composable lambda and hands it out through getters.
 * Each field is read once from the matching lambda object's content when this object is first
 * used, so repeated getter calls return the same instance rather than a new lambda.
 */
package com.dalnerix.android.libs.apptoolkit.app.support.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the support screen.
internal object ComposableSingletonsSupportScreenKt {
    /**
     * The two heading lambdas are typed for LazyItemScope, so they can only be used as lazy list
     * items; the button content needs a RowScope.
     */
    private val paidSupportTitle: @Composable LazyItemScope.() -> Unit = SupportScreenPaidSupportItemLambda.content
    private val nonPaidSupportTitle: @Composable LazyItemScope.() -> Unit = SupportScreenNonPaidSupportItemLambda.content
    private val webAdButtonContent: @Composable RowScope.() -> Unit = SupportScreenWebAdButtonLambda.content
    private val noDataContent: @Composable () -> Unit = SupportScreenNoDataLambda.content

    private val loadingContent: @Composable () -> Unit = SupportScreenLoadingLambda.content

    fun getPaidSupportTitle(): @Composable LazyItemScope.() -> Unit = paidSupportTitle

    fun getWebAdButtonContent(): @Composable RowScope.() -> Unit = webAdButtonContent

    fun getNoDataContent(): @Composable () -> Unit = noDataContent

    fun getNonPaidSupportTitle(): @Composable LazyItemScope.() -> Unit = nonPaidSupportTitle

    fun getLoadingContent(): @Composable () -> Unit = loadingContent
}
