package com.gc5.pcpanelapp.rest

import fi.iki.elonen.NanoHTTPD

/**
 * Represents a 'mapping' for processing specific REST requests to this app
 */
data class Route(
    /**
     * path: the URI of this route
     */
    val path: String,
    /**
     * method: the corresponding HTTP method required to use this route
     */
    val method: NanoHTTPD.Method?,
    /**
     * pathParams: a list of the dynamic parameter names
     */
    val pathParams: List<String>
)
