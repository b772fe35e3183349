/*
 * Does the same socket connect on start and disconnect on stop as AppLifecycleObserver, but
 * through DefaultLifecycleObserver overrides. It also clears the application's view model store
 * when the owner is destroyed. Its log lines use the tag AppLifecycleObserver, so the two classes
 * log alike.
 */
package hu.peltafen.tablogworker.model.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.log

class AppLifecycleWatcher(private val mApplication: TabLogWorkerApp) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        log("AppLifecycleObserver", "ON_START")
        val user = Dao.user()
        val token = DbHandler.get().token

        // A null user or a completeProfile that is not true fails the == true test, so no connect
        // is attempted.
        if (user?.completeProfile == true && token is String && token.isNotEmpty()) SocketHelper.connect(token)

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        log("AppLifecycleObserver", "ON_STOP")
        SocketHelper.disconnect()
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mApplication.clearViewModelStore()
    }

}
