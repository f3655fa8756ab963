/*
 * Singleton holding the app's default-named preferences file, with typed settings and their
 * defaults. Kiosk mode feeds several derived values: it forces fullscreen, enables auto lock, and
 * blocks view editing unless kiosk_edit_connections is set.
 */
package com.gc5.pcpanelapp.repository

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsRepository @Inject constructor(application: Lazy<Application>) {

    private val preferences: SharedPreferences = application.get()
        .getSharedPreferences("${application.get().packageName}_preferences", Context.MODE_PRIVATE)

    fun getPreferences(): SharedPreferences = preferences

    /**
     * Returns -1 when no id has been stored.
     */
    var autostartId: Int
        get() = preferences.getInt("autostart_id", -1)
        set(value) = preferences.edit().putInt("autostart_id", value).apply()

    var kioskMode: Boolean
        get() = preferences.getBoolean("kiosk_mode", false)
        set(value) = preferences.edit().putBoolean("kiosk_mode", value).apply()

    /**
     * Editing is allowed outside kiosk mode, or in kiosk mode only when kiosk_edit_connections is
     * true.
     */
    val canEditViews: Boolean
        get() = !kioskMode || preferences.getBoolean("kiosk_edit_connections", false)
    
    val settingsPassword: String
        get() = preferences.getString("admin_password", "password") ?: "password"
        
    val fullscreen: Boolean
        get() = kioskMode || preferences.getBoolean("fullscreen", false)
        
    val autoLock: Boolean
        get() = kioskMode && preferences.getBoolean("lock_toggle", true)
        
    val screenLockDelay: Long
        get() = (preferences.getString("lock_delay", "60") ?: "60").toLong() * 1000
        
    val autoHideToolbar: Boolean
        get() = preferences.getBoolean("top_bar_autohide", true)
        
    val hideToolbarDelay: Long
        get() = (preferences.getString("top_bar_autohide_delay", "20") ?: "20").toLong() * 1000
        
    val autoReboot: Boolean
        get() = preferences.getBoolean("auto_restart_toggle", false)

    val autoRebootTime: Int
        get() = preferences.getInt("auto_restart_time", 0)
}
