package hu.peltafen.tablogworker.dialog

import android.app.Dialog
import android.view.View
import hu.peltafen.tablogworker.base.Config
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback

/**
 * The overlay dialogs' animations: the dimmed overlay fades and the content slides up from below.
 */
open class DialogBaseFactory {

    /**
     * Fades the overlay in and slides the content up into place from wherever it starts.
     */
    fun showOverlay(overlay: View, subContainer: View) {
        overlay.animate().alpha(1f).setDuration(Config.DIALOG_FADE_FAST_ANIMATION_DURATION).start()
        subContainer.animate().translationY(0f).setDuration(Config.DIALOG_SLIDE_ANIMATION_DURATION).start()
    }

    /**
     * Slides the content out and fades the overlay, then cancels the dialog (which dismisses it)
     * and hands the action to the callback, if there is one.
     */
    fun hideOverlay(dialog: Dialog, overlay: View, subContainer: View, callback: IBaseCallback?, action: Any) {
        subContainer.animate().translationY(subContainer.height.toFloat().coerceAtLeast(overlay.height.toFloat()))
            .setDuration(Config.DIALOG_SLIDE_ANIMATION_DURATION).start()
        overlay.animate().alpha(0f).setDuration(Config.DIALOG_SLIDE_ANIMATION_DURATION).withEndAction {
            dialog.cancel()
            callback?.onAction(action)
        }.start()
    }
}
