/*
 * Shows the string as a short toast through appContext, which App.onCreate sets.
 */
package com.dalnerix.lowbrightness.ui.component

import android.widget.Toast
import com.dalnerix.lowbrightness.appContext

fun String.showToast() {
    Toast.makeText(appContext, this, Toast.LENGTH_SHORT).show()
}
