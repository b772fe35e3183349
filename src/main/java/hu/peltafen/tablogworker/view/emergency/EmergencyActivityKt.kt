/*
 * Holds the log tag used by the emergency screen.
 */
package hu.peltafen.tablogworker.view.emergency

internal const val TAG = "EmergencyActivity"
