/*
 * Handles a request to add a view. It reads the request body up to the declared content length,
 * decodes it as JSON into WebViewData, stores it through the repository and replies with the new
 * id. Read and decoding failures come back as BAD_REQUEST responses instead of escaping as
 * exceptions.
 */
package com.gc5.pcpanelapp.rest

import com.gc5.pcpanelapp.repository.WebViewData
import com.gc5.pcpanelapp.repository.WebViewRepository

import fi.iki.elonen.NanoHTTPD

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class AddViewHandler(val webViewRepository: WebViewRepository) : IRequestHandler {
    override fun handle(session: NanoHTTPD.IHTTPSession, routeParams: Map<String, String>?): NanoHTTPD.Response {
        return try {
            // A missing content-length header counts as 0, so nothing is read and an empty string
            // goes to the decoder.
            val contentLength = (session.headers["content-length"])?.toInt() ?: 0
            if (contentLength < 0) {
                return RestResponse.newResponse(
                    NanoHTTPD.Response.Status.BAD_REQUEST,
                    "Invalid request body")
            }
            val data = readBody(session.inputStream, contentLength)

            val webViewData = Json.decodeFromString<WebViewData>(String(data, Charsets.UTF_8))
            val newId = webViewRepository.add(webViewData)

            RestResponse.newOkResponse(AddViewResponseBody(newId))
        } catch (e: IOException) {
            RestResponse.newResponse(
                NanoHTTPD.Response.Status.BAD_REQUEST,
                "Error occurred while reading request body")
        } catch (e: SerializationException) {
            RestResponse.newResponse(
                NanoHTTPD.Response.Status.BAD_REQUEST,
                "Invalid request body")
        }
    }

    /**
     * Reads at most length bytes in chunks of up to 8192 and stops early if the stream ends, so
     * the result can be shorter than length. For example, length 10000 takes reads of up to 8192
     * and then up to 1808 bytes.
     */
    private fun readBody(input: InputStream, length: Int): ByteArray {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        var remaining = length
        while (remaining > 0) {
            // Each read asks for no more than the remaining byte count, so bytes past the declared
            // length are never read.
            val n = input.read(buffer, 0, minOf(buffer.size, remaining))
            if (n < 0) break
            out.write(buffer, 0, n)
            remaining -= n
        }
        return out.toByteArray()
    }

    /**
     * RestResponse serializes this with Gson using field names, so the body is {"newId": n}.
     */
    @Serializable
    data class AddViewResponseBody(val newId: Int)
}
