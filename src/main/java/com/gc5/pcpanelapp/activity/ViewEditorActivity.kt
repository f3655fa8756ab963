/*
 * Edits one stored web view entry, or creates a new one, in a fullscreen screen. onCreate loads
 * the entry whose id comes in the intent extras, wires the listeners, fills the fields and hides
 * the PIN options unless the application reports device-owner status. On save, readFields builds a
 * WebViewData from the widgets, and the repository either updates the loaded entry or adds a new
 * one before the activity closes. The nullable webViewData field decides between edit mode and
 * create mode.
 */
package com.gc5.pcpanelapp.activity

import android.os.Bundle
import android.view.View
import com.gc5.pcpanelapp.application.ISMAApplication
import com.gc5.pcpanelapp.databinding.ActivityVieweditorBinding
import com.gc5.pcpanelapp.repository.WebViewData
import com.gc5.pcpanelapp.repository.WebViewRepository
import dagger.android.AndroidInjection
import javax.inject.Inject

class ViewEditorActivity : FullscreenActivity() {

    @Inject
    lateinit var webViewRepository: WebViewRepository

    lateinit var binding: ActivityVieweditorBinding
    private var webViewData: WebViewData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that webViewRepository is set before checkIntent
        // reads from it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        binding = ActivityVieweditorBinding.inflate(layoutInflater)

        // The visibility updates run first, and the checkbox listeners are bound before
        // populateFields. A checkbox that populateFields switches on or off therefore re-runs its
        // visibility update.
        checkIntent()
        updateAutologinFieldsVisibility()
        updatePinFieldVisibility()

        bindBackButton()
        bindAutologinCheckBox()
        bindPinCheckBox()
        bindSaveButton()

        linkColorPickerBars()

        populateFields()

        // This runs after the visibility updates, so its GONE settings stay in effect for both PIN
        // views.
        if (!(application as ISMAApplication).isDeviceOwner)
            hidePinOptions()

        setContentView(binding.root)
    }

    private fun checkIntent() {
        // id is null only when the intent has no extras at all; a Bundle without this key gives 0
        // instead.
        val id = intent.extras?.getInt(VIEW_ID)
        if (id != null)
            webViewData = webViewRepository.getById(id)
    }

    private fun populateFields() {
        // A new entry starts from a blank WebViewData with empty name and url. Its other fields
        // take the constructor defaults.
        val data = webViewData ?: WebViewData("", "")
        binding.textFieldViewEditorName.setText(data.name)
        binding.textFieldViewEditorUrl.setText(data.url)
        binding.textFieldViewEditorLogin.setText(data.login)
        binding.textFieldViewEditorPassword.setText(data.password)
        binding.textFieldViewEditorPin.setText(data.pin)
        binding.checkBoxViewEditorAutologin.isChecked = data.enableAutologin
        binding.checkBoxViewEditorPin.isChecked = data.enablePin
        // The picker's current colour and its old centre colour both start at the stored colour.
        binding.colorPickerViewEditor.color = data.color
        binding.colorPickerViewEditor.setOldCenterColor(data.color)
    }

    private fun bindBackButton() {
        binding.toolbarViewEditor.setNavigationOnClickListener { finish() }
    }

    private fun bindSaveButton() {
        binding.fabViewEditorSave.setOnClickListener {
            // A loaded entry means edit mode, so the entry is updated; otherwise a new one is
            // added.
            if (webViewData != null)
                webViewRepository.update(readFields())
            else
                webViewRepository.add(readFields())
            finish()
        }
    }

    private fun bindAutologinCheckBox() {
        binding.checkBoxViewEditorAutologin.setOnCheckedChangeListener { _, _ ->
            updateAutologinFieldsVisibility()
        }
    }

    private fun bindPinCheckBox() {
        binding.checkBoxViewEditorPin.setOnCheckedChangeListener { _, _ ->
            updatePinFieldVisibility()
        }
    }

    private fun linkColorPickerBars() {
        binding.colorPickerViewEditor.addSaturationBar(binding.saturationBarViewEditor)
        binding.colorPickerViewEditor.addValueBar(binding.valueBarViewEditor);
    }

    private fun updateAutologinFieldsVisibility() {
        // GONE also removes the fields' layout space, which INVISIBLE would keep.
        val visibility = if (binding.checkBoxViewEditorAutologin.isChecked) View.VISIBLE else View.GONE
        binding.textInputLayoutViewEditorLogin.visibility = visibility
        binding.textInputLayoutViewEditorPassword.visibility = visibility
    }

    private fun updatePinFieldVisibility() {
        val visibility = if (binding.checkBoxViewEditorPin.isChecked) View.VISIBLE else View.GONE
        binding.textInputLayoutViewEditorPin.visibility = visibility
    }

    private fun readFields(): WebViewData {
        // The id is copied from the loaded entry so that update targets it; a new entry gets 0.
        return WebViewData(
                name = binding.textFieldViewEditorName.text.toString(),
                url = binding.textFieldViewEditorUrl.text.toString(),
                login = binding.textFieldViewEditorLogin.text.toString(),
                password = binding.textFieldViewEditorPassword.text.toString(),
                pin = binding.textFieldViewEditorPin.text.toString(),
                enableAutologin = binding.checkBoxViewEditorAutologin.isChecked,
                enablePin = binding.checkBoxViewEditorPin.isChecked,
                color = binding.colorPickerViewEditor.color,
                id = webViewData?.id ?: 0
        )
    }

    private fun hidePinOptions() {
        binding.checkBoxViewEditorPin.visibility = View.GONE
        binding.textInputLayoutViewEditorPin.visibility = View.GONE
    }
}
