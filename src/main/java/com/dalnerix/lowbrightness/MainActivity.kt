/*
 * Single-activity Compose entry that shows BrightnessScreen inside a Material theme and a
 * Scaffold.
 */
package com.dalnerix.lowbrightness

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import com.dalnerix.lowbrightness.app.brightness.ui.BrightnessScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                // The Scaffold's paddingValues go to BrightnessScreen so its content can keep
                // clear of the Scaffold's insets.
                Scaffold { paddingValues ->
                    BrightnessScreen(paddingValues = paddingValues)
                }
            }
        }
    }
}
