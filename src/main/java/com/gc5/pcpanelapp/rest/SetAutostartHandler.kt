/*
 * Stores the autostart view id from the "id" request parameter, accepting only -1 or an id that
 * the view repository contains.
 */
package com.gc5.pcpanelapp.rest

import com.gc5.pcpanelapp.repository.SettingsRepository
import com.gc5.pcpanelapp.repository.WebViewRepository
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response.Status

class SetAutostartHandler(
    val webViewRepository: WebViewRepository,
    val settingsRepository: SettingsRepository
) : IRequestHandler {

    override fun handle(session: IHTTPSession, routeParams: Map<String, String>?): NanoHTTPD.Response {
        // Only the first value of a repeated "id" is used. A missing or non-numeric value gives
        // null and a 400 response.
        val autostartId = session.parameters["id"]?.get(0)?.toIntOrNull()

        if (autostartId == null) {
            return RestResponse.newResponse(Status.BAD_REQUEST, "Invalid or missing id parameter")
        }

        // -1 is accepted without a lookup; any other id must exist, so id=5 with no view 5 gets a
        // 400.
        if (autostartId == -1 || webViewRepository.containsId(autostartId)) {
            settingsRepository.autostartId = autostartId
            return RestResponse.newOkResponse("OK")
        }

        return RestResponse.newResponse(Status.BAD_REQUEST, "Could not find view with requested id")
    }
}
