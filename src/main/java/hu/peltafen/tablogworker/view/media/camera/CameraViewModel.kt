/*
 * Holds the permission overlay's visibility for data binding, hidden at first, and turns clicks on
 * the layout's settings and switch buttons into actions sent to the listener, which CameraFragment
 * handles.
 */
package hu.peltafen.tablogworker.view.media.camera

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback

class CameraViewModel(private val listener: ISocialMediaCameraListener) : ViewModel() {

    val permissionLockOverlayVisibility = ObservableInt(View.GONE)

    /**
     * Views with any other id are ignored.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.permission_settings_action -> listener.onAction(SocialMediaCameraAction.CHECK_PERMISSIONS)
            R.id.switch_camera -> listener.onAction(SocialMediaCameraAction.SWITCH_CAMERA)
        }
    }

    interface ISocialMediaCameraListener : IBaseCallback

    enum class SocialMediaCameraAction {
        CHECK_PERMISSIONS,
        SWITCH_CAMERA,
    }
}
