/*
 * Serializable entry for one saved web page: name, URL, optional login and PIN settings, colour,
 * and repository-assigned id.
 */
package com.gc5.pcpanelapp.repository

import kotlinx.serialization.Serializable

@Serializable
data class WebViewData(
    val name: String,
    val url: String,

    val enableAutologin: Boolean = false,
    val login: String = "",
    val password: String = "",
    val color: Int = 0xFF0071CE.toInt(),

    val enablePin: Boolean = false,
    val pin: String = "",

    val id: Int = 0,
)
