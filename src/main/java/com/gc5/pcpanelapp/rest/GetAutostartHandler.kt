/*
 * Replies with the autostart id from the settings repository, wrapped in an object so the JSON
 * body is {"autostartId": n}.
 */
package com.gc5.pcpanelapp.rest

import com.gc5.pcpanelapp.repository.SettingsRepository

import fi.iki.elonen.NanoHTTPD

import kotlinx.serialization.Serializable

class GetAutostartHandler(val settingsRepository: SettingsRepository) : IRequestHandler {
    override fun handle(
        session: NanoHTTPD.IHTTPSession,
        routeParams: Map<String, String>?
    ): NanoHTTPD.Response {
        return RestResponse.newOkResponse(GetAutostartResponseBody(settingsRepository.autostartId))
    }

    @Serializable
    data class GetAutostartResponseBody(val autostartId: Int)
}
