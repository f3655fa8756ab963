/*
 * Runs a NanoHTTPD server on port 5580 that, while it is being constructed, loads a BKS keystore
 * from raw resources, switches itself to TLS with it, and registers the REST routes. serve asks
 * the router for a handler by URI and method and passes it the captured route parameters. A
 * request with no matching route falls back to the base class's serve.
 */
package com.gc5.pcpanelapp.rest

import android.app.Application
import com.gc5.pcpanelapp.R
import com.gc5.pcpanelapp.repository.SettingsRepository
import com.gc5.pcpanelapp.repository.WebViewRepository
import fi.iki.elonen.NanoHTTPD
import java.io.InputStream
import java.security.KeyStore
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

@Singleton
open class Server @Inject constructor(
    application: Application,
    webViewRepository: WebViewRepository,
    settingsRepository: SettingsRepository
) : NanoHTTPD(5580) {

    /**
     * This must stay above the init block, because Kotlin runs property initializers and init
     * blocks in declaration order. Placed below, router would still be null when setRoute is
     * called.
     */
    val router: Router = Router()

    init {
        val keystore = application.resources.openRawResource(R.raw.keystore)
        enableHTTPS(keystore, "KEYSTORE_PASSWORD_PLACEHOLDER", "KEY_PASSWORD_PLACEHOLDER")

        router.setRoute("/list", Method.GET, ListHandler(webViewRepository))

        router.setRoute("/autostart", Method.GET, GetAutostartHandler(settingsRepository))
        router.setRoute(
            "/autostart",
            Method.POST,
            SetAutostartHandler(webViewRepository, settingsRepository)
        )

        router.setRoute("/view", Method.POST, AddViewHandler(webViewRepository))
        // The three "/view/{id}" routes share a path but are separate keys because their methods
        // differ.
        router.setRoute("/view/{id}", Method.GET, GetViewHandler(webViewRepository))
        router.setRoute("/view/{id}", Method.PUT, UpdateViewHandler(webViewRepository))
        router.setRoute("/view/{id}", Method.DELETE, DeleteViewHandler(webViewRepository))

        router.setRoute("/unlock", Method.POST, UnlockHandler(settingsRepository))
    }

    /**
     * The one keystore supplies both the server's key, through the key managers, and the trust
     * anchors. Passing null for SecureRandom lets SSLContext use its default, and passing null to
     * makeSecure sets no explicit protocol list.
     */
    fun enableHTTPS(keystore: InputStream, keyStorePass: String, keyPass: String) {
        val keyStore = KeyStore.getInstance("BKS")
        keyStore.load(keystore, keyStorePass.toCharArray())

        val keyManagerFactory = KeyManagerFactory.getInstance("X509")
        keyManagerFactory.init(keyStore, keyPass.toCharArray())

        val trustManagerFactory = TrustManagerFactory.getInstance("X509")
        trustManagerFactory.init(keyStore)

        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(
            keyManagerFactory.keyManagers,
            trustManagerFactory.trustManagers,
            null
        )

        makeSecure(sslContext.serverSocketFactory, null)
    }

    /**
     * A null session, or a URI and method pair with no route, goes to super.serve.
     */
    override fun serve(session: IHTTPSession?): Response {
        if (session != null) {
            val (handler, routeParams) = router.getHandler(session.uri, session.method)

            if (handler != null) {
                return handler.handle(session, routeParams)
            }
        }

        return super.serve(session)
    }
}
