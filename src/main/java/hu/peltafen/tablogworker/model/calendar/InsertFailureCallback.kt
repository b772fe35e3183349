/*
 * Returns the given failure callback unchanged, as a plain identity wrapper.
 */
package hu.peltafen.tablogworker.model.calendar

fun insertFailureCallback(failure: () -> Unit): () -> Unit = failure
