/*
 * Declares a log tag constant visible only within this file.
 */
package hu.peltafen.tablogworker

private const val TAG : String = "TabLogWorkerApp"
