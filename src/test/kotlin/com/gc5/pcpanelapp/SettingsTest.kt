/*
 * Checks the settings screen: export and import through the document picker, the delay validators
 * and the categories reserved for a device owner. pick clicks a preference, takes the activity it
 * started for a result and answers it with a file URI, so each export or import runs against a
 * temporary file. Results are read from the repositories, the file text, the snackbar or whether
 * the activity is finishing.
 */
package com.gc5.pcpanelapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.preference.Preference
import com.gc5.pcpanelapp.activity.SettingsActivity
import com.gc5.pcpanelapp.fragment.SettingsFragment
import com.gc5.pcpanelapp.repository.WebViewData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication

    @After
    fun stopServer() = app.apiServer.stop()

    /**
     * A new SettingsActivity taken through the full create-to-resume setup, so its settings
     * fragment is attached.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun SettingsActivity.fragment() =
        supportFragmentManager.findFragmentById(R.id.fragment_settings) as SettingsFragment

    /** Clicks a preference and answers the document picker it starts with the given file. */
    private fun SettingsActivity.pick(key: String, file: File) {
        fragment().findPreference<Preference>(key)!!.performClick()
        // The activity the preference started for a result; the reply below is delivered as if a
        // file had been chosen there.
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Lets the work started by the result, such as writing the file or showing a snackbar,
        // finish before the caller checks anything.
        ShadowLooper.idleMainLooper()
    }

    private fun SettingsActivity.snackbarText() =
        window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()

    @Test
    fun exportAllThenImportRestoresViewsAndSettings() {
        app.webViewRepository.add(WebViewData("Panel", "https://example.test/"))
        app.settingsRepository.kioskMode = true
        val file = File.createTempFile("export", ".json")
        // export_all writes both the views and the settings; the view is then removed and kiosk
        // mode reset so that import has something to restore.
        settings().pick("export_all", file)

        app.webViewRepository.remove(app.webViewRepository.list.single().id)
        app.settingsRepository.kioskMode = false
        val activity = settings()
        activity.pick("import", file)
        assertEquals(listOf("Panel"), app.webViewRepository.list.map { it.name })
        assertTrue(app.settingsRepository.kioskMode)
        // A successful import finishes the settings activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exportWithoutViewsKeepsCurrentViewsOnImport() {
        app.webViewRepository.add(WebViewData("Old", "https://old.test/"))
        app.settingsRepository.kioskMode = true
        val file = File.createTempFile("export", ".json")
        settings().pick("export", file)
        // Plain export writes the settings, including kiosk_mode, but no views.
        assertFalse(file.readText().contains("old.test"))
        assertTrue(file.readText().contains("kiosk_mode"))

        app.webViewRepository.add(WebViewData("New", "https://new.test/"))
        settings().pick("import", file)
        // Importing a file without views keeps the current ones, including the view added after
        // the export.
        assertEquals(listOf("Old", "New"), app.webViewRepository.list.map { it.name })
    }

    @Test
    fun importOfBadJsonShowsFormatError() {
        val file = File.createTempFile("bad", ".json").apply { writeText("not json") }
        val activity = settings()
        activity.pick("import", file)
        assertEquals(activity.getString(R.string.import_dialog_error_json), activity.snackbarText())
        // Text that is not JSON shows the format-error snackbar and leaves the activity open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun delaysBelowFiveOrNotNumbersAreRejected() {
        val fragment = settings().fragment()
        for (key in listOf("top_bar_autohide_delay", "lock_delay")) {
            val preference = fragment.findPreference<Preference>(key)!!
            // For both delays, values below 5 and non-numbers are refused by the change listener,
            // while 5 itself is accepted.
            assertFalse(preference.callChangeListener("4"))
            assertFalse(preference.callChangeListener("x"))
            assertTrue(preference.callChangeListener("5"))
        }
    }

    @Test
    fun deviceOwnerOnlyCategoriesAreHiddenOtherwise() {
        val fragment = settings().fragment()
        // These categories are hidden here because this test never makes the app device owner.
        for (key in listOf("kiosk_category", "pin_category", "autoRestart_category"))
            assertFalse(fragment.findPreference<Preference>(key)!!.isVisible)
    }
}
