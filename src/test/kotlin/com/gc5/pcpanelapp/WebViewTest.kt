/*
 * Checks WebViewActivity on Robolectric's shadow WebView: loading, toolbar actions, popups,
 * autologin, its retry and the PIN lock. open stores the given data, passes the new id as VIEW_ID
 * and takes the activity through setup. Page events are fired by hand through pageFinished or
 * shadow callbacks, and idle runs the work the activity posts in reply. Results are read from the
 * shadow's records of loaded URLs, evaluated scripts and calls.
 */
package com.gc5.pcpanelapp

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.WebView
import com.gc5.pcpanelapp.activity.VIEW_ID
import com.gc5.pcpanelapp.activity.WebViewActivity
import com.gc5.pcpanelapp.repository.WebViewData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class WebViewTest {
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication

    @After
    fun stopServer() = app.apiServer.stop()

    /**
     * The id returned by add is the one the activity looks up, so every test opens exactly the
     * view it created.
     */
    private fun open(data: WebViewData) = Robolectric.buildActivity(
        WebViewActivity::class.java,
        Intent(app, WebViewActivity::class.java)
            .putExtra(VIEW_ID, app.webViewRepository.add(data))
    ).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Calls the installed client's onPageFinished directly with the view's current URL, standing
     * in for a page finishing to load.
     */
    private fun pageFinished(view: WebView) = shadowOf(view).webViewClient.onPageFinished(view, view.url)

    @Test
    fun loadsUrlToolbarActsAndStopClearsCache() {
        val controller = open(WebViewData("Panel", "https://example.test/"))
        val binding = controller.get().binding
        val web = shadowOf(binding.mainWebView)
        assertEquals("https://example.test/", web.lastLoadedUrl)
        // Without autologin the loading screen is gone as soon as the page starts.
        assertEquals(View.GONE, binding.frameLayoutWebViewLoadingScreen.visibility)
        val menu = binding.toolbar.toolbarWebView.menu
        web.pushEntryToHistory("https://example.test/")
        web.pushEntryToHistory("https://example.test/other")
        // Two history entries and one step back leave a forward entry, so the forward action has
        // somewhere to go.
        binding.mainWebView.goBackOrForward(-1)
        menu.performIdentifierAction(R.id.refresh, 0)
        menu.performIdentifierAction(R.id.forward, 0)
        menu.performIdentifierAction(R.id.home, 0)
        assertEquals(1, web.reloadInvocations)
        assertEquals(1, web.goForwardInvocations)
        // Refresh reloads once, forward goes forward once, and home loads the stored URL again.
        assertEquals("https://example.test/", web.lastLoadedUrl)
        controller.stop()
        // Stopping the activity clears the web view's cache.
        assertTrue(web.wasClearCacheCalled())
    }

    @Test
    fun popupShowsPageAndCloses() {
        val binding = open(WebViewData("Panel", "https://example.test/")).get().binding
        // The message carries a WebViewTransport, which onCreateWindow fills with the popup's web
        // view.
        val message = Message.obtain(Handler(Looper.getMainLooper()))
        message.obj = binding.mainWebView.WebViewTransport()
        // onCreateWindow returns true and places a popup inside the main web view, found there by
        // id.
        assertTrue(shadowOf(binding.mainWebView).webChromeClient!!.onCreateWindow(binding.mainWebView, false, true, message))
        val popupWebView = binding.mainWebView.findViewById<WebView>(R.id.popupWebView)
        assertEquals(popupWebView, (message.obj as WebView.WebViewTransport).webView)
        // Makes the shadow run the client's page callbacks on each load, so loadUrl below reaches
        // PopupView's title updates.
        shadowOf(popupWebView).performSuccessfulPageLoadClientCallbacks()
        popupWebView.loadUrl("https://example.test/popup")
        idle()
        val title = binding.mainWebView.findViewById<android.widget.TextView>(R.id.popupTitle)
        // The popup's title ends up showing the loaded popup URL.
        assertEquals("https://example.test/popup", title.text.toString())
        binding.mainWebView.findViewById<View>(R.id.closePopupButton).performClick()
        // Closing removes the popup from the main web view.
        assertNull(binding.mainWebView.findViewById(R.id.popupWebView))
    }

    @Test
    fun autologinFillsScriptAndHidesLoadingScreenOnSuccess() {
        val binding = open(WebViewData("Panel", "https://example.test/", enableAutologin = true,
            login = "ann", password = "p@ss")).get().binding
        val web = shadowOf(binding.mainWebView)
        // With autologin the loading screen stays up while the script runs.
        assertEquals(View.VISIBLE, binding.frameLayoutWebViewLoadingScreen.visibility)
        pageFinished(binding.mainWebView)
        idle()
        assertTrue(web.lastEvaluatedJavascript.contains("login.value = 'ann'"))
        assertTrue(web.lastEvaluatedJavascript.contains("password.value = 'p\\u0040ss'"))
        // A "false" result, followed by another finished page, makes the script run again.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("false")
        idle()
        pageFinished(binding.mainWebView)
        idle()
        web.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        idle()
        // A "true" result alone does not hide the loading screen; only the next finished page
        // does.
        assertEquals(View.VISIBLE, binding.frameLayoutWebViewLoadingScreen.visibility)
        pageFinished(binding.mainWebView)
        assertEquals(View.GONE, binding.frameLayoutWebViewLoadingScreen.visibility)
    }

    @Test
    fun failedAutologinRetriesUntilTheScreenStops() {
        val controller = open(WebViewData("Panel", "https://example.test/", enableAutologin = true))
        val web = controller.get().binding.mainWebView
        // Leaves the stored URL as if the login had failed. Within 32 s of looper time the
        // activity loads the view's URL again.
        web.loadUrl("about:blank")
        shadowOf(Looper.getMainLooper()).idleFor(32, TimeUnit.SECONDS)
        assertEquals("https://example.test/", shadowOf(web).lastLoadedUrl)
        controller.stop()
        web.loadUrl("about:blank")
        shadowOf(Looper.getMainLooper()).idleFor(64, TimeUnit.SECONDS)
        // Once the activity is stopped, 64 s pass with no retry, so about:blank stays the last
        // loaded URL.
        assertEquals("about:blank", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun wrongPinKeepsLockAndRightPinOpens() {
        val binding = open(WebViewData("Panel", "https://example.test/", enablePin = true, pin = "12")).get().binding
        val lock = binding.pinUnlockView.screenLockView
        assertEquals(View.VISIBLE, lock.visibility)
        lock.findViewById<View>(R.id.pin_1).performClick()
        // With pin "12", entering 1 then 3 keeps the lock shown.
        lock.findViewById<View>(R.id.pin_3).performClick()
        assertEquals(View.VISIBLE, lock.visibility)
        // Back removes the 3; entering 2 completes "12" and hides the lock.
        lock.findViewById<View>(R.id.pin_back).performClick()
        lock.findViewById<View>(R.id.pin_2).performClick()
        assertEquals(View.GONE, lock.visibility)
    }
}
