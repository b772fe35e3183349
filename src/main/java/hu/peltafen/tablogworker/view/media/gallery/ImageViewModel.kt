/*
 * Defines a BaseViewModel subclass whose onClick override does nothing.
 */
package hu.peltafen.tablogworker.view.media.gallery

import android.view.View

import hu.peltafen.tablogworker.base.BaseViewModel

class ImageViewModel : BaseViewModel() {

    override fun onClick(v: View) {
    }
}
