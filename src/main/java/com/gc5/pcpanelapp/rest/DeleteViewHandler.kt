/*
 * Deletes the view whose id comes from the "id" route parameter. It replies "OK", or NOT_FOUND
 * when the repository has no view with that id.
 */
package com.gc5.pcpanelapp.rest

import com.gc5.pcpanelapp.repository.WebViewRepository

import fi.iki.elonen.NanoHTTPD

class DeleteViewHandler(val webViewRepository: WebViewRepository) : IRequestHandler {
    override fun handle(
        session: NanoHTTPD.IHTTPSession,
        routeParams: Map<String, String>?
    ): NanoHTTPD.Response {
        // A missing or non-numeric id becomes -1, which then goes through the containsId check
        // like any other id.
        val id = (routeParams?.get("id") ?: "").toIntOrNull() ?: -1
        return if (webViewRepository.containsId(id)) {
            webViewRepository.remove(id)
            RestResponse.newOkResponse("OK")
        } else {
            RestResponse.newResponse(
                NanoHTTPD.Response.Status.NOT_FOUND,
                "Requested view was not found")
        }
    }
}
