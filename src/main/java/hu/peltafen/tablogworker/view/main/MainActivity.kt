package hu.peltafen.tablogworker.view.main

private const val TAG = "MainActivity"

// requests
private const val PROFILE_REQUEST = 1001
/**
 * Each request code must stay distinct from the others.
 */
private const val INVITE_REQUEST = 1002
private const val CALENDAR_SETUP_REQUEST = 1003

// time
private const val CHECK_COOL_DOWN_DELAY = 4000L
