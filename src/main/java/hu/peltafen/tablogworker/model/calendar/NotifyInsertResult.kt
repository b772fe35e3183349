/*
 * Passes the success value to the callback, or 0 when the Result failed.
 */
package hu.peltafen.tablogworker.model.calendar

fun notifyInsertResult(event: (Long)->Unit,result: Result<Long>): Unit = event.invoke(if(result.isFailure) 0 else result.getOrThrow())
