package hu.peltafen.tablogworker.view.worklog

/**
 * Private to this file, so only top-level code here can use it.
 */
private const val TAG = "NotificationsActivity"
