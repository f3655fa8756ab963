/*
 * Contract for route handlers: they take the session and any path parameters and return the full
 * response.
 */
package com.gc5.pcpanelapp.rest

import fi.iki.elonen.NanoHTTPD

interface IRequestHandler {
    fun handle(session: NanoHTTPD.IHTTPSession, routeParams: Map<String, String>? = null): NanoHTTPD.Response
}
