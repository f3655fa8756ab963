package com.gc5.pcpanelapp.activity

import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError

import androidx.core.view.GestureDetectorCompat

import com.gc5.pcpanelapp.R
import com.gc5.pcpanelapp.autologin.Autologin
import com.gc5.pcpanelapp.databinding.ActivityWebviewBinding
import com.gc5.pcpanelapp.gesturehandler.WebViewActivityGestureDetectorHandler
import com.gc5.pcpanelapp.repository.WebViewData
import com.gc5.pcpanelapp.repository.WebViewRepository
import com.gc5.pcpanelapp.ui.lock.PinInputListener
import com.gc5.pcpanelapp.webview.MainWebChromeClient
import com.gc5.pcpanelapp.webview.MainWebView

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity that houses a [MainWebView].
 */
class WebViewActivity : FullscreenActivity(), WebViewActivityGestureDetectorHandler.AppGestureListener {
    /**
     * View binding, inflated in onCreate before any helper that touches views runs; every other
     * method reads views through it.
     */
    lateinit var binding: ActivityWebviewBinding
    /**
     * Chosen in fetchViewData from the intent's view id. It supplies the start URL, the autologin
     * switch and the PIN settings read by the rest of the activity.
     */
    lateinit var webViewData: WebViewData
    lateinit var gestureDetector: GestureDetectorCompat
    /**
     * Pending auto-hide of the toolbar. It is cancelled before each restart, so at most one hide
     * is ever waiting.
     */
    var hideToolbarJob: Job? = null
    /**
     * Pending auto-lock, cancelled and replaced the same way. onStop also cancels it so a stopped
     * activity does not lock later.
     */
    var screenLockJob: Job? = null
    /**
     * Runs the autologin retries. onStop cancels it and puts a new one in place, so a retry that a
     * stopped screen's failure asks for never runs, and onStart's autologin uses the new scope.
     */
    var autologinScope = MainScope()

    @Inject
    lateinit var autologin: Autologin
    @Inject
    lateinit var webViewRepository: WebViewRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected repositories are ready for
        // fetchViewData and for anything the superclass triggers.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityWebviewBinding.inflate(layoutInflater)

        setupGestureDetection()
        bindNavButton()
        bindWebButtons()
        // The view data must be loaded here because onStart reads webViewData.url and the lock
        // settings right away.
        fetchViewData()
        setupPinUnlock()

        // Setup webview
        binding.mainWebView.webChromeClient = MainWebChromeClient(this)
        // Content is set last, once gestures, toolbar handlers and the lock listener are already
        // attached to the inflated views.
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Startup with a loading screen since there is no web page loaded yet, so display the loading screen and show
        // lock screen if webview is locked
        binding.frameLayoutWebViewLoadingScreen.visibility = View.VISIBLE
        // Runs on every start, so returning to the activity asks for the PIN again whenever a PIN
        // is configured.
        showLockScreen()

        restartHideToolbarDelay() // Re-enable toolbar timeout

        autologin()
        // Autologin is queued before the load starts, so its callbacks can react to this page
        // load.
        binding.mainWebView.loadUrl(webViewData.url)
    }

    override fun onStop() {
        super.onStop()
        // The toolbar timer is left running here. The lock timer and autologin retries are cancelled.
        cancelScreenLockDelay()
        autologinScope.cancel()
        autologinScope = MainScope()

        // Purges cookies, cache, etc
        resetWebView()
    }

    /**
     * Any touch or key event restarts both countdowns, so locking and hiding happen only after a
     * full period with no input.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        // Restart screen lock timeout since there was some user movement
        restartScreenLockDelay()
        restartHideToolbarDelay()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Allow gesture detector to handle motion events
        return if (gestureDetector.onTouchEvent(ev)) {
            true  // Gesture was handled, prevent further propagation
        } else {
            super.dispatchTouchEvent(ev) // Only call super if the gesture wasn't handled
        }
    }

    override fun onCloseToolbarGesture() {
        closeToolbar()
    }

    override fun onOpenToolbarGesture() {
        openToolbar()
    }

    override fun onBackPressed() {
        if (binding.mainWebView.canGoBack()) {
            binding.mainWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun resetWebView() {
        // Clear cache data
        binding.mainWebView.clearCache(true)

        // Clear cookies
        val cookieManager = CookieManager.getInstance()
        // Removal is asynchronous and the null callback ignores its result. flush then writes the
        // cookie store to persistent storage.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    private fun setupGestureDetection() {
        val display: Display =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                // From API R onward the display comes from the activity itself. The older
                // defaultDisplay call is used below that level.
                this.display!!
            else
                windowManager.defaultDisplay

        val gestureHandler = WebViewActivityGestureDetectorHandler(display)
            .apply { addAppGestureListener(this@WebViewActivity) }
        gestureDetector = GestureDetectorCompat(this, gestureHandler)
    }

    private fun bindNavButton() {
        // Bind the nav (back) button
        binding.toolbar.toolbarWebView.setNavigationOnClickListener {
            // Calls the superclass directly, skipping this class's onBackPressed. The nav button
            // therefore leaves the activity even when the web view has history.
            super.onBackPressed()
        }
    }

    private fun bindWebButtons() {
        binding.toolbar.toolbarWebView.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.back -> {
                    binding.mainWebView.goBack()
                    true
                }
                R.id.forward -> {
                    binding.mainWebView.goForward()
                    true
                }
                R.id.home -> {
                    binding.mainWebView.loadUrl(webViewData.url)
                    true
                }
                R.id.refresh -> {
                    binding.mainWebView.reload()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Gets the web view object for this instance of the activity from the database, or generate a blank one to avoid
     * impossible errors.
     */
    private fun fetchViewData() {
        // getInt gives null only when the intent has no extras. If extras exist but lack this key,
        // it yields 0, which is then looked up like any id.
        val id = intent.extras?.getInt(VIEW_ID)
        if (id != null) {
            webViewData = webViewRepository.getById(id)
                ?: WebViewData("No View", "")
        }
    }

    /**
     * Run autologin logic if enabled. If there is no autologin, set the loading screen to gone.
     * Autologin will also set the loading screen to gone. If there is an error while logging in
     * (or timeout), a retry will be enqueued with a slight delay, and the current caches,
     * cookies, and etc will be reset.
     */
    private fun autologin() {
        if (webViewData.enableAutologin) {
            val retryScope = autologinScope
            autologin.queueAutologin(binding.mainWebView,
                webViewData,
                {
                    // The listener removes itself after the first page load, so the loading screen
                    // is hidden once per successful autologin.
                    binding.mainWebView.addPageLoadedListener(object : MainWebView.WebViewLoadListener {
                        override fun onPageLoaded(view: MainWebView, error: WebResourceError?) {
                            binding.frameLayoutWebViewLoadingScreen.visibility = View.GONE
                            binding.mainWebView.removePageLoadedListener(this)
                        }
                    })
                },
                {
                    // On failure, waits 2000 ms, clears cache and cookies, queues autologin again
                    // and reloads the start URL. Each further failure repeats this cycle until the
                    // screen stops.
                    retryScope.launch {
                        delay(2000)
                        resetWebView()
                        autologin()
                        binding.mainWebView.loadUrl(webViewData.url)
                    }
                }
            )
        } else {
            binding.frameLayoutWebViewLoadingScreen.visibility = View.GONE
        }
    }

    private fun setupPinUnlock() {
        binding.pinUnlockView.screenLockView.addPinInputListener(object : PinInputListener {
            override fun onViewBack() {
                // nothing
            }

            override fun onPinInput(input: String) {
                // Only an exact match unlocks. A wrong entry leaves the lock visible and its input
                // untouched, and clear() runs only after a correct PIN.
                if (input == webViewData.pin) {
                    binding.pinUnlockView.screenLockView.visibility = View.GONE
                    binding.pinUnlockView.screenLockView.clear()
                }
            }
        })
    }

    private fun cancelScreenLockDelay() {
        screenLockJob?.cancel()
    }

    private fun cancelHideToolbarDelay() {
        hideToolbarJob?.cancel()
    }

    private fun restartScreenLockDelay() {
        cancelScreenLockDelay()
        screenLockJob = MainScope().launch {

            // The autoLock flag is read after the wait, so a change to it during the countdown
            // still takes effect.
            delay(settingsRepository.screenLockDelay)
            if (settingsRepository.autoLock) {
                showLockScreen()
            }
        }
    }

    private fun restartHideToolbarDelay() {
        cancelHideToolbarDelay()
        hideToolbarJob = MainScope().launch {
            delay(settingsRepository.hideToolbarDelay)
            if (settingsRepository.autoHideToolbar) {
                closeToolbar()
            }
        }
    }

    private fun showLockScreen() {
        // The lock is shown only when PIN locking is enabled and a PIN is set. Otherwise it is
        // explicitly hidden, which also undoes a lock left from earlier.
        if (webViewData.enablePin && webViewData.pin.isNotEmpty()) {
            binding.pinUnlockView.screenLockView.visibility = View.VISIBLE
        } else {
            binding.pinUnlockView.screenLockView.visibility = View.GONE
        }
    }

    private fun closeToolbar() {
        // GONE rather than INVISIBLE, so the toolbar gives up its layout space while hidden.
        binding.toolbar.toolbarWebView.visibility = View.GONE
    }

    private fun openToolbar() {
        binding.toolbar.toolbarWebView.visibility = View.VISIBLE
    }
}
