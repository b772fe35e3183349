/*
 * Holds the lock overlay's visibility as an ObservableInt that starts as GONE and is set by
 * GalleryFragment. A click on the permission_settings_action view is sent to the listener as
 * CHECK_PERMISSIONS with null data, and clicks on any other view are ignored.
 */
package hu.peltafen.tablogworker.view.media.gallery

import android.view.View

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback

class GalleryViewModel (listener:ISocialMediaGalleryListener) : ViewModel() {

    private val listener : ISocialMediaGalleryListener = listener
    val permissionLockOverlayVisibility : ObservableInt = ObservableInt(View.GONE)

    enum class SocialMediaGalleryAction {
        FORWARD,
        CHECK_PERMISSIONS
    }

    interface ISocialMediaGalleryListener : IBaseCallback

    fun onClick(v: View) {
        if (v.id == R.id.permission_settings_action) {
            listener.onAction(SocialMediaGalleryAction.CHECK_PERMISSIONS, null)
        }
    }
}
