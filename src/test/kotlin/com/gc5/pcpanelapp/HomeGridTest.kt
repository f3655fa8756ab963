/*
 * Exercises the home screen, the view editor and list reordering through the real activities and
 * the application's repositories. Tests fill webViewRepository, build MainActivity through grid so
 * that the RecyclerView has laid-out tiles, then act by clicking views or calling the touch-helper
 * callback. Results are read back from the repository or from the activity that Robolectric
 * records as started next.
 */
package com.gc5.pcpanelapp

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.gc5.pcpanelapp.activity.VIEW_ID
import com.gc5.pcpanelapp.activity.MainActivity
import com.gc5.pcpanelapp.activity.WebViewActivity
import com.gc5.pcpanelapp.repository.WebViewData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.gc5.pcpanelapp.activity.SettingsActivity
import com.gc5.pcpanelapp.activity.ViewEditorActivity
import com.gc5.pcpanelapp.helper.ViewListTouchHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class HomeGridTest {
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication

    @After
    fun stopServer() = app.apiServer.stop()

    @Test
    fun gridShowsStoredViewsAndOpensOneOnTap() {
        app.webViewRepository.add(WebViewData("Panel", "https://example.test/"))
        val (activity, recycler) = grid()
        // A view holder exists only after grid has laid out the RecyclerView, and position 0 holds
        // the first stored view.
        val tile = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Panel", tile.findViewById<android.widget.TextView>(R.id.text_gridTile_title).text.toString())
        tile.findViewById<View>(R.id.imageView_gridTile_media).performClick()
        // Tapping the tile's image starts WebViewActivity.
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun grid(): Pair<MainActivity, RecyclerView> {
        // Lets queued main-looper work, such as posted adapter updates, run before the list is
        // measured.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_webviews)
        // A measure spec of 0 is UNSPECIFIED. The explicit 1000 by 1000 layout makes the
        // RecyclerView create and bind holders, since Robolectric does no layout pass on its own.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 1000)
        return activity to recycler
    }

    @Test
    fun editorAddsNewViewAndUpdatesExistingOne() {
        val editor = Robolectric.buildActivity(ViewEditorActivity::class.java).setup().get()
        // With no VIEW_ID extra the editor creates a view: saving adds it to the repository and
        // finishes the activity.
        editor.binding.textFieldViewEditorName.setText("New")
        editor.binding.textFieldViewEditorUrl.setText("https://new.test/")
        editor.binding.fabViewEditorSave.performClick()
        val added = app.webViewRepository.list.single()
        assertEquals("https://new.test/", added.url)
        assertTrue(editor.isFinishing)

        val intent = android.content.Intent(app, ViewEditorActivity::class.java).putExtra(VIEW_ID, added.id)
        // With VIEW_ID the editor is filled from the stored view, and saving replaces it in place,
        // so the list still holds one entry, now renamed.
        val edit = Robolectric.buildActivity(ViewEditorActivity::class.java, intent).setup().get()
        assertEquals("New", edit.binding.textFieldViewEditorName.text.toString())
        edit.binding.textFieldViewEditorName.setText("Renamed")
        edit.binding.fabViewEditorSave.performClick()
        assertEquals(listOf("Renamed"), app.webViewRepository.list.map { it.name })
    }

    @Test
    fun kioskModeHidesAddAndGuardsSettingsWithPassword() {
        app.settingsRepository.kioskMode = true
        val (activity, _) = grid()
        // Kiosk mode hides the add button.
        assertFalse(activity.findViewById<View>(R.id.fab_add).isShown)
        // Opens the unlock dialog from the settings button, types the password and confirms. The
        // looper is idled so that the click's result, a snackbar or a started activity, takes
        // effect before checking.
        fun unlock(password: String) {
            activity.findViewById<View>(R.id.fab_settings).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<android.widget.EditText>(R.id.textField_dialogUnlock_password)!!.setText(password)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }
        unlock("wrong")
        // A wrong password starts nothing and shows the invalid-password snackbar, and "password"
        // opens SettingsActivity.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.kiosk_unlock_invalid_pass),
            activity.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        unlock("password")
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun draggingReordersAndPersistsTheList() {
        listOf("A", "B").forEach { app.webViewRepository.add(WebViewData(it, "https://$it.test/")) }
        val (_, recycler) = grid()
        // Moving the holder at position 0 onto position 1 swaps A and B.
        ViewListTouchHelper.ViewListTouchHelperCallback(app.webViewRepository).onMove(
            recycler, recycler.findViewHolderForAdapterPosition(0)!!, recycler.findViewHolderForAdapterPosition(1)!!)
        // The list is read back from storage, so the B, A order shows the move was saved and not
        // only shown.
        app.webViewRepository.loadPreference()
        assertEquals(listOf("B", "A"), app.webViewRepository.list.map { it.name })
    }
}
