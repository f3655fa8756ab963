/*
 * Checks the device-level behaviour of the application: data migration, self-update from storage,
 * lock-task and home setup, closing the power menu and the timed reboot. Tests that need
 * device-owner rights call restartAsDeviceOwner first, which registers the admin with
 * Robolectric's policy manager and runs onCreate again, so the receivers that are registered only
 * for a device owner become active. Broadcasts and scheduled work are driven by hand through
 * ShadowLooper, and the server is stopped after every test.
 */
package com.gc5.pcpanelapp

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import com.gc5.pcpanelapp.activity.MainActivity
import com.gc5.pcpanelapp.connections.ConnectionData
import com.gc5.pcpanelapp.repository.V1DataMigrator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class DeviceTest {
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication
    /**
     * Getters, so each use reads the current test application's policy manager and builds a fresh
     * admin component.
     */
    private val policies get() = app.getSystemService(DevicePolicyManager::class.java)
    private val admin get() = ComponentName(app, AppDeviceAdminReceiver::class.java)

    @After
    fun stopServer() = app.apiServer.stop()

    /** Starts the application again as device owner, the way the device boots it once provisioned. */
    private fun restartAsDeviceOwner() {
        // The server is stopped first so that onCreate can start it again. The device owner is set
        // before onCreate so that its device-owner branch runs.
        app.apiServer.stop()
        shadowOf(policies).setDeviceOwner(admin)
        app.onCreate()
    }

    @Test
    fun firstVersionConnectionsAreMigrated() {
        // Writes data in the first-version layout: a JSON list under connectionList and lock_delay
        // stored as an int.
        val old = app.getSharedPreferences("com.gc5.pcpanelapp_connections", Context.MODE_PRIVATE)
        old.edit().putString("connectionList", """[
            {"name":"A","url":"https://a.test/","user":"u","password":"p","color":1,"pin":"","autoStart":false},
            {"name":"B","url":"https://b.test/","user":"","password":"","color":2,"pin":"1234","autoStart":true}]""")
            .putInt("lock_delay", 30).commit()
        V1DataMigrator.migrate(app, app.webViewRepository, app.settingsRepository)
        val (a, b) = app.webViewRepository.list
        // Connection A with an empty pin gets enablePin false, B with "1234" gets true, and B's
        // autoStart makes its new id the autostart id. The old list key is removed and lock_delay
        // is rewritten as the string "30".
        assertEquals("p", a.password)
        assertFalse(a.enablePin)
        assertTrue(b.enablePin)
        assertEquals(b.id, app.settingsRepository.autostartId)
        assertFalse(old.contains("connectionList"))
        assertEquals("30", old.getString("lock_delay", null))
        assertEquals("https://localhost:8080/panel", ConnectionData("Local").apply { url = "localhost:8080/panel" }.url)
    }

    @Test
    fun newerUpdateApkFromStorageIsInstalledOnlyOnce() {
        // /storage may not exist on the host, so it is created for the test and deleted afterwards
        // only if this test created it.
        val storage = File("/storage"); val created = !storage.exists()
        val dir = File(storage, "updater-test-${System.nanoTime()}").apply { mkdirs() }
        val apk = File(dir, "update.apk").apply { writeText("apk") }
        try {
            val installed = app.packageManager.getPackageInfo(app.packageName, 0)
            // An archive with the same versionCode as the installed package must not start an
            // install.
            val update = PackageInfo().apply { packageName = app.packageName; versionCode = installed.versionCode }
            shadowOf(app.packageManager).setPackageArchiveInfo(apk.path, update)
            Updater(app).update()
            assertTrue(app.packageManager.packageInstaller.allSessions.isEmpty())
            // Raising the versionCode by one leads to exactly one installer session for this
            // package.
            update.versionCode = installed.versionCode + 1
            Updater(app).update()
            assertEquals(app.packageName, app.packageManager.packageInstaller.allSessions.single().appPackageName)
        } finally {
            dir.deleteRecursively(); if (created) storage.delete()
        }
    }

    @Test
    fun deviceOwnerLocksTaskToThisAppAndBecomesHome() {
        restartAsDeviceOwner()
        // As device owner, lock-task mode is allowed for this package alone.
        assertEquals(listOf(app.packageName), policies.getLockTaskPackages(admin).toList())
        // Entering lock-task mode makes MainActivity the persistent preferred activity, and
        // exiting clears it again.
        AppDeviceAdminReceiver().onLockTaskModeEntering(app, Intent(), app.packageName)
        val activities = mutableListOf<ComponentName>()
        shadowOf(app.packageManager).getPersistentPreferredActivities(mutableListOf<IntentFilter>(), activities, app.packageName)
        assertEquals(listOf(ComponentName(app, MainActivity::class.java)), activities)
        AppDeviceAdminReceiver().onLockTaskModeExiting(app, Intent())
        activities.clear()
        shadowOf(app.packageManager).getPersistentPreferredActivities(mutableListOf<IntentFilter>(), activities, app.packageName)
        assertTrue(activities.isEmpty())
    }

    @Test
    fun powerMenuIsClosedOnlyInKioskMode() {
        restartAsDeviceOwner()
        // Android hands a receiver registered by the Application that Application as its context.
        val receiver = shadowOf(app).registeredReceivers
            .single { it.intentFilter.hasAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS) }.broadcastReceiver
        fun pressPower(): List<Intent> {
            shadowOf(app).clearBroadcastIntents()
            // The reason extra marks the dialog as the power menu. The receiver broadcasts a close
            // request only while kioskMode is on, so the first press yields no intents and the
            // second yields exactly one.
            receiver.onReceive(app, Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"))
            return shadowOf(app).broadcastIntents
        }
        assertTrue(pressPower().isEmpty())
        app.settingsRepository.kioskMode = true
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, pressPower().single().action)
    }

    @Test
    fun rebootIsScheduledOnlyAtTheSetTime() {
        restartAsDeviceOwner()
        val now = Calendar.getInstance()
        // The next whole minute as minutes since midnight: at 13:45 it is 13*60+45+1 = 826, and at
        // 23:59 it wraps to 1440 % 1440 = 0.
        val next = (now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE] + 1) % (24 * 60)
        app.settingsRepository.getPreferences().edit()
            .putBoolean("auto_restart_toggle", true).putInt("auto_restart_time", next + 5).commit()
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        ShadowLooper.idleMainLooper()
        assertNull(app.rebootTimeTickReceiver.rebootJob)
        app.settingsRepository.getPreferences().edit().putInt("auto_restart_time", next).commit()
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        ShadowLooper.idleMainLooper()
        val job = app.rebootTimeTickReceiver.rebootJob!!
        // Sixty seconds of looper time lets the scheduled job run to completion.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertTrue(job.isCompleted)

        // A reboot set for 00:00 is scheduled by the tick at 23:59.
        val zone = TimeZone.getDefault()
        try {
            // Milliseconds since UTC midnight. The zone offset 86_370_000 - sinceUtcMidnight makes
            // local time 86_370_000 ms past midnight, which is 23:59:30, so the tick falls in the
            // minute before a reboot set for minute 0.
            val sinceUtcMidnight = (System.currentTimeMillis() % 86_400_000).toInt()
            TimeZone.setDefault(SimpleTimeZone(86_370_000 - sinceUtcMidnight, "23:59:30"))
            // Cleared so the assertion sees a job created by this tick, not the one left over from
            // earlier.
            app.rebootTimeTickReceiver.rebootJob = null
            app.settingsRepository.getPreferences().edit().putInt("auto_restart_time", 0).commit()
            app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
            ShadowLooper.idleMainLooper()
            assertTrue(app.rebootTimeTickReceiver.rebootJob != null)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
