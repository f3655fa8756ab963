/*
 * Drives the HTTP API that TestApplication starts, over HTTPS on port 5580 of the loopback
 * address, and checks both the replies and the repositories behind them. Each test sends requests
 * through call, then reads webViewRepository or settingsRepository directly to confirm what the
 * server changed or left alone. The server is stopped after every test so that the next test's
 * application can start it again.
 */
package com.gc5.pcpanelapp

import com.gc5.pcpanelapp.repository.WebViewData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URL
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class ApiTest {
    /**
     * Evaluated on each access, so it returns the application Robolectric built for the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication

    @After
    fun stopServer() = app.apiServer.stop()

    /** Calls the running API over HTTPS, trusting the certificate the app ships; gives status and body. */
    private fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
        // Trust comes from the BKS keystore in the app's raw resources, so the TLS handshake
        // accepts the certificate the server presents.
        val trust = KeyStore.getInstance("BKS")
        app.resources.openRawResource(R.raw.keystore).use { trust.load(it, "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray()) }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }
        val connection = URL("https://127.0.0.1:5580$path").openConnection() as HttpsURLConnection
        connection.sslSocketFactory = SSLContext.getInstance("TLS").apply { init(null, factory.trustManagers, null) }.socketFactory
        connection.hostnameVerifier = javax.net.ssl.HostnameVerifier { _, _ -> true }
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Replies with status 400 or above carry their body on errorStream, and reading
        // inputStream would throw for them, so the text of 401 and 404 replies can still be
        // compared.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.bufferedReader().use { it.readText() }
    }

    @Test
    fun apiAddsListsUpdatesAutostartsAndDeletesViews() {
        // The reply carries the new id, matched against the only stored view; the stored view
        // keeps the password while the list reply must not contain it.
        val (_, added) = call("POST", "/view", """{"name":"Api","url":"https://api.test/","password":"secret"}""")
        val id = app.webViewRepository.list.single().id
        assertEquals("""{"newId":$id}""", added)
        assertEquals("secret", app.webViewRepository.getById(id)!!.password)
        val (_, list) = call("GET", "/list")
        assertTrue(list.contains("\"Api\""))
        assertFalse(list.contains("secret"))

        assertEquals(200, call("PUT", "/view/$id", """{"name":"Renamed","url":"https://api.test/"}""").first)
        assertTrue(call("GET", "/view/$id").second.contains("\"Renamed\""))

        // Autostart takes the id as a query parameter and reports it back under autostartId.
        assertEquals(200, call("POST", "/autostart?id=$id").first)
        assertEquals("""{"autostartId":$id}""", call("GET", "/autostart").second)

        assertEquals(200, call("DELETE", "/view/$id").first)
        assertTrue(app.webViewRepository.list.isEmpty())
    }

    @Test
    fun unlockLeavesKioskModeOnlyWithThePassword() {
        app.settingsRepository.kioskMode = true
        // Kiosk mode survives a missing and a wrong password, both answered with 401, and is
        // turned off only by the right one.
        assertEquals(401, call("POST", "/unlock").first)
        assertEquals(401, call("POST", "/unlock?password=wrong").first)
        assertTrue(app.settingsRepository.kioskMode)
        assertEquals(200, call("POST", "/unlock?password=password").first)
        assertFalse(app.settingsRepository.kioskMode)
    }

    @Test
    fun missingViewsAndBadRequestsAreRefused() {
        app.webViewRepository.add(WebViewData("Panel", "https://example.test/"))
        for (method in listOf("GET", "DELETE"))
            // GET and DELETE of an unknown id both answer 404 with a JSON string body.
            assertEquals(404 to "\"Requested view was not found\"", call(method, "/view/999"))
        assertEquals(404, call("PUT", "/view/999", "{}").first)
        assertEquals(400 to "\"Invalid request body\"", call("POST", "/view", "not json"))
        assertEquals(400 to "\"Invalid request body\"", call("PUT", "/view/0", "not json"))
        // An unknown or missing autostart id is 400, not 404, and the final count shows that none
        // of these requests added or removed the one stored view.
        assertEquals(400, call("POST", "/autostart?id=999").first)
        assertEquals(400, call("POST", "/autostart").first)
        assertEquals(1, app.webViewRepository.list.size)
    }
}
