/*
 * Connects the socket when the observed lifecycle reaches ON_START and disconnects it on ON_STOP,
 * through annotation callbacks; ON_DESTROY does nothing. Connecting needs a stored user whose
 * completeProfile is true and a non-empty token, so a null user, a null token or an empty string
 * skips it.
 */
package hu.peltafen.tablogworker.model.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.log

class AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        log("AppLifecycleObserver", "ON_START")
        val user = Dao.user()
        val token = DbHandler.get().token

        if (user?.completeProfile == true && token is String && token.isNotEmpty()) SocketHelper.connect(token)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        log("AppLifecycleObserver", "ON_STOP")
        SocketHelper.disconnect()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroyed() {

    }

}
