/*
 * Reboots the device once a day at the configured time, driven by time-tick broadcasts. When the
 * next minute equals the configured minutes since midnight, it launches a coroutine that waits one
 * minute. It then asks DevicePolicyManager to reboot, using this app's device admin component.
 */
package com.gc5.pcpanelapp.reboot

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.gc5.pcpanelapp.AppDeviceAdminReceiver
import com.gc5.pcpanelapp.repository.SettingsRepository
import dagger.Lazy
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class RebootTimeTickReceiver @Inject constructor() : BroadcastReceiver() {
    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var application: Lazy<Application>

    var rebootJob: Job? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        if (!settingsRepository.autoReboot) return

        //Don't restart if we have already set a job
        if (rebootJob != null) return

        val now = Calendar.getInstance()

        // One minute is added because the reboot fires after a 60 second delay. For example,
        // autoRebootTime 150 (02:30) matches a tick at 02:29 (149 + 1), and the reboot comes at
        // about 02:30; a tick at 23:59 wraps to 0 (00:00).
        val scheduledTime = (now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE] + 1) % (24 * 60)

        if (scheduledTime == settingsRepository.autoRebootTime) {
            //Time to schedule a reboot

            rebootJob = MainScope().launch {
                //Add a delay
                delay(60_000) //1 minute

                reboot()
            }
        }
    }

    fun reboot() {
        val devicePolicyManager =
            application.get().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val component = AppDeviceAdminReceiver.getComponentName(application.get())

        // DevicePolicyManager.reboot exists only from API 24, so on older devices nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            devicePolicyManager.reboot(component)
        }
    }
}
