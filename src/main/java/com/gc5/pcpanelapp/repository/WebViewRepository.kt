/*
 * Keeps the app's WebViewData list in memory and loads it from JSON under one shared-preferences
 * key when the singleton is created. Add, remove and update each edit the list, rewrite the whole
 * list to preferences, and then publish a copy through a conflated channel, which listFlow
 * exposes.
 */
package com.gc5.pcpanelapp.repository

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Lazy
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class WebViewRepository @Inject constructor(application: Lazy<Application>) {
    private val preferences: SharedPreferences =
        application.get().getSharedPreferences("${application.get().packageName}_preferences", Context.MODE_PRIVATE)

    private val webViewList = mutableListOf<WebViewData>()

    /**
     * Holds only the most recent list; its first value is the live mutable list itself, and later
     * values are copies.
     */
    private val listChannel = ConflatedBroadcastChannel<List<WebViewData>>(webViewList)

    private var webViewIdIndex = 0

    val list: List<WebViewData>
        @Synchronized get() = webViewList.toList()

    val listFlow: Flow<List<WebViewData>>
        get() = listChannel.asFlow()

    init {
        loadPreference()
    }

    @Synchronized
    fun add(webView: WebViewData): Int {
        // Scans upward from the last issued id to the first unused one: with ids 0, 1, 3 and the
        // counter at 0, it stops at 2. The counter starts at 0 in each new instance.
        while (getById(webViewIdIndex) != null) webViewIdIndex++
        webViewList.add(webView.copy(id = webViewIdIndex))
        savePreference()
        sendNewList()
        return webViewIdIndex
    }

    @Synchronized
    fun remove(id: Int) {
        webViewList.removeAll { it.id == id }
        savePreference()
        sendNewList()
    }

    @Synchronized
    fun update(webView: WebViewData) {
        val index = webViewList.indexOfFirst { it.id == webView.id }
        // The id must already be present; otherwise indexOfFirst gives -1 and removeAt throws.
        webViewList.removeAt(index)
        webViewList.add(index, webView)
        savePreference()
        sendNewList()
    }

    @Synchronized
    fun getById(id: Int): WebViewData? {
        return webViewList.find { it.id == id }
    }

    fun containsId(id: Int): Boolean {
        return getById(id) != null
    }

    @Synchronized
    fun moveElement(fromIndex: Int, toIndex: Int) {
        // Swaps the two positions rather than shifting the items between them, and publishes
        // nothing.
        Collections.swap(webViewList, fromIndex, toIndex)
        savePreference()
    }

    private fun sendNewList() {
        MainScope().launch {
            // The send runs on the main dispatcher after the delay and copies list at that moment.
            delay(10)
            listChannel.send(list)
        }
    }

    private fun savePreference() {
        preferences
            .edit()
            .putString("webViews", Json.encodeToString(list))
            .apply()
    }

    @Synchronized
    fun loadPreference() {
        // A missing key decodes as an empty list.
        val json = preferences.getString("webViews", "[]") ?: "[]"
        val webViewsList = Json.decodeFromString<List<WebViewData>>(json)
        webViewList.clear()
        webViewList.addAll(webViewsList)
        sendNewList()
    }
}
