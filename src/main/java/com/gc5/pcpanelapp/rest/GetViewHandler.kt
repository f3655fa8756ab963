/*
 * Returns one stored view, looked up by the "id" route parameter, as JSON. It replies NOT_FOUND
 * when there is no match.
 */
package com.gc5.pcpanelapp.rest

import com.gc5.pcpanelapp.repository.WebViewRepository

import fi.iki.elonen.NanoHTTPD

class GetViewHandler(val webViewRepository: WebViewRepository) : IRequestHandler {
    override fun handle(
        session: NanoHTTPD.IHTTPSession,
        routeParams: Map<String, String>?
    ): NanoHTTPD.Response {
        // A missing or non-numeric id becomes -1 and is passed to getById. A null result leads to
        // the NOT_FOUND branch.
        val webViewData = webViewRepository.getById((routeParams?.get("id") ?: "").toIntOrNull() ?: -1)
        return if (webViewData != null) {
            RestResponse.newOkResponse(webViewData)
        } else {
            RestResponse.newResponse(
                NanoHTTPD.Response.Status.NOT_FOUND,
                "Requested view was not found")
        }
    }
}
