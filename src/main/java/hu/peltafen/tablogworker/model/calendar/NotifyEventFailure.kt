/*
 * Invokes the supplied failure callback directly, with no arguments or extra handling.
 */
package hu.peltafen.tablogworker.model.calendar

internal fun notifyEventFailure(failure: () -> Unit) {
    failure()
}
