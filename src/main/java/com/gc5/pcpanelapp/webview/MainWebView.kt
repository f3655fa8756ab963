/*
 * Preconfigured WebView that relays page-finished and page-error events to registered load
 * listeners, where a null error means success. Suspending helpers run small scripts to detect page
 * state. Navigation overrides skip certain back entries and jump to the site root.
 */
package com.gc5.pcpanelapp.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MainWebView(context: Context, attributes: AttributeSet) : WebView(context, attributes) {
    interface WebViewLoadListener {
        fun onPageLoaded(view: MainWebView, error: WebResourceError?)
    }

    /**
     * Skipped in layout previews, where no WebViewClient or settings apply.
     */
    init {
        if (!isInEditMode) {
            webViewClient = MainWebViewClient()
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.setSupportMultipleWindows(true)
        }
    }

    private var loadProgress = 100

    private val listeners = arrayListOf<WebViewLoadListener>()

    /**
     * These are public hooks, not overrides, so whatever owns the page callbacks must call them
     * for listeners to fire.
     */
    fun onPageFinished() {
        notifyPageLoadedListeners(null)
    }

    fun onReceivedError(error: WebResourceError?) {
        notifyPageLoadedListeners(error)
    }

    fun addPageLoadedListener(listener: WebViewLoadListener) {
        listeners.add(listener)
    }

    fun removePageLoadedListener(listener: WebViewLoadListener) {
        listeners.remove(listener)
    }

    /**
     * Suspends until the script's result arrives; WebView returns it as JSON text, so only the
     * exact string "true" counts.
     */
    suspend fun isOnLogin(): Boolean {
        return suspendCoroutine { cont ->
            evaluateJavascript("(function() { return typeof checkFail != 'undefined'; })();") { output: String ->
                cont.resume(output == "true")
            }
        }
    }

    suspend fun isLoggedIn(): Boolean {
        return suspendCoroutine { cont ->
            evaluateJavascript("(function() { return typeof niagara != 'undefined'; })();") { output: String ->
                cont.resume(output == "true")
            }
        }
    }

    private fun notifyPageLoadedListeners(error: WebResourceError?) {
        listeners.toList().forEach {
            it.onPageLoaded(this, error)
        }
    }

    override fun goBack() {
        if (canGoBackOrForward(-1)) {
            val list = copyBackForwardList()
            val previousItem = list.getItemAtIndex(list.currentIndex - 1)
            // Refuses to step back onto an entry ending in /prelogin or /user; the call then does
            // nothing.
            if (!previousItem.url.endsWith("/prelogin") && !previousItem.url.endsWith("/user")) {
                super.goBack()
            }
        }
    }

    fun home() {
        val split = url!!.split("/")
        loadUrl("${split[0]}//${split[2]}/")
    }
}
