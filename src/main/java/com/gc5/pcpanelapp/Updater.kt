/*
 * Installs a newer build of this same app from storage. update looks for a file named update.apk
 * one level under /storage. isUpdatePackage then requires it to carry this app's package name and
 * a higher version code. Only then does installUpdate stream the file into a PackageInstaller
 * session and commit it, all on the caller's thread.
 */
package com.gc5.pcpanelapp

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import androidx.core.content.pm.PackageInfoCompat
import java.io.File
import java.io.OutputStream

class Updater(val context: Context) {

    private fun findUpdatePackage() : File? {
        // Only direct children of /storage are searched, one level deep; the first directory
        // holding update.apk wins, and listFiles gives no fixed order.
        File("/storage/").listFiles()?.forEach { file ->
            val updateFiles = file.listFiles { _, s ->
                s == "update.apk"
            }

            if (updateFiles != null && updateFiles.isNotEmpty()) {
                return updateFiles[0]
            }
        }

        return null
    }

    private fun isUpdatePackage(file: File) : Boolean {
        val selfPackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val updatePackageInfo = context.packageManager.getPackageArchiveInfo(file.path, 0)

        // An equal version code is rejected, so an APK that is already installed is not installed
        // again on each call: installed 12 with file 12 gives false, while file 13 gives true.
        return updatePackageInfo != null && selfPackageInfo != null &&
                updatePackageInfo.packageName == selfPackageInfo.packageName &&
                PackageInfoCompat.getLongVersionCode(updatePackageInfo) > PackageInfoCompat.getLongVersionCode(selfPackageInfo)
    }

    private fun installUpdate(file: File) {
        val packageInstaller = context.packageManager.packageInstaller

        PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            .apply {
                setAppPackageName(context.packageName)
            }.let { params ->
                val sessionId = packageInstaller.createSession(params)
                packageInstaller.openSession(sessionId).use { session ->
                    // A length of -1 tells the session the size is unknown; the name COSU only labels
                    // the APK inside the session.
                    val out: OutputStream = session.openWrite("COSU", 0, -1)
                    out.use {
                        file.inputStream().use { fileStream ->
                            fileStream.copyTo(out, 65536)
                        }

                        // Flushes the written bytes to disk before the stream closes and the session
                        // commits, so the installer reads the complete APK.
                        session.fsync(out)
                    }

                    // The install result is sent to a broadcast PendingIntent whose request code is
                    // sessionId, which keeps the PendingIntent of each session separate.
                    session.commit(
                        PendingIntent.getBroadcast(context, sessionId, Intent(Intent.ACTION_MAIN), 0).intentSender
                    )
                }
            }
    }

    fun update() {
        val updatePackage = findUpdatePackage()

        if (updatePackage != null && isUpdatePackage(updatePackage)) {
            installUpdate(updatePackage)
        }
    }
}
