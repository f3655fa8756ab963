/*
 * Reacts to lock task mode as a device admin. On entering, it disables the keyguard, keeps the
 * screen on while plugged in and pins MainActivity as the persistent home activity; on exiting, it
 * undoes each of these. Every policy call passes the admin component from getWho and the manager
 * from getManager, so the calls work only while this app holds the admin rights these policies
 * need. getComponentName gives other code the same admin component for its own manager calls.
 */
package com.gc5.pcpanelapp

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import com.gc5.pcpanelapp.activity.MainActivity

class AppDeviceAdminReceiver : DeviceAdminReceiver() {

    override fun onLockTaskModeEntering(context: Context, intent: Intent, pkg: String) {
        setPolicies(context)
        makeDefaultLauncher(context)

        super.onLockTaskModeEntering(context, intent, pkg)
    }

    override fun onLockTaskModeExiting(context: Context, intent: Intent) {
        super.onLockTaskModeExiting(context, intent)

        resetPolicies(context)
        resetDefaultLauncher(context)
    }

    private fun setPolicies(context: Context) {
        val componentName = getWho(context)
        val devicePolicyManager = getManager(context)

        devicePolicyManager.setKeyguardDisabled(componentName, true)
        // The value 7 combines the AC, USB and wireless plug flags (1 | 2 | 4), so the screen
        // stays on whatever the power source.
        devicePolicyManager.setGlobalSetting(componentName, Settings.Global.STAY_ON_WHILE_PLUGGED_IN, "7")
    }

    private fun resetPolicies(context: Context) {
        val componentName = getWho(context)
        val devicePolicyManager = getManager(context)

        devicePolicyManager.setKeyguardDisabled(componentName, false)
        // The value 0 clears every plug flag, so the screen is no longer kept on for any source.
        devicePolicyManager.setGlobalSetting(componentName, Settings.Global.STAY_ON_WHILE_PLUGGED_IN, "0")
    }

    private fun makeDefaultLauncher(context: Context) {
        val componentName = getWho(context)
        val devicePolicyManager = getManager(context)

        // The filter matches the launcher intent (MAIN with HOME and DEFAULT), so the home key
        // resolves straight to MainActivity without a chooser while this preference persists.
        val intentFilter = IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            addCategory(Intent.CATEGORY_DEFAULT)
        }

        devicePolicyManager.addPersistentPreferredActivity(
                componentName,
                intentFilter,
                ComponentName(context.packageName, MainActivity::class.java.name))
    }

    private fun resetDefaultLauncher(context: Context) {
        val componentName = getWho(context)
        val devicePolicyManager = getManager(context)

        // Clears every persistent preferred activity set for this package, which removes the home
        // entry added by makeDefaultLauncher.
        devicePolicyManager.clearPackagePersistentPreferredActivities(componentName, context.packageName)
    }

    companion object {
        /**
         * Built from the application context, so any caller's context yields the same component.
         */
        fun getComponentName(context: Context): ComponentName {
            return ComponentName(context.applicationContext, AppDeviceAdminReceiver::class.java)
        }
    }
}
