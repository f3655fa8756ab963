/*
 * Settings screen that also exports and imports app data as JSON through content URIs.
 * saveExportFile serialises an ExportData with kotlinx.serialization and writes it to the chosen
 * URI. importFile decodes ExportData from a URI and writes it into the default shared preferences
 * file. It then makes WebViewRepository reload and closes the screen. Both report their outcome
 * with snackbars.
 */
package com.gc5.pcpanelapp.activity

import android.net.Uri
import android.os.Bundle
import com.gc5.pcpanelapp.R
import com.gc5.pcpanelapp.databinding.ActivitySettingsBinding
import com.gc5.pcpanelapp.repository.ExportData
import com.gc5.pcpanelapp.repository.WebViewRepository
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonIOException
import dagger.android.AndroidInjection
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SettingsActivity : FullscreenActivity() {

    lateinit var binding: ActivitySettingsBinding

    @Inject lateinit var webViewRepository: WebViewRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so settingsRepository and webViewRepository are
        // set before the base class or any fragment uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)

        // Bind the back navigation arrow of the toolbar
        bindBackButton()

        setContentView(binding.root)
    }

    private fun bindBackButton() {
        binding.toolbarSettings.setNavigationOnClickListener {
            finish()
        }
    }

    fun saveExportFile(data: ExportData, uri: Uri) {
        try {
            // Only IOException is caught and shown as an error snackbar. Exceptions raised while
            // encoding propagate to the caller.
            val exportDataJson = Json.encodeToString(data)
            val outputStream = contentResolver.openOutputStream(uri)
            BufferedWriter(OutputStreamWriter(outputStream)).use { bw ->
                bw.write(exportDataJson)
                bw.flush()
            }
            Snackbar.make(binding.root, R.string.export_dialog_success, Snackbar.LENGTH_SHORT).show()
        } catch (e: IOException) {
            Snackbar.make(binding.root, R.string.export_dialog_error, Snackbar.LENGTH_LONG).show()
        }
    }

    fun importFile(uri: Uri) {
        try {
            val json = contentResolver.openInputStream(uri)
                ?.bufferedReader()
                ?.use { it.readText() } ?: "{}"
            val importData = Json.decodeFromString<ExportData>(json)

            // Import the data into the shared preferences.
            val pref = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
            importData.importToSharedPrefs(pref)
            // Reloads the repository from preferences so it reflects the imported values.
            webViewRepository.loadPreference() // Reload repository preferences

            // Display success message and return to previous screen
            Snackbar.make(binding.root, R.string.import_dialog_success, Snackbar.LENGTH_SHORT).show()
            finish()
        } catch (e: Exception) {
            // I/O failures and Gson IO errors show the I/O message, and a SerializationException
            // shows the format message. Any other exception is rethrown unchanged.
            if (e is IOException || e is JsonIOException) Snackbar.make(binding.root, R.string.import_dialog_error_io, Snackbar.LENGTH_LONG).show()
            else if (e is SerializationException) Snackbar.make(binding.root, R.string.import_dialog_error_json, Snackbar.LENGTH_LONG).show()
            else throw (e)
        }
    }
}
