/*
 * Home screen that lists the stored web views in a RecyclerView, with buttons to add a view and to
 * open settings. onCreate injects dependencies and binds the adapter, the layout manager and the
 * touch helper to the list. It then observes the repository's list flow and may open the autostart
 * view directly. onResume applies kiosk mode, rebinds the rows and refreshes both buttons, so
 * settings changed in another activity take effect on return. openViewEditor, openWebView and
 * deleteView are public entry points that take a view id.
 */
package com.gc5.pcpanelapp.activity

import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gc5.pcpanelapp.R
import com.gc5.pcpanelapp.adapter.WebViewGridAdapter
import com.gc5.pcpanelapp.application.ISMAApplication
import com.gc5.pcpanelapp.databinding.ActivityMainBinding
import com.gc5.pcpanelapp.helper.ViewListTouchHelper
import com.gc5.pcpanelapp.repository.WebViewRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : FullscreenActivity() {

    @Inject
    lateinit var gridAdapter: WebViewGridAdapter

    @Inject
    lateinit var viewListTouchHelper: ViewListTouchHelper

    @Inject
    lateinit var webViewRepository: WebViewRepository

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before any
        // lifecycle code reads them; this includes the inherited settingsRepository.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)

        // Initialize the WebView GridView
        binding.recyclerWebviews.adapter = gridAdapter
        // The layout depends on screen size; see getLayoutManager for the thresholds.
        binding.recyclerWebviews.layoutManager = getLayoutManager()
        viewListTouchHelper.attachToRecyclerView(binding.recyclerWebviews)
        // Each list that the repository emits replaces the adapter's list. Observing through
        // LiveData tied to this activity pauses delivery while the activity is stopped and ends it
        // when the activity is destroyed.
        webViewRepository.listFlow.asLiveData().observe(this) { gridAdapter.submitList(it) }

        // Initialize the "Add" button
        binding.fabAdd.setOnClickListener {
            openViewEditor()
        }

        binding.fabSettings.setOnClickListener {
            unlockSettings()
        }

        // Button state is set here for the first display and again in every onResume.
        updateFabs()

        setContentView(binding.root)
        // Runs after setContentView, so the autostart web view opens on top of an already built
        // main screen.
        autostart()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a kiosk setting changed in SettingsActivity applies as soon
        // as the user comes back.
        handleLockTask()
        // Rebinds every row even when the repository has not emitted a new list.
        binding.recyclerWebviews.adapter?.notifyDataSetChanged()
        updateFabs()
    }

    private fun handleLockTask() {
        // Lock task starts only when the app is device owner and kiosk mode is on. In every other
        // case stopLockTask is called on each resume.
        if ((application as ISMAApplication).isDeviceOwner && settingsRepository.kioskMode) {
            MainScope().launch {
                // Start the lock task after a short delay
                delay(10)
                startLockTask()
            }
        } else {
            stopLockTask()
        }
    }

    /**
     * ExtendedFloatingActionButton is not a FloatingActionButton subclass, so each check handles
     * one possible widget type from the layout. In kiosk mode the settings button shows a lock
     * icon, and the extended form collapses to its icon.
     */
    private fun updateFabs() {
        binding.fabSettings.let {
            if (it is ExtendedFloatingActionButton) {
                if (settingsRepository.kioskMode) {
                    it.icon = ResourcesCompat.getDrawable(resources, R.drawable.icon_lock_24, null)
                    it.shrink()
                } else {
                    it.icon = ResourcesCompat.getDrawable(resources, R.drawable.icon_settings_24, null)
                    it.extend()
                }
            }
            if (it is FloatingActionButton) {
                if (settingsRepository.kioskMode) it.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.icon_lock_24, null)
                )
                else it.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.icon_settings_24, null)
                )
            }
        }
        binding.fabAdd.let {
            if (it is ExtendedFloatingActionButton) {
                // The add button is visible only while canEditViews is true.
                if(settingsRepository.canEditViews) it.show()
                else it.hide()
            }
            if (it is FloatingActionButton) {
                if (settingsRepository.canEditViews) it.show()
                else it.hide()
            }
        }
    }

    private fun autostart() {
        val id = settingsRepository.autostartId
        // A negative autostartId means no autostart. A stored id that no longer exists in the
        // repository is also skipped.
        if (id >= 0 && webViewRepository.getById(id) != null) openWebView(id)
    }

    /**
     * Opens the webview editor activity
     *
     * @param id: (optional) the id of the webview to be modified, or `null` if it is to be created
     * @param transitionElement: (optional) the `View` element that starts the transition animation
     * to the new activity.
     */
    fun openViewEditor(id: Int? = null, transitionElement: View? = null) {
        val intent = Intent(this, ViewEditorActivity::class.java)
        // The extra is left out when id is null, which is how the editor is asked to create a
        // view.
        id?.let { intent.putExtra(VIEW_ID, it) }
        // let returns startActivity's Unit, which is non-null, so the plain startActivity after
        // the elvis operator runs only when transitionElement is null.
        transitionElement?.let {
            // The transition name "viewName" must match the shared element's transitionName in the
            // editor.
            val options = ActivityOptions.makeSceneTransitionAnimation(
                this,
                transitionElement,
                "viewName"
            )
            startActivity(intent, options.toBundle())
        } ?: startActivity(intent)

    }

    /**
     * Opens WebViewActivity, always passing the id as VIEW_ID. It uses the "webView"
     * shared-element name when a transition view is given.
     */
    fun openWebView(id: Int, transitionElement: View? = null) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(VIEW_ID, id)
        transitionElement?.let {
            val options = ActivityOptions.makeSceneTransitionAnimation(
                this,
                transitionElement,
                "webView"
            )
            startActivity(intent, options.toBundle())
        } ?: startActivity(intent)
    }

    fun unlockSettings() {
        // Without kiosk mode, settings open directly. With kiosk mode, the password dialog guards
        // them.
        if (!settingsRepository.kioskMode) openSettings()
        else {
            MaterialAlertDialogBuilder(this)
                .setView(R.layout.dialog_unlock_settings)
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .setPositiveButton(R.string.unlock) { dialog, _ ->
                    if (dialog !is Dialog) return@setPositiveButton
                    val textField = dialog.findViewById<TextInputEditText>(R.id.textField_dialogUnlock_password)
                    // The entered text must equal the stored password exactly. On a mismatch a
                    // snackbar is shown and the dialog still closes.
                    if (textField?.text.toString() == settingsRepository.settingsPassword) openSettings()
                    else {
                        Snackbar.make(binding.root, R.string.kiosk_unlock_invalid_pass, Snackbar.LENGTH_SHORT).show()
                    }
                }
                .show()
        }
    }

    fun openSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    fun deleteView(id: Int) {
        // The grid updates through the observed flow, not by changing the adapter here.
        webViewRepository.remove(id)
    }

    private fun getLayoutManager(): RecyclerView.LayoutManager {
        // A smallest width under 600dp gives a single-column list, for example 411dp. Larger
        // screens get a two-span grid: with screenHeightDp 800 it scrolls horizontally in two
        // rows, and with 600 it scrolls vertically in two columns.
        return if (resources.configuration.smallestScreenWidthDp < 600) LinearLayoutManager(this)
        else if (resources.configuration.screenHeightDp > 650) GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        else GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
    }
}
