/*
 * Turns fling gestures into toolbar open and close events. Of the GestureDetector callbacks, only
 * onFling acts. It keeps flings that are mostly vertical and travel far enough, and measures the
 * start point as a fraction of the display's real height. It then calls every listener added
 * through addAppGestureListener, in the order they were added.
 */
package com.gc5.pcpanelapp.gesturehandler

import android.graphics.Point
import android.view.Display
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class WebViewActivityGestureDetectorHandler(private val display: Display) :
    GestureDetector.OnGestureListener {
    private val listeners = mutableListOf<AppGestureListener>()

    override fun onDown(e: MotionEvent?): Boolean = false
    override fun onShowPress(e: MotionEvent?) = Unit

    override fun onSingleTapUp(e: MotionEvent?): Boolean = false
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean = false

    override fun onLongPress(e: MotionEvent?) = Unit

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (e1 != null && e2 != null) {

            val yDiff = abs(e1.y - e2.y)

            //Only handle vertical swipes when x velocity is sufficiently below y velocity
            if (abs(velocityX) < (abs(velocityY) / 2) &&
                //and the swipe dist is large enough
                yDiff > MIN_SWIPE_DIST
            ) {
                // A downward fling (positive velocityY) opens the toolbar if it starts in the top
                // 40% of the screen. On a 2000 px tall display, a start at y=600 scales to 0.3 and
                // counts, while y=900 (0.45) does nothing. Upward flings use the same start limit
                // to close it.
                if (velocityY > 0 && scaledY(e1.y) < MAX_SWIPE_DOWN_Y) {
                    listeners.forEach {
                        it.onOpenToolbarGesture()
                    }
                } else if (velocityY < 0 && scaledY(e1.y) < MAX_SWIPE_UP_Y) {
                    listeners.forEach {
                        it.onCloseToolbarGesture()
                    }
                }
            }
        }

        // The fling is reported as handled whether or not any listener was called.
        return true
    }

    private fun scaledY(y: Float): Float {
        val size = Point()
        display.getRealSize(size)
        return y / size.y
    }

    fun addAppGestureListener(listener: AppGestureListener) {
        listeners.add(listener)
    }

    interface AppGestureListener {
        fun onOpenToolbarGesture() {}
        fun onCloseToolbarGesture() {}
    }


    companion object {
        const val MIN_SWIPE_DIST = 20
        const val MAX_SWIPE_DOWN_Y = .4f
        const val MAX_SWIPE_UP_Y = .4f
    }
}
