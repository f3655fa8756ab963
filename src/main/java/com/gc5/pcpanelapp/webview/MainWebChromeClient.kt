/*
 * Handles page requests for new windows by inflating a popup WebView into the requesting view and
 * handing it back to WebView.
 */
package com.gc5.pcpanelapp.webview

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.gc5.pcpanelapp.R
import com.gc5.pcpanelapp.activity.WebViewActivity

class MainWebChromeClient(val webViewActivity: WebViewActivity) : WebChromeClient() {
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        if (resultMsg?.obj is WebView.WebViewTransport) {
            // With a non-null root, inflate attaches the layout to it and returns that root, so
            // the lookup below searches the requesting WebView's children.
            val popup = webViewActivity.layoutInflater.inflate(R.layout.view_web_popup, view)
            val newWebView = popup.findViewById<WebView>(R.id.popupWebView)
            val transport: WebView.WebViewTransport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            // Delivers the new WebView to the page; returning false instead declines the window.
            resultMsg.sendToTarget()
            return true
        }
        return false
    }
}
