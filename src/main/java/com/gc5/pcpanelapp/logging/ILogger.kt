/*
 * Common contract that lets loggers with different destinations be swapped.
 */
package com.gc5.pcpanelapp.logging

interface ILogger {
    fun log(message: String)
}
