/*
 * Turns kiosk mode off when the first "password" parameter equals the stored settings password;
 * otherwise it answers 401.
 */
package com.gc5.pcpanelapp.rest

import com.gc5.pcpanelapp.repository.SettingsRepository
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession

class UnlockHandler(val settings: SettingsRepository) : IRequestHandler {
    override fun handle(session: IHTTPSession, routeParams: Map<String, String>?): NanoHTTPD.Response {
        if (session.parameters["password"]?.get(0) != settings.settingsPassword) {
            return RestResponse.newResponse(NanoHTTPD.Response.Status.UNAUTHORIZED, "Wrong password")
        }
        settings.kioskMode = false
        return NanoHTTPD.newFixedLengthResponse("OK")
    }
}
