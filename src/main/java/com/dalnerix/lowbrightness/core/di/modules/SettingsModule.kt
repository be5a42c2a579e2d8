/*
 * Registers the settings screens' dependencies in a Koin module. App-specific provider
 * implementations are bound as singletons to the toolkit library's provider interfaces. The
 * settings, general, permissions and about view models are factories that receive those providers
 * plus a DispatcherProvider. Context and DispatcherProvider must come from another module loaded
 * with this one, or Koin fails when a definition needing them is first resolved.
 */
package com.dalnerix.lowbrightness.core.di.modules

import android.content.Context

import com.dalnerix.android.libs.apptoolkit.app.about.ui.AboutViewModel
import com.dalnerix.android.libs.apptoolkit.app.permissions.ui.PermissionsViewModel
import com.dalnerix.android.libs.apptoolkit.app.permissions.utils.interfaces.PermissionsProvider
import com.dalnerix.android.libs.apptoolkit.app.settings.general.ui.GeneralSettingsViewModel
import com.dalnerix.android.libs.apptoolkit.app.settings.settings.ui.SettingsViewModel
import com.dalnerix.android.libs.apptoolkit.app.settings.utils.interfaces.SettingsProvider
import com.dalnerix.android.libs.apptoolkit.app.settings.utils.providers.AboutSettingsProvider
import com.dalnerix.android.libs.apptoolkit.app.settings.utils.providers.AdvancedSettingsProvider
import com.dalnerix.android.libs.apptoolkit.app.settings.utils.providers.BuildInfoProvider
import com.dalnerix.android.libs.apptoolkit.app.settings.utils.providers.DisplaySettingsProvider
import com.dalnerix.android.libs.apptoolkit.app.settings.utils.providers.GeneralSettingsContentProvider
import com.dalnerix.android.libs.apptoolkit.app.settings.utils.providers.PrivacySettingsProvider
import com.dalnerix.android.libs.apptoolkit.core.di.DispatcherProvider
import com.dalnerix.lowbrightness.app.settings.settings.utils.providers.AppAboutSettingsProvider
import com.dalnerix.lowbrightness.app.settings.settings.utils.providers.AppAdvancedSettingsProvider
import com.dalnerix.lowbrightness.app.settings.settings.utils.providers.AppBuildInfoProvider
import com.dalnerix.lowbrightness.app.settings.settings.utils.providers.AppDisplaySettingsProvider
import com.dalnerix.lowbrightness.app.settings.settings.utils.providers.AppPrivacySettingsProvider
import com.dalnerix.lowbrightness.app.settings.settings.utils.providers.AppSettingsProvider
import com.dalnerix.lowbrightness.app.settings.settings.utils.providers.AppSettingsScreens
import com.dalnerix.lowbrightness.app.settings.settings.utils.providers.PermissionsSettingsProvider

import org.koin.core.module.Module
import org.koin.dsl.module

val settingsModule: Module = module {
    // Bound to the interface type, so lookups must ask for SettingsProvider rather than
    // AppSettingsProvider, and every SettingsViewModel shares this one instance.
    single<SettingsProvider> { AppSettingsProvider() }
    // factory builds a new view model on every request, while the provider it receives stays
    // shared.
    factory { SettingsViewModel(get<SettingsProvider>(), get<DispatcherProvider>()) }

    // Koin creates singles lazily, so each of these providers resolves Context only when it is
    // first requested.
    single<AboutSettingsProvider> { AppAboutSettingsProvider(get<Context>()) }
    single<AdvancedSettingsProvider> { AppAdvancedSettingsProvider(get<Context>()) }
    single<DisplaySettingsProvider> { AppDisplaySettingsProvider(get<Context>()) }
    single<PrivacySettingsProvider> { AppPrivacySettingsProvider(get<Context>()) }
    single<BuildInfoProvider> { AppBuildInfoProvider(get<Context>()) }
    single { AppSettingsScreens() }
    // The five untyped get() calls are resolved from the constructor's parameter types.
    // customScreens is read from the shared AppSettingsScreens single once, when this provider is
    // first built.
    single {
        GeneralSettingsContentProvider(
            get(),
            get(),
            get(),
            get(),
            get(),
            get<AppSettingsScreens>().customScreens
        )
    }
    // Takes no injected dependencies, yet is still a factory, so each request gets a fresh
    // instance.
    factory { GeneralSettingsViewModel() }

    single<PermissionsProvider> { PermissionsSettingsProvider() }
    // Same pattern as the settings pair: one shared provider, and a fresh view model per request.
    factory { PermissionsViewModel(get<PermissionsProvider>(), get<DispatcherProvider>()) }

    // Only needs the dispatchers and does not depend on the AboutSettingsProvider registered
    // above.
    factory { AboutViewModel(get<DispatcherProvider>()) }
}
