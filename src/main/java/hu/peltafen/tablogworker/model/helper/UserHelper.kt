/*
 * Gives the stored user's image file name, null unless the stored user is a User, and flags names
 * that need a download.
 */
package hu.peltafen.tablogworker.model.helper

import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.db.DbHandler

object UserHelper {
    val profileImage get() = DbHandler.get().user.let {
        if (it is User) it.filename else null
    }
    fun shouldDownloadProfileImage(name: String?) = name != null && name != profileImage

}
