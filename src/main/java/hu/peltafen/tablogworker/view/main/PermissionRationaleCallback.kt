package hu.peltafen.tablogworker.view.main

import com.karumi.dexter.PermissionToken
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs

class PermissionRationaleCallback(private val token: PermissionToken?) : IBaseCallback {
    override fun onAction(action: Any, data: Any?) {
        if (action === GeneralDialogs.DialogAction.POSITIVE) {
            // Positive resumes the pending request, negative cancels it; a null token makes both
            // do nothing.
            token?.continuePermissionRequest()
        } else if (action === GeneralDialogs.DialogAction.NEGATIVE) {
            token?.cancelPermissionRequest()
        }
    }
}
