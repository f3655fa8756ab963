/*
 * Toggles immersive mode by hiding or showing the status and navigation bars together.
 */
package com.gc5.pcpanelapp.utils

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object UIUtils {
    fun hideSystemUI(window: Window, rootContainer: View) {
        // Lets content draw under the bar areas so the layout fills the screen while the bars are
        // hidden.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, rootContainer).let { controller ->
            controller.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            // A swipe from the edge shows the bars briefly; they hide again without another call.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    fun showSystemUI(window: Window, rootContainer: View) {
        // Restores inset fitting so content is laid out between the bars again.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, rootContainer)
            .show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
    }
}
