package hu.peltafen.tablogworker.view.login

/**
 * Log tag for this file.
 */
private const val TAG = "LoginViewModel"
