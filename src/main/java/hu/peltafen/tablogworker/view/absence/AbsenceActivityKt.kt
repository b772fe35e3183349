/*
 * Holds a file-private constant for the absence view package.
 */
package hu.peltafen.tablogworker.view.absence

/**
 * File-private, so only code in this file can see it.
 */
private const val TAG = "NotificationsActivity"
