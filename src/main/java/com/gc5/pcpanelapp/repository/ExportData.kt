/*
 * Copies a flat map of preference values into five typed maps so that kotlinx.serialization can
 * write them out, and later writes those maps back into SharedPreferences. buildInstance sorts
 * each entry by its runtime type; values of any other type fall through the when and are left out.
 * importToSharedPrefs wipes the current preferences and refills them from the maps in one editor,
 * then saves with apply.
 */
package com.gc5.pcpanelapp.repository

import android.content.SharedPreferences
import kotlinx.serialization.Serializable

@Serializable
class ExportData {
    val stringValues: MutableMap<String, String> = mutableMapOf()
    val intValues: MutableMap<String, Int> = mutableMapOf()
    val longValues: MutableMap<String, Long> = mutableMapOf()
    val floatValues: MutableMap<String, Float> = mutableMapOf()
    val booleanValues: MutableMap<String, Boolean> = mutableMapOf()

    companion object {
        fun buildInstance(preferences: Map<String, *>, all: Boolean): ExportData {
            val ret = ExportData()

            preferences.forEach {
                when (it.value) {
                    is String -> ret.stringValues[it.key] = it.value as String
                    is Int -> ret.intValues[it.key] = it.value as Int
                    is Long -> ret.longValues[it.key] = it.value as Long
                    is Float -> ret.floatValues[it.key] = it.value as Float
                    is Boolean -> ret.booleanValues[it.key] = it.value as Boolean
                }
            }

            // Unless all is true, the "webViews" string is left out of the export.
            if (!all) {
                ret.stringValues.remove("webViews")
            }

            return ret
        }
    }

    fun importToSharedPrefs(sharedPreferences: SharedPreferences) {
        // Keep the current web views when the imported data has none
        var existingWebViews: String? = null
        if (!stringValues.containsKey("webViews")) {
            // The "[]" default means existingWebViews is non-null whenever the import lacks the
            // key, so the entry is always written back.
            existingWebViews = sharedPreferences.getString("webViews", "[]")
        }

        val editor = sharedPreferences.edit()
        // An Android editor applies clear before its puts on save, so every key missing from the
        // import is removed.
        editor.clear()

        booleanValues.forEach { (key, b) -> editor.putBoolean(key, b) }
        intValues.forEach { (key, i) -> editor.putInt(key, i) }
        longValues.forEach { (key, l) -> editor.putLong(key, l) }
        floatValues.forEach { (key, f) -> editor.putFloat(key, f) }
        stringValues.forEach { (key, s) -> editor.putString(key, s) }

        if (existingWebViews != null) {
            editor.putString("webViews", existingWebViews)
        }

        // apply updates the in-memory preferences at once and writes to disk in the background,
        // with no result to check.
        editor.apply()
    }
}
