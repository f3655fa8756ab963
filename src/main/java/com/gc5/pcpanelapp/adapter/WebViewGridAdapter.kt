/*
 * Shows each WebViewData as a tile in a RecyclerView grid, and diffs list updates by id.
 * onBindViewHolder reads the autostart id and the edit permission from SettingsRepository before
 * each bind. The holder sends taps and popup menu choices back through its adapter, either to the
 * lazily injected MainActivity or to setAutostart. Autostart state lives only in the repository,
 * so setAutostart rewrites it and then asks the grid to rebind the affected tiles so their badge
 * and menu match.
 */
package com.gc5.pcpanelapp.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gc5.pcpanelapp.R
import com.gc5.pcpanelapp.activity.MainActivity
import com.gc5.pcpanelapp.databinding.GridTileBinding
import com.gc5.pcpanelapp.repository.SettingsRepository
import com.gc5.pcpanelapp.repository.WebViewData
import com.gc5.pcpanelapp.scope.ActivityScope
import com.gc5.pcpanelapp.utils.MenuUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.Lazy
import javax.inject.Inject

@ActivityScope
class WebViewGridAdapter @Inject constructor() : ListAdapter<WebViewData, WebViewGridAdapter.GridViewHolder>(GridDiffUtilItemCallback()) {
    /**
     * Wrapped in Dagger's Lazy, so MainActivity is obtained only when a tile action first calls
     * get().
     */
    @Inject
    lateinit var mainActivity: Lazy<MainActivity>

    @Inject
    lateinit var settingsRepository: SettingsRepository

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val binding = GridTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val webViewData = getItem(position)
        // Must be set before bind, because bind reads it for the badge and openMenu later reads it
        // to choose which autostart item to hide.
        holder.autostart = settingsRepository.autostartId == webViewData.id
        holder.bind(webViewData, settingsRepository.canEditViews)
    }

    /**
     * Stores the new autostart id, then rebinds the tile that held the old id and the tile with
     * the new id. For example, moving autostart from 3 to 7 refreshes both the tile for 3 and the
     * tile for 7.
     */
    private fun setAutostart(id: Int) {
        val prevId = settingsRepository.autostartId
        settingsRepository.autostartId = id
        val prevIndex = currentList.indexOfFirst { it.id == prevId }
        if (prevIndex >= 0) {
            notifyItemChanged(prevIndex)
        }
        // A negative id means autostart was cleared, so only the previous tile needs rebinding.
        if (id >= 0) {
            val index = currentList.indexOfFirst { it.id == id }
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
    }

    class GridViewHolder(private val gridTileBinding: GridTileBinding) : RecyclerView.ViewHolder(gridTileBinding.root) {
        /**
         * Holders are reused, so the adapter overwrites this flag on every bind rather than
         * relying on its old value.
         */
        var autostart: Boolean = false

        fun bind(webViewData: WebViewData, canEditView: Boolean) {
            gridTileBinding.content.textGridTileTitle.text = webViewData.name
            gridTileBinding.content.imageViewGridTileMedia.background = ColorDrawable(webViewData.color)
            // Listeners are reassigned on each bind so a recycled holder acts on the item it
            // currently shows, not one it showed before.
            gridTileBinding.content.imageViewGridTileMedia.setOnClickListener {
                openWebView(webViewData.id)
            }
            gridTileBinding.content.buttonGridTileMenu.setOnClickListener {
                openMenu(it, webViewData)
            }
            // With editing off, the menu button is gone, so edit, delete and autostart cannot be
            // reached from the tile.
            if (canEditView) {
                gridTileBinding.content.buttonGridTileMenu.visibility = View.VISIBLE
            } else {
                gridTileBinding.content.buttonGridTileMenu.visibility = View.GONE
            }
            if (autostart) {
                gridTileBinding.content.buttonGridTileAutostart.visibility = View.VISIBLE
            } else {
                gridTileBinding.content.buttonGridTileAutostart.visibility = View.GONE
            }
        }

        private fun openMenu(buttonView: View, webViewData: WebViewData) {
            val popupMenu = PopupMenu(buttonView.context, buttonView)
            popupMenu.menuInflater.inflate(R.menu.grid_tile_menu, popupMenu.menu)

            // Force icons visible
            val context = buttonView.context
            MenuUtils.enableIcons(popupMenu, context)

            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_webview_edit -> {
                        openViewEditor(webViewData.id)
                    }
                    R.id.menu_webview_delete -> {
                        deleteViewDialog(webViewData.id, webViewData.name)
                    }
                    R.id.menu_webview_autostart_enable -> {
                        enableAutostart(webViewData.id)
                    }
                    R.id.menu_webview_autostart_disable -> {
                        disableAutostart()
                    }
                }
                // Every click is reported as handled, including item ids not matched above.
                true
            }

            // Exactly one of the two autostart items stays visible, the one that toggles the
            // tile's current state.
            if (autostart){
                popupMenu.menu.findItem(R.id.menu_webview_autostart_enable).isVisible = false
            } else {
                popupMenu.menu.findItem(R.id.menu_webview_autostart_disable).isVisible = false
            }
            popupMenu.show()
        }

        /**
         * The holder reaches its adapter through bindingAdapter, then passes this tile's title
         * view along with the id.
         */
        private fun openViewEditor(id: Int) {
            (bindingAdapter as WebViewGridAdapter).mainActivity.get()
                .openViewEditor(id, gridTileBinding.root.findViewById(R.id.text_gridTile_title))
        }

        private fun openWebView(id: Int) {
            (bindingAdapter as WebViewGridAdapter).mainActivity.get()
                .openWebView(id, gridTileBinding.root.findViewById(R.id.imageView_gridTile_media))
        }

        private fun deleteViewDialog(id: Int, name: String) {
            val activity = (bindingAdapter as WebViewGridAdapter).mainActivity.get()
            val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog)
            val message = activity.resources.getString(R.string.connection_delete_dialog_confirmation, name)
            builder.setMessage(message)
            // Cancel only dismisses the dialog. The view is deleted solely from the positive
            // button.
            builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            }
            builder.setPositiveButton(R.string.connection_menu_delete) { _, _ ->
                activity.deleteView(id)
            }
            builder.show()
        }

        private fun enableAutostart(id: Int) {
            (bindingAdapter as WebViewGridAdapter).setAutostart(id)
        }

        /**
         * Passing -1 clears autostart. setAutostart then refreshes only the tile that previously
         * held it.
         */
        private fun disableAutostart() {
            (bindingAdapter as WebViewGridAdapter).setAutostart(-1)
        }
    }

    /**
     * Items count as the same entry when their ids match, and a tile is rebound only when equals
     * reports that the data changed.
     */
    private class GridDiffUtilItemCallback : DiffUtil.ItemCallback<WebViewData>() {
        override fun areItemsTheSame(oldItem: WebViewData, newItem: WebViewData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: WebViewData, newItem: WebViewData): Boolean {
            return oldItem == newItem
        }

    }
}
