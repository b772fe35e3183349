package hu.peltafen.tablogworker.view.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs

class PermissionDeniedCallback(private val activity: MainActivity) : IBaseCallback {
    override fun onAction(action: Any, data: Any?) {
        if (action === GeneralDialogs.DialogAction.POSITIVE) {
            // Only the positive button acts: it opens this app's system settings page so denied
            // permissions can be granted there.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.packageName))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
