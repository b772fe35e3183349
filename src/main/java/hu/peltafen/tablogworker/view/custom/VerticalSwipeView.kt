/*
 * A LinearLayout that the user can drag sideways with a finger, and which reports when the finger
 * lifts. onInterceptTouchEvent takes the gesture from child views once it is mostly horizontal and
 * isEnabledSwipe is true. onTouchEvent then moves x with the finger, clamped between 0 and minus
 * screen.x, and notifies the listener on ACTION_UP. Set screen before any drag: its default of 0,0
 * pins x at 0.
 */
package hu.peltafen.tablogworker.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * Movement in pixels along one axis needed before a gesture counts as a swipe.
 */
private const val SWIPE_THRESHOLD = 50

/**
 * Largest movement allowed on the other axis. A move of 250 by 250 passes neither test and is left
 * to the children.
 */
private const val DIRECTION_THRESHOLD = 200

class VerticalSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var listener: OnPageChangeListener? = null

    // *********************************
    // View properties
    // *********************************
    var isEnabledSwipe: Boolean = true
    var screen = Point()

    fun setOnPageChangeListener(l: OnPageChangeListener) {
        listener = l
    }

    private var initialX: Float = 0f
    private var initialY: Float = 0f
    private var dX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        if (ev == null)
            return false

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                // Also set here because, after interception, onTouchEvent gets no ACTION_DOWN of
                // its own.
                dX = this.x - ev.rawX
                Log.d("VerticalSwipeView", "onInterceptTouchEvent_ACTION_DOWN")
            }

            MotionEvent.ACTION_MOVE -> {
                val finalX = ev.x
                val finalY = ev.y

                // Returning true takes the remaining events of the gesture away from the children.
                if (Math.abs(finalX - initialX) > SWIPE_THRESHOLD && Math.abs(finalY - initialY) < DIRECTION_THRESHOLD) {
                    // Horizontal Swipe
                    return isEnabledSwipe
                } else if (Math.abs(finalY - initialY) > SWIPE_THRESHOLD && Math.abs(finalX - initialX) < DIRECTION_THRESHOLD) {
                     // Vertical Swipe
                    return false
                } else {
                    // Diagonal Swipe
                    Log.d("VerticalSwipeView", "onInterceptTouchEvent_ACTION_MOVE")
                }
            }
        }

        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event?.action ?: return true) {
            MotionEvent.ACTION_DOWN -> {
                Log.d("VerticalSwipeView", "onTouchEvent_ACTION_DOWN   x= ${this.x}, dX=$dX, rawX=${event.rawX}")
                this.dX = this.x - event.rawX
            }
            MotionEvent.ACTION_MOVE -> {
                Log.d("VerticalSwipeView", "onTouchEvent_ACTION_MOVE   dX=$dX, rawX=${event.rawX}")

                // Keeps the grab point under the finger. With x at 0 and screen.x at 1080, a touch
                // down at rawX 500 gives dX of -500. Moving to rawX 100 sets x to -400, and moving
                // to 700 clamps x to 0. Duration 0 moves the view at once.
                this.animate().x(
                    if (event.rawX + dX > 0)
                        0f
                    else if (event.rawX + dX < screen.x * -1)
                        (screen.x * -1).toFloat()
                    else
                        event.rawX + dX
                ).setDuration(0).start()
            }
            // Fires on every lift, whether the view moved or not.
            MotionEvent.ACTION_UP -> {
                listener?.onPageChanged()
            }
        }

        // Consuming every event keeps the moves and the lift coming to this view.
        return true
    }

    // *********************************
    // Callback functions
    // *********************************
    interface OnPageChangeListener {
        fun onPageChanged()
    }
}
