package com.dalnerix.lowbrightness.ui.startup

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalnerix.lowbrightness.R
import consent.ConsentFormHost
import consent.ConsentInfo
import startup.CallbackDispatcher
import startup.ConsentFormListener
import startup.StartupClickListener

/**
 * The launcher: asks for ad consent, then links to the privacy policy and on to [com.dalnerix.lowbrightness.MainActivity].
 */
class StartupActivity : AppCompatActivity() {
    lateinit var consentInformation: ConsentInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
        // !! makes a missing view fail in onCreate; one listener class serves both views, told
        // apart by 0 and 1.
        findViewById<View>(R.id.privacy_policy)!!.setOnClickListener(StartupClickListener(this, 0))
        findViewById<View>(R.id.continue_button)!!.setOnClickListener(StartupClickListener(this, 1))
        consentInformation = ConsentInfo(this)
        // The consent form is loaded only from the update callback, once the consent info request
        // has answered.
        consentInformation.requestUpdate {
            ConsentFormHost.load(this, ConsentFormListener(this), CallbackDispatcher(0))
        }
    }

    /**
     * Every end of the consent flow comes here through ConsentDismisser; the flow is then over.
     */
    fun onConsentFlowFinished() {
        // Lives in the companion, so the value lasts for the process rather than the activity and
        // a recreated activity still sees 1.
        launchState = 1
    }

    companion object {
        /** 1 once the consent flow has finished in this process. */
        @JvmField
        var launchState = 0
    }
}
