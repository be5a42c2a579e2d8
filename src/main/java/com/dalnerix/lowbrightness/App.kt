package com.dalnerix.lowbrightness

import android.app.Application
import android.content.Context
import com.dalnerix.android.libs.apptoolkit.core.domain.model.ads.AdsConfig
import com.google.android.gms.ads.AdSize
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Set once in App.onCreate; read by the shared-preferences helpers.
 */
lateinit var appContext: Context

/**
 * Both configs share one ad unit id and differ only in size; the qualifier name picks one when it
 * is injected.
 */
val adsModule = module {
    single(qualifier = named(name = "banner_medium_rectangle")) {
        AdsConfig(adUnitId = "ca-app-pub-3940256099942544/6300978111", adSize = AdSize.MEDIUM_RECTANGLE)
    }
    single(qualifier = named(name = "large_banner")) {
        AdsConfig(adUnitId = "ca-app-pub-3940256099942544/6300978111", adSize = AdSize.LARGE_BANNER)
    }
}

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first in onCreate, so the global is set before the shared-preferences helpers
        // or showToast can read it.
        appContext = applicationContext
        // A process may create more than one Application (e.g. in tests), so any earlier Koin is stopped.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(adsModule)
        }
    }
}
