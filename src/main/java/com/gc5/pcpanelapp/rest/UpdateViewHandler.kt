/*
 * Replaces a stored view with JSON read from the request body. It reads exactly content-length
 * bytes, decodes them as WebViewData and forces the id to the one in the route. A missing or
 * non-numeric route id becomes -1, which the containsId check then handles.
 */
package com.gc5.pcpanelapp.rest

import com.gc5.pcpanelapp.repository.WebViewData
import com.gc5.pcpanelapp.repository.WebViewRepository
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response.Status
import java.io.DataInputStream
import java.io.IOException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class UpdateViewHandler(val webViewRepository: WebViewRepository) : IRequestHandler {
    override fun handle(session: IHTTPSession, routeParams: Map<String, String>?): NanoHTTPD.Response {
        val viewId = routeParams?.get("id")?.toIntOrNull() ?: -1

        if (webViewRepository.containsId(viewId)) {

            try {
                val contentLength = session.headers["content-length"]?.toInt() ?: 0
                val buffer = ByteArray(contentLength)
                // readFully blocks until the buffer is full. A body that ends early raises
                // EOFException, an IOException, which produces the 400 below.
                DataInputStream(session.inputStream).readFully(buffer)

                val requestBodyJson = buffer.toString(Charsets.UTF_8)
                val webViewData = Json.decodeFromString<WebViewData>(requestBodyJson)
                // Any id in the body is overridden, so a body with id 3 sent to /view/7 updates
                // view 7.
                val modifiedWebViewData = webViewData.copy(id = viewId)

                webViewRepository.update(modifiedWebViewData)

                return RestResponse.newOkResponse("OK")
            } catch (ex: IOException) {
                return RestResponse.newResponse(Status.BAD_REQUEST, "Error occurred while reading request body")
            } catch (ex: SerializationException) {
                return RestResponse.newResponse(Status.BAD_REQUEST, "Invalid request body")
            }
        }

        return RestResponse.newResponse(Status.NOT_FOUND, "Requested view was not found")
    }
}
