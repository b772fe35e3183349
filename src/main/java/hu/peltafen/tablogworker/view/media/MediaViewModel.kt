/*
 * Keeps which media panel is active and turns clicks, identified by view id, into actions sent to
 * the listener. For the two tab clicks, the state is set before the listener is called, so the
 * listener reads the new state. The tab clicks pass the state's ordinal as non-null data, which
 * makes the activity animate the panel change.
 */
package hu.peltafen.tablogworker.view.media

import android.view.View
import androidx.lifecycle.ViewModel
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback

class MediaViewModel(private val listener: ISocialMediaListener) : ViewModel() {

    /**
     * Starts as CAMERA; both the click handler and the activity write it.
     */
    var mediaState = MediaState.CAMERA

    interface ISocialMediaListener : IBaseCallback

    /**
     * Clicks from views whose id is not listed below are ignored.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_back -> listener.onAction(SocialMediaAction.BACK)
            R.id.media_camera_action -> {
                mediaState = MediaState.CAMERA
                listener.onAction(SocialMediaAction.UPDATE_MEDIA_STATUS, MediaState.CAMERA.ordinal)
            }
            R.id.media_gallery_action -> {
                mediaState = MediaState.GALLERY
                listener.onAction(SocialMediaAction.UPDATE_MEDIA_STATUS, MediaState.GALLERY.ordinal)
            }
            R.id.permission_lock_overlay -> listener.onAction(SocialMediaAction.OPEN_PERMISSION_SETTINGS)
            R.id.switch_camera -> listener.onAction(SocialMediaAction.SWITCH_CAMERA)
        }
    }

    enum class MediaState {
        CAMERA, GALLERY
    }

    enum class SocialMediaAction {
        BACK, UPDATE_MEDIA_STATUS, OPEN_PERMISSION_SETTINGS, SWITCH_CAMERA
    }
}
