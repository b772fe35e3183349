/*
 * Returns the given failure callback unchanged, adding no behavior.
 */
package hu.peltafen.tablogworker.model.calendar

internal fun deleteEventFailure(failure: () -> Unit): () -> Unit = failure
