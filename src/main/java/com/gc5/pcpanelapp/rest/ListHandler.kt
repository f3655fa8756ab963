/*
 * Replies with the repository's whole view list as JSON. The list goes through RestResponse, so
 * fields named "password" are left out.
 */
package com.gc5.pcpanelapp.rest

import com.gc5.pcpanelapp.repository.WebViewRepository

import fi.iki.elonen.NanoHTTPD

class ListHandler(val webViewRepository: WebViewRepository) : IRequestHandler {
    override fun handle(
        session: NanoHTTPD.IHTTPSession,
        routeParams: Map<String, String>?
    ): NanoHTTPD.Response {
        return RestResponse.newOkResponse(webViewRepository.list)
    }
}
