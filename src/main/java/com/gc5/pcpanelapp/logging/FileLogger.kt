/*
 * Appends each message as one line to a log file on external storage, prefixed with the local date
 * and time, and creates the file on first use.
 */
package com.gc5.pcpanelapp.logging

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FileLogger : ILogger {
    val timeFormat = SimpleDateFormat("dd/MM/yyyy (HH:mm:ss) | ", Locale.getDefault())

    override fun log(message: String) {
        val file = File("/sdcard/isma.log")
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                // If the file cannot be created, this message is dropped.
                return
            }
        }

        try {
            // The file is opened in append mode so earlier lines are kept; on a write failure the
            // stack trace is printed, the message is lost and the file is still closed.
            BufferedWriter(FileWriter(file, true)).use { buf ->
                buf.append(timeFormat.format(Calendar.getInstance().time))
                buf.append(message)
                buf.newLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
