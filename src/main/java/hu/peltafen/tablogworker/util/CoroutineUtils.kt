/*
 * Runs suspend blocks on the Default, Main or IO dispatcher. Blocks can switch context inside an
 * existing coroutine, launch in a lifecycle owner's scope or launch in a view model's scope.
 * Lifecycle launches start only once the owner reaches STARTED and are then moved to the chosen
 * dispatcher with withContext. View model launches belong to viewModelScope and end with it; the
 * Job helpers read or cancel that scope's Job.
 */
package hu.peltafen.tablogworker.util

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

suspend fun <T> withDefault(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Default, block)


suspend fun <T> withUI(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main, block)


suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block)


/**
 * This will only be called when it's Lifecycle is STARTED.
 */
fun LifecycleOwner.launchDefault(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launchWhenStarted(Dispatchers.Default, block)
}


/**
 * This will only be called when it's Lifecycle is STARTED.
 */
fun LifecycleOwner.launchIO(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launchWhenStarted(Dispatchers.IO, block)
}

/**
 * Launches a coroutine when the Lifecycle is STARTED.
 */
private fun LifecycleCoroutineScope.launchWhenStarted(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) = launchWhenStarted {
    // The call above resolves to the library's member launchWhenStarted, not to this extension, so
    // it does not recurse.
    withContext(context, block)
}



/**
 * The non-null assertion throws if the scope has no Job in its context.
 */
fun ViewModel.getJob(): Job {
    return viewModelScope.coroutineContext[Job]!!
}


fun ViewModel.launchDefault(block: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.launch(Dispatchers.Default) {
        block()
    }
}

fun ViewModel.launchUI(block: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.launch(Dispatchers.Main) {
        block()
    }
}

fun ViewModel.launchIO(block: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.launch(Dispatchers.IO) {
        block()
    }
}

/**
 * The same, with the view model as the first argument; callers use both forms.
 */
@JvmName("launchIOIn")
fun launchIO(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = viewModel.launchIO(block)

/**
 * Returns the same Job as getJob, but as null instead of throwing when it is absent.
 */
fun ViewModel.getSuperVisorJob(): Job? {
    return viewModelScope.coroutineContext[Job]
}

/**
 * Cancels every coroutine launched in viewModelScope but leaves the scope active, so later
 * launches still run.
 */
fun ViewModel.cancelChildren() {
    getSuperVisorJob()?.cancelChildren()
}
