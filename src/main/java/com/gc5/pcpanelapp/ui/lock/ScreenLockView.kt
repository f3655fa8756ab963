/*
 * Implements a numeric PIN pad in which twelve keypad buttons feed one click handler. The handler
 * updates a digit string and shows one dot image per digit in a container. After every click, each
 * registered PinInputListener receives the whole current entry, so listeners decide when a PIN is
 * complete.
 */
package com.gc5.pcpanelapp.ui.lock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gc5.pcpanelapp.R

class ScreenLockView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr), View.OnClickListener {
    /**
     * Holds one PinDot per entered digit; it is assigned on attach, so input, back and clear must
     * not run before the view is attached.
     */
    private lateinit var dotContainer: LinearLayout

    /**
     * Digits typed so far, e.g. pressing 1, 7, 3 gives "173"; outside edit mode its length matches
     * the dot count.
     */
    private var userInput = ""
    private val listeners = arrayListOf<PinInputListener>()

    /**
     * Dot shown for each digit; margins are set only when the parent is a LinearLayout, and they
     * are raw pixels, not dp.
     */
    class PinDot(context: Context) : AppCompatImageView(context) {
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            setImageResource(R.drawable.ic_dot)
            val layoutParams = layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.leftMargin = 10
                layoutParams.rightMargin = 10
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        dotContainer = findViewById(R.id.pin_dot_container)

        // Layout previews get four placeholder dots, since no clicks happen there.
        if (isInEditMode) {
            repeat(4) {
                dotContainer.addView(PinDot(context))
            }
        }

        findViewById<Button>(R.id.pin_0).setOnClickListener(this)
        findViewById<Button>(R.id.pin_1).setOnClickListener(this)
        findViewById<Button>(R.id.pin_2).setOnClickListener(this)
        findViewById<Button>(R.id.pin_3).setOnClickListener(this)
        findViewById<Button>(R.id.pin_4).setOnClickListener(this)
        findViewById<Button>(R.id.pin_5).setOnClickListener(this)
        findViewById<Button>(R.id.pin_6).setOnClickListener(this)
        findViewById<Button>(R.id.pin_7).setOnClickListener(this)
        findViewById<Button>(R.id.pin_8).setOnClickListener(this)
        findViewById<Button>(R.id.pin_9).setOnClickListener(this)
        findViewById<Button>(R.id.pin_back).setOnClickListener(this)
        findViewById<Button>(R.id.pin_clear).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pin_0 -> input(0)
            R.id.pin_1 -> input(1)
            R.id.pin_2 -> input(2)
            R.id.pin_3 -> input(3)
            R.id.pin_4 -> input(4)
            R.id.pin_5 -> input(5)
            R.id.pin_6 -> input(6)
            R.id.pin_7 -> input(7)
            R.id.pin_8 -> input(8)
            R.id.pin_9 -> input(9)
            R.id.pin_back -> back()
            R.id.pin_clear -> clear()
        }
        // Runs after every click, including back on an empty entry, so listeners may receive the
        // same value twice.
        notifyListeners()
    }

    fun input(digit: Int) {
        // String plus Int appends the digit's text, e.g. "12" + 3 gives "123".
        userInput += digit
        dotContainer.addView(PinDot(context))
    }

    fun back() {
        if (userInput.isNotEmpty()) {
            userInput = userInput.dropLast(1)
            // The dots are identical, so removing the first one keeps the count in step with the
            // shortened string.
            dotContainer.removeViewAt(0)
        }
    }

    fun clear() {
        userInput = ""
        dotContainer.removeAllViews()
    }

    fun addPinInputListener(listener: PinInputListener) {
        listeners.add(listener)
    }

    fun removePinInputListener(listener: PinInputListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners() {
        listeners.forEach { listener ->
            listener.onPinInput(userInput)
        }
    }

    private fun notifyListenersBackButton() {
        listeners.forEach { listener ->
            listener.onViewBack()
        }
    }
}
