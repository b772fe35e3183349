package hu.peltafen.tablogworker.view.main

/**
 * Log tag for this file.
 */
private const val TAG = "MainViewModel"
