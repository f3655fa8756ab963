/*
 * Owns the page callbacks of a MainWebView and relays page-finished and received-error to its
 * hooks, so that the view's load listeners fire.
 */
package com.gc5.pcpanelapp.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MainWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        (view as? MainWebView)?.onPageFinished()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        (view as? MainWebView)?.onReceivedError(error)
    }
}
