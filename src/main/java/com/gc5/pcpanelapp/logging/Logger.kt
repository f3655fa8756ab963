/*
 * Static entry point that forwards every message to one shared BasicLogger.
 */
package com.gc5.pcpanelapp.logging

class Logger {
    companion object {
        val logger = BasicLogger()

        fun log(message: String) {
            logger.log(message)
        }
    }
}
