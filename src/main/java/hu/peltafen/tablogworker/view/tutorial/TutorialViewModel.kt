/*
 * Turns clicks on the tutorial's back, next and previous controls into TutorialAction values for
 * the callback, leaving the screen to decide what each does.
 */
package hu.peltafen.tablogworker.view.tutorial

import android.view.View
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback

class TutorialViewModel(private val callback: ITutorialCallback) : BaseViewModel() {

    enum class TutorialAction { BACK, PREVIOUS, NEXT }

    interface ITutorialCallback : IBaseCallback

    /**
     * Clicks from any other view id are ignored.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.back_action -> { callback.onAction(TutorialAction.BACK, null) }
            R.id.next_action -> { callback.onAction(TutorialAction.NEXT, null) }
            R.id.previous_action -> { callback.onAction(TutorialAction.PREVIOUS, null) }
        }
    }


}
