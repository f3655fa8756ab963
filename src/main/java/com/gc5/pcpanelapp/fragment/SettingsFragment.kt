/*
 * Inflates the settings XML and then attaches behaviour to individual preferences by key. Delay
 * fields get numeric input and validation, the password field is masked, the about entry gets a
 * version suffix, and TimePickerPreference opens a 24-hour picker. Export and import use document
 * pickers whose results go to the hosting SettingsActivity. Kiosk, PIN and auto-restart categories
 * are hidden unless the application reports device ownership, and auto-restart is also hidden
 * below API 24.
 */
package com.gc5.pcpanelapp.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.gc5.pcpanelapp.R
import com.gc5.pcpanelapp.activity.SettingsActivity
import com.gc5.pcpanelapp.application.ISMAApplication
import com.gc5.pcpanelapp.preference.TimePickerPreference
import com.gc5.pcpanelapp.repository.ExportData
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must run before the config and bind calls, because they look up preferences that
        // only exist once the resource is inflated.
        setPreferencesFromResource(R.xml.settings, rootKey)

        configToolbarHideDelayPreference()
        configKioskPasswordPreference()
        configLockDelayPreference()
        configAboutPreference()
        bindExportPreference()
        bindExportAllPreference()
        bindImportPreference()



        // Hiding the kiosk categories also hides auto-restart, so on such devices the API check
        // below has no further effect.
        if (!(activity?.application as ISMAApplication).isDeviceOwner)
            hideAllKioskPreferences()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            hideAutoRestartCategory()
    }

    /**
     * TimePickerPreference is intercepted here because the default handling would open the
     * standard preference dialog instead.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if(preference is TimePickerPreference) {
            openTimePicker(preference)
        } else
            super.onDisplayPreferenceDialog(preference)
    }

    private fun openTimePicker(preference: TimePickerPreference) {

        val time = preference.getTime()

        // The picker opens at the stored time, which is split into hours and minutes.
        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(time.hours)
            .setMinute(time.minutes)
            .build()
        timePicker.addOnPositiveButtonClickListener {
          // The time is saved as minutes from midnight, so 13:45 becomes 13*60+45 = 825. Nothing
          // is saved when the picker is dismissed without confirming.
          preference.persistMinutesFromMidnight(timePicker.hour*60+timePicker.minute)
        }
        timePicker.show(childFragmentManager, "TimePickerFragment")
    }


    private fun configToolbarHideDelayPreference() {
        val p = preferenceManager.findPreference<EditTextPreference>("top_bar_autohide_delay")
        p?.setOnBindEditTextListener {

            it.inputType = InputType.TYPE_CLASS_NUMBER
            it.keyListener = DigitsKeyListener.getInstance("0123456789")
        }
        // If the listener returns false, the new value is rejected and the old value is kept.
        p?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener{ _, newValue ->
            minimalNumericValueRequirement(newValue, 5)

        }
    }

    private fun configLockDelayPreference() {
        val p = preferenceManager.findPreference<EditTextPreference>("lock_delay")
        p?.setOnBindEditTextListener {

            it.inputType = InputType.TYPE_CLASS_NUMBER
            it.keyListener = DigitsKeyListener.getInstance("0123456789")
        }

        p?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener{ _, newValue ->
            minimalNumericValueRequirement(newValue, 5)

        }
    }

    /**
     * Worked values: "3" gives false, "abc" fails to parse and gives false, "10" gives true. Any
     * non-String value is rejected.
     */
    private fun minimalNumericValueRequirement(newValue: Any?, minimalValue: Int) : Boolean {
        return if (newValue is String) {
            val num = newValue.toIntOrNull() ?: return false
            num >= minimalValue
        } else false
    }



    private fun configKioskPasswordPreference() {
       val p = preferenceManager.findPreference<EditTextPreference>("admin_password")
        p?.setOnBindEditTextListener {

            // Masks the typed characters in the edit dialog. Only input handling changes, not how
            // the value is stored.
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            it.transformationMethod = PasswordTransformationMethod.getInstance()
        }

    }


    private fun configAboutPreference() {
        val p = preferenceManager.findPreference<Preference>("about_preference")
        val activity = activity;

        if (activity is Context && p != null){
            val pkgInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            // Appends the app's versionName to whatever title the XML gives this entry.
            p.title = "${p.title} ${pkgInfo.versionName}"
        }
    }



    private fun hideAllKioskPreferences() {
        hideKioskCategory()
        hidePinLockCategory()
        hideAutoRestartCategory()

    }

    private fun bindExportPreference() {

        // registerForActivityResult must be called before the fragment reaches STARTED. Calling it
        // from onCreatePreferences meets that rule. The callback receives null when the user
        // cancels.
        val pushSaveDocument = registerForActivityResult(ActivityResultContracts.CreateDocument()) {
            it?.let {
                 // All current shared preferences are passed with flag false. The export_all
                 // handler passes true.
                 val exportData = ExportData.buildInstance(preferenceManager.sharedPreferences?.all!!, false)
                 (activity as SettingsActivity).saveExportFile(exportData, it)
            }
        }

        preferenceManager.findPreference<Preference>("export")?.let {

            it.setOnPreferenceClickListener {
                // This is the suggested file name, which the user can change in the system picker.
                pushSaveDocument.launch("iSMA_export.json")
                true;
            }
        }
    }

    private fun bindExportAllPreference() {

        val pushSaveDocument = registerForActivityResult(ActivityResultContracts.CreateDocument()) {
            it?.let {
                // This is the same flow as bindExportPreference except for the true flag passed to
                // ExportData.buildInstance.
                val exportData = ExportData.buildInstance(preferenceManager.sharedPreferences?.all!!, true)
                (activity as SettingsActivity).saveExportFile(exportData, it)
            }
        }

        preferenceManager.findPreference<Preference>("export_all")?.let {

            it.setOnPreferenceClickListener {
                pushSaveDocument.launch("iSMA_export.json")
                true
            }
        }
    }

    private fun bindImportPreference() {
        // The chosen document's URI is passed to SettingsActivity.importFile. A cancelled pick
        // yields null and is ignored.
        val pushOpenDocument = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            it?.let {
                (activity as SettingsActivity).importFile(it)
            }
        }
        preferenceManager.findPreference<Preference>("import")?.let {
            it.setOnPreferenceClickListener {
                pushOpenDocument.launch(arrayOf("*/*"))
                true;
            }
        }
    }


    /**
     * Hiding only sets visibility, so the category's stored values stay untouched.
     */
    private fun hideAutoRestartCategory() {
        val c = preferenceManager.findPreference<PreferenceCategory>("autoRestart_category")
        c?.isVisible = false
    }

    private fun hidePinLockCategory() {
        val c = preferenceManager.findPreference<PreferenceCategory>("pin_category")
        c?.isVisible = false
    }

    private fun hideKioskCategory() {
        val c = preferenceManager.findPreference<PreferenceCategory>("kiosk_category")
        c?.isVisible = false
    }
}
