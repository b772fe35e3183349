/*
 * Writes a debug line through ALogger each time the observed lifecycle emits ON_START or ON_STOP;
 * it changes no state.
 */
package sk.zalranix.appenlogger.lifecycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import sk.zalranix.appenlogger.log.ALogger

class AppLifecycleObserver(private val context: Context) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        ALogger.d("AppLifecycleObserver", "ON_START")

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        ALogger.d("AppLifecycleObserver", "ON_STOP")

    }
}
