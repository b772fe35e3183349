/*
 * Keeps the single Application instance reachable statically and acts as an app-wide
 * ViewModelStoreOwner whose store outlives any one activity. onCreate also adds an
 * AppLifecycleWatcher as an observer of the process lifecycle.
 */
package hu.peltafen.tablogworker

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import hu.peltafen.tablogworker.model.lifecycle.AppLifecycleWatcher

class TabLogWorkerApp : Application(), ViewModelStoreOwner {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: TabLogWorkerApp
            private set
    }

    private val appViewModelStore: ViewModelStore by lazy { ViewModelStore() }

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    fun clearViewModelStore() {
        appViewModelStore.clear()
    }

    override fun onCreate() {
        super.onCreate()

        app = this
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.addObserver(AppLifecycleWatcher(this))
    }

}
