/*
 * Logs a web view in by filling a script template with escaped credentials and running it after
 * each page load until the script reports success. A page-load listener races a 30-second watchdog
 * coroutine. Success removes the listener, cancels the watchdog and calls postLoginCallback. A
 * load error or the timeout removes the listener and calls errorCallback. The template is read
 * once from a raw resource when the singleton is built.
 */
package com.gc5.pcpanelapp.autologin

import android.app.Application
import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebView

import com.gc5.pcpanelapp.R
import com.gc5.pcpanelapp.repository.WebViewData
import com.gc5.pcpanelapp.webview.MainWebView

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class Autologin @Inject constructor(application: Application) {
    val scriptTemplate: String = loadLoginScript(application)

    private fun safeJobCancel(job: Job?) {
        job?.cancel()
    }

    private suspend fun runScript(webView: WebView, script: String): Boolean {
        // Turns the evaluateJavascript callback into a suspend result. Only the JSON text "false"
        // counts as failure, so a script returning undefined yields "null" and counts as success.
        return suspendCoroutine { continuation ->
            webView.evaluateJavascript(script) { s ->
                continuation.resume(s != "false")
            }
        }
    }

    fun queueAutologin(
        webView: MainWebView,
        data: WebViewData,
        postLoginCallback: (() -> Unit)?,
        errorCallback: (() -> Unit)?
    ) {
        // String.format fills the template with login then password, so the template needs two
        // string placeholders in that order, and any literal percent sign must be written %%.
        val script = String.format(
            scriptTemplate,
            escapeForJsString(data.login),
            escapeForJsString(data.password)
        )
        var watchdog: Job? = null

        //Subscribed for page load events
        val listener: MainWebView.WebViewLoadListener = object : MainWebView.WebViewLoadListener {
            override fun onPageLoaded(view: MainWebView, error: WebResourceError?) {
                val self = this

                if (error != null) {
                    webView.removePageLoadedListener(self)
                    safeJobCancel(watchdog)
                    errorCallback?.invoke()
                } else {
                    // On a "false" result the listener stays registered and retries on the next
                    // page load, until the watchdog fires.
                    MainScope().launch {
                        if (runScript(webView, script)) {
                            webView.removePageLoadedListener(self)
                            safeJobCancel(watchdog)
                            postLoginCallback?.invoke()
                        }
                    }
                }
            }
        }

        webView.addPageLoadedListener(listener)

        //If the login does not succeed within 30 seconds,
        // the watchdog stops listening and reports an error
        watchdog = MainScope().launch {
            delay(30000)
            webView.removePageLoadedListener(listener)
            errorCallback?.invoke()
        }
    }

    private fun escapeForJsString(value: String?): String {
        // Gives the bare text null, unquoted. Whether that is a JS null depends on how the
        // template places it.
        if (value == null) return "null"
        val sb = StringBuilder(value.length)
        for (c in value) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == ' ') {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.code))
            }
        }
        return sb.toString()
    }

    private fun loadLoginScript(context: Context): String =
        context.resources.openRawResource(R.raw.login_script)
            .bufferedReader().use { it.readText() }

}
