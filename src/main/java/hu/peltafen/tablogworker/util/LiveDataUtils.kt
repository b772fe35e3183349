/*
 * Delivers a single value to the given observer and then unsubscribes. If the owner is already
 * destroyed when a value arrives, the observer is removed without being called.
 */
package hu.peltafen.tablogworker.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            if(lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED)
            {
                removeObserver(this)
            }
            else
            {
                observer.onChanged(value)
                removeObserver(this)
            }
        }
    })
}
