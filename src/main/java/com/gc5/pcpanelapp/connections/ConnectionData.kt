package com.gc5.pcpanelapp.connections

import kotlin.text.Regex

class ConnectionData(val name: String) {
    fun clone() : ConnectionData {
        val clone = ConnectionData(this.name)
        clone.url = this.url
        clone.user = this.user
        clone.password = this.password
        clone.color = this.color
        clone.autoStart = this.autoStart
        clone.pin = this.pin
        return clone
    }

    /**
     * Two instances with the same name are equal even when url, user or other fields differ, which
     * matches hashCode using only the name.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ConnectionData) {
             other.name == name
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    // Normalizes the value to protocol://host:port/path, filling in a missing protocol or port
    var url: String = "https://"
        set(value) {
            // find returns null when no host character matches (for example on an empty string),
            // and the !! then throws.
            val match = urlRegex.find(value)!!

            // Group 2 is the bare protocol, 3 the host, 5 the port digits and 6 the path, because
            // groups 1 and 4 wrap the optional "://" and ":port" parts.
            var protocol = match.groupValues[2]
            val domain = match.groupValues[3]
            var port = match.groupValues[5]
            val path = match.groupValues[6]

            when {
                protocol=="http" && port.isEmpty() -> {
                    port = "80"
                }
                protocol=="https" && port.isEmpty() -> {
                    port = "443"
                }
                protocol.isEmpty() && port == "80" -> {
                    protocol = "http"
                }
                protocol.isEmpty() && port == "443" -> {
                    protocol = "https"
                }
                protocol.isEmpty() && port.isEmpty() -> {
                    protocol = "https"
                    port = "443"
                }
                protocol.isEmpty() -> {
                    protocol = "https"
                }

            }
            field =  "${protocol}://${domain}:${port}/$path"
        }


    var user: String = ""
    var password: String = ""
    var pin: String = ""
    var autoStart: Boolean = false
    var color: Int = 0

    companion object {
        val urlRegex = Regex("((https|http):\\/\\/)?([^:\\/]+)(:(\\d+))?\\/?([^?]*)")
    }

}
