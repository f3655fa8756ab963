/*
 * Shows icons in a PopupMenu and pads each visible icon with 8dp on both sides.
 */
package com.gc5.pcpanelapp.utils

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.util.TypedValue
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu

object MenuUtils {
    fun enableIcons(popupMenu: PopupMenu, context: Context) {
        // Only a MenuBuilder-backed menu is changed; any other Menu is left without icons.
        val menu = popupMenu.menu
        //noinspection RestrictedApi
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
            // 8dp in whole pixels, e.g. 16 at density 2.0.
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8.0f,
                context.resources.displayMetrics
            ).toInt()
            for (item in menu.visibleItems) {
                if (item.icon != null) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        item.icon = InsetDrawable(item.icon, px, 0, px, 0)
                    } else {
                        // On API 21 and below the width is forced to the height plus both insets,
                        // e.g. a 24px-tall icon with 16px insets reports 56, which assumes a
                        // square icon.
                        item.icon = object : InsetDrawable(item.icon, px, 0, px, 0) {
                            override fun getIntrinsicWidth(): Int {
                                return intrinsicHeight + px + px
                            }
                        }
                    }
                }
            }
        }
    }
}
