/*
 * Base activity that applies the fullscreen setting on every resume, hiding or showing the system
 * UI around the content view. Subclasses must inject settingsRepository before onResume runs.
 */
package com.gc5.pcpanelapp.activity

import androidx.appcompat.app.AppCompatActivity
import com.gc5.pcpanelapp.repository.SettingsRepository
import com.gc5.pcpanelapp.utils.UIUtils
import javax.inject.Inject

abstract class FullscreenActivity : AppCompatActivity() {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    override fun onResume() {
        super.onResume()
        handleFullScreen()
    }

    private fun handleFullScreen() {
        if (settingsRepository.fullscreen) UIUtils.hideSystemUI(window, findViewById(android.R.id.content))
        else UIUtils.showSystemUI(window, findViewById(android.R.id.content))
    }
}
