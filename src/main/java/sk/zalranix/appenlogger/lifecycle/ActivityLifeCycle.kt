/*
 * Once registered as activity lifecycle callbacks, it turns each callback into one ALogger debug
 * line tagged ActivityLifeCycle. The line gives the activity's simple class name and the step, for
 * example "EditorActivity onResume".
 */
package sk.zalranix.appenlogger.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import sk.zalranix.appenlogger.log.ALogger

/**
 * Logs each activity's lifecycle steps through ALogger.
 */
class ActivityLifeCycle(context: Context) : Application.ActivityLifecycleCallbacks {

    /**
     * Goes through ALogger.d, so each step reaches logcat and also the log table, unless ALogger's
     * own guard skips storing.
     */
    private fun log(activity: Activity, step: String) =
        ALogger.d("ActivityLifeCycle", "${activity.javaClass.simpleName} $step")

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "onCreate")

    override fun onActivityStarted(activity: Activity) = log(activity, "onStart")

    override fun onActivityResumed(activity: Activity) = log(activity, "onResume")

    override fun onActivityPaused(activity: Activity) = log(activity, "onPause")

    override fun onActivityStopped(activity: Activity) = log(activity, "onStop")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "onSaveInstanceState")

    override fun onActivityDestroyed(activity: Activity) = log(activity, "onDestroy")
}
