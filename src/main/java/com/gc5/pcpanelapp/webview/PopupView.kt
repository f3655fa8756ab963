/*
 * Root of view_web_popup: shows the popup page's title, removes itself on close and moves when its
 * handle is dragged.
 */
package com.gc5.pcpanelapp.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.gc5.pcpanelapp.databinding.ViewWebPopupBinding

/**
 * Has only the (Context, AttributeSet) constructor, the one layout inflation calls, so its
 * children exist and are bound only once onFinishInflate runs.
 */
class PopupView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Raw screen position of the previous touch event on the handle; each move adds the difference
     * to the view's translation.
     */
    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = ViewWebPopupBinding.bind(this)
        binding.popupWebView.settings.javaScriptEnabled = true
        binding.popupWebView.webViewClient = object : WebViewClient() {
            // The URL is shown while the page loads and is replaced by the page title, or the URL
            // again if the title is null, once it finishes.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.popupTitle.text = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.popupTitle.text = view?.title ?: url
            }
        }
        binding.closePopupButton.setOnClickListener {
            // The web view is destroyed before the popup detaches itself from whatever parent
            // holds it.
            binding.popupWebView.destroy()
            (parent as? ViewGroup)?.removeView(this)
        }
        // Raw coordinates are screen-based, so moving the view does not shift the reference: a
        // finger going from rawX 100 to 130 adds 30 to translationX. The last position is stored
        // on every event, ACTION_DOWN included, so the first move measures from the finger-down
        // point, and returning true keeps the rest of the gesture coming here.
        binding.popupHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                translationX += event.rawX - lastX
                translationY += event.rawY - lastY
            }
            lastX = event.rawX
            lastY = event.rawY
            true
        }
    }
}
