/*
 * Detects the soft keyboard by comparing the root view's height with the watched view's height on
 * each layout pass; a gap over 200 dp counts as shown. The callback fires only when that state
 * changes, and since the state starts as hidden, the first call comes when the keyboard first
 * appears.
 */
package hu.peltafen.tablogworker.util

import android.view.View
import android.view.ViewTreeObserver

open class KeyboardToggleListener(private val root: View?, private val onKeyboardToggleAction:(shown:Boolean) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    private var shown = false

    override fun onGlobalLayout() {
        root?.let {
            val heightDiff = it.rootView.height - it.height
            val shown = heightDiff > it.dpToPx(200f)
            if (shown == this.shown) {
                return // no change
            }

            onKeyboardToggleAction(shown)

            this.shown = shown
        }
    }

}
