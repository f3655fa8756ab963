/*
 * Callback contract for receiving the current PIN entry text and back-navigation requests.
 */
package com.gc5.pcpanelapp.ui.lock

interface PinInputListener {
    fun onPinInput(input: String)
    fun onViewBack()
}
