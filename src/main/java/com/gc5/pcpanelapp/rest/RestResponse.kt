/*
 * Builds NanoHTTPD responses with a JSON body. Every body is serialized by one shared Gson
 * instance that drops each field named "password", so handlers can pass repository objects
 * straight in.
 */
package com.gc5.pcpanelapp.rest

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import fi.iki.elonen.NanoHTTPD

object RestResponse {
    private val passwordExclusionStrategy = object : ExclusionStrategy {
        // Matches on the field name alone, so a "password" field is skipped in any class and at
        // any nesting depth.
        override fun shouldSkipField(f: FieldAttributes?): Boolean {
            return f?.name == "password"
        }
        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    }

    private val gson = GsonBuilder()
        .addSerializationExclusionStrategy(passwordExclusionStrategy)
        .create()

    fun newResponse(status: NanoHTTPD.Response.IStatus, serializable: Any): NanoHTTPD.Response {
        // The body has a fixed length. A plain String argument such as "OK" is sent as the JSON
        // string "OK", quotes included.
        return NanoHTTPD.newFixedLengthResponse(status, "application/json", gson.toJson(serializable))
    }

    fun newOkResponse(serializable: Any): NanoHTTPD.Response {
        return newResponse(NanoHTTPD.Response.Status.OK, serializable)
    }
}
