/*
 * The README's start: the real ISMAApplication from the manifest, then the launcher activity.
 * Kept out of the normal test run, since the device check exits the JVM with -1 on these machines.
 */
package com.gc5.pcpanelapp

import com.gc5.pcpanelapp.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}
