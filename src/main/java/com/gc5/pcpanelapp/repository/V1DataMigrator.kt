/*
 * Moves data left by v1 of the app from its old SharedPreferences file into the current
 * repositories. Saved connections are read as one JSON string, decoded into V1WebViewFormat
 * records, added one by one to the WebView repository and then deleted from the old file. Two
 * delay settings stored as Int are rewritten in place as String values under the same keys.
 */
package com.gc5.pcpanelapp.repository

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Class providing static functions to migrate data from v1 versions of PCPanelApp to the current version
 */
class V1DataMigrator{

    companion object {
        /**
         * Migrate data from PCPanelApp v1 to current version, removing old data upon completion
         * @param context App context
         * @param webViewRepository Repository to store/retrieve WebView setup data
         * @param settingsRepository Repository to store/retrieve app settings data
         */
        fun migrate(context: Context, webViewRepository: WebViewRepository, settingsRepository: SettingsRepository) {
            val v1Prefs: SharedPreferences = context.getSharedPreferences("com.gc5.pcpanelapp_connections", Context.MODE_PRIVATE)
            // All entries are read once into a snapshot, so the checks below see the original
            // types even after the edits that follow.
            val v1Items= v1Prefs.all
            if (v1Items.containsKey("connectionList") && v1Items["connectionList"] is String) {
                val jsonData=v1Items["connectionList"] as String
                // Malformed JSON makes the decoder throw out of migrate, and connectionList then
                // stays in the old file.
                val list= Json.decodeFromString<ArrayList<V1WebViewFormat>>(jsonData)
                for (v1WebViewData in list) {
                    // A lock is set only when a pin was saved; an empty pin gives an unlocked
                    // entry.
                    val id=webViewRepository.add(WebViewData(
                        name=v1WebViewData.name,
                        url=v1WebViewData.url,
                        true,
                        login=v1WebViewData.user,
                        password=v1WebViewData.password,
                        color=v1WebViewData.color,
                        enablePin=v1WebViewData.pin.isNotEmpty(),
                        pin=v1WebViewData.pin,
                        0)
                    )
                    // setAutostartId is called for every flagged entry in list order, with the id
                    // returned by add.
                    if(v1WebViewData.autoStart) {
                        settingsRepository.autostartId = id
                    }
                }
                v1Prefs.edit().remove("connectionList").apply()
            }

            // An Int value such as 30 is stored again as the String "30"; a value that is already
            // a String is left alone.
            if (v1Items.containsKey("lock_delay") && v1Items["lock_delay"] is Int) {
                v1Prefs.edit()
                       .remove("lock_delay")
                       .putString("lock_delay", v1Items["lock_delay"].toString())
                       .apply()
            }

            if (v1Items.containsKey("top_bar_autohide_delay") && v1Items["top_bar_autohide_delay"] is Int) {
                v1Prefs.edit()
                       .remove("top_bar_autohide_delay")
                       .putString("top_bar_autohide_delay", v1Items["top_bar_autohide_delay"].toString())
                       .apply()
            }
        }
    }

    /**
     * Data class storing a single saved connection from the old WebViews implementation
     */
    @Serializable
    data class V1WebViewFormat(val name: String, val url: String, val user: String, val password: String, val color: Int, val pin: String, val autoStart: Boolean)
}
