/*
 * Lets the user reorder list items by dragging in any direction and keeps the repository's order
 * in step with the adapter. Swiping is disabled because the swipe-direction flag is zero.
 */
package com.gc5.pcpanelapp.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gc5.pcpanelapp.repository.WebViewRepository
import javax.inject.Inject

class ViewListTouchHelper @Inject constructor(
    webViewRepository: WebViewRepository
) : ItemTouchHelper(ViewListTouchHelperCallback(webViewRepository)) {

    class ViewListTouchHelperCallback(
        val webViewRepository: WebViewRepository
    ) : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
        0
    ) {


        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {

            // The repository order changes first, then the adapter is notified with the same two
            // positions, so both record the same move.
            webViewRepository.moveElement(
                fromIndex = viewHolder.bindingAdapterPosition,
                toIndex = target.bindingAdapterPosition
            )

            viewHolder.bindingAdapter?.notifyItemMoved(
                viewHolder.bindingAdapterPosition,
                target.bindingAdapterPosition
            )

            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            //Do nothing
        }
    }
}
