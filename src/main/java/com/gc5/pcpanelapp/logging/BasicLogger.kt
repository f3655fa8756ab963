/*
 * Writes each message to Logcat at debug level under the tag iSMA.
 */
package com.gc5.pcpanelapp.logging

import android.util.Log

class BasicLogger : ILogger {
    override fun log(message: String) {
        Log.d("iSMA", message)
    }
}
