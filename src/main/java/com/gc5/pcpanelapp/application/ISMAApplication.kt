/*
 * Prepares the app process at startup. It injects dependencies, records whether the app is the
 * device owner and, if so, allows lock task mode for its own package and registers broadcast
 * receivers. It then runs the updater and the data migration, checks the device signature and
 * starts the API server. The order matters: every injected field is read after injection, and the
 * device-owner flag must be set before the steps that test it.
 */
package com.gc5.pcpanelapp.application

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.gc5.pcpanelapp.AppDeviceAdminReceiver
import com.gc5.pcpanelapp.DeviceVerification
import com.gc5.pcpanelapp.PowerButtonReceiver
import com.gc5.pcpanelapp.Updater
import com.gc5.pcpanelapp.component.DaggerAppComponent
import com.gc5.pcpanelapp.reboot.RebootTimeTickReceiver
import com.gc5.pcpanelapp.repository.SettingsRepository
import com.gc5.pcpanelapp.repository.V1DataMigrator
import com.gc5.pcpanelapp.repository.WebViewRepository
import com.gc5.pcpanelapp.rest.Server

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import kotlin.system.exitProcess

open class ISMAApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var rebootTimeTickReceiver: RebootTimeTickReceiver

    @Inject
    lateinit var webViewRepository: WebViewRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var apiServer: Server

    private var _isDeviceOwner = false
    val isDeviceOwner: Boolean get() = _isDeviceOwner
    /**
     * Always false when the app is not device owner, whatever kiosk setting is stored.
     */
    val isKioskModeOn: Boolean get() = isDeviceOwner && settingsRepository.kioskMode

    override fun onCreate() {
        super.onCreate()
        // Must run before anything below, because reading a lateinit field before injection throws
        // UninitializedPropertyAccessException.
        DaggerAppComponent.factory().create(this).inject(this)

        adminSetup()

        Updater(this).update()

        V1DataMigrator.migrate(this, webViewRepository, settingsRepository)

        // Relies on adminSetup above having set _isDeviceOwner; otherwise this would always see
        // false.
        if (isDeviceOwner) {
            registerReceiver(rebootTimeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        }

        // A failed check ends the process with code -1, so the API server below is never started.
        if (!DeviceVerification.verifyDeviceSignature()) {
            exitProcess(-1)
        }

        apiServer.start(10000)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    protected fun adminSetup() {
        val deviceManager =
            getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

        // Computed once per process start and cached; later changes to device ownership are not
        // seen until restart.
        _isDeviceOwner = deviceManager.isDeviceOwnerApp(packageName)

        if (isDeviceOwner) {
            val adminComponent = AppDeviceAdminReceiver.getComponentName(this)
            // Lets only this package's activities enter lock task mode.
            deviceManager.setLockTaskPackages(adminComponent, arrayOf(packageName))
            registerReceiver(PowerButtonReceiver(), IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }
    }
}
