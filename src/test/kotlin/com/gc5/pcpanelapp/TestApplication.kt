/*
 * Test application: the same start as ISMAApplication.onCreate without the device-signature check,
 * so tests begin behind it with the real components.
 */
package com.gc5.pcpanelapp

import android.content.Intent
import android.content.IntentFilter
import com.gc5.pcpanelapp.application.ISMAApplication
import com.gc5.pcpanelapp.component.DaggerAppComponent
import com.gc5.pcpanelapp.repository.V1DataMigrator

class TestApplication : ISMAApplication() {
    override fun onCreate() {
        DaggerAppComponent.factory().create(this).inject(this)
        adminSetup()
        Updater(this).update()
        V1DataMigrator.migrate(this, webViewRepository, settingsRepository)
        if (isDeviceOwner) {
            registerReceiver(rebootTimeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        }
        apiServer.start(10000)
    }

    override fun onTerminate() {
        apiServer.stop()
        super.onTerminate()
    }
}
