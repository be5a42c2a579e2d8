/*
 * Hosts AboutFragment as the activity's whole content.
 */
package com.dalnerix.lowbrightness.ui.about

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, AboutFragment()).commit()
        }
    }
}
