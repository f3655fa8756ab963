/*
 * Closes the power-button menu again while kiosk mode is on. It acts only when the context is
 * ISMAApplication, the action is close-system-dialogs with reason globalactions, and isKioskModeOn
 * returns true.
 */
package com.gc5.pcpanelapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gc5.pcpanelapp.application.ISMAApplication

class PowerButtonReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context is ISMAApplication && intent != null) {
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS && intent.getStringExtra("reason") == "globalactions") {
                if (context.isKioskModeOn) {
                    context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                }
            }
        }
    }
}
