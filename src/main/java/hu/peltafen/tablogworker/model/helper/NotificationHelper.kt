package hu.peltafen.tablogworker.model.helper

/**
 * These ids are shared across the app, so keep their values stable once in use.
 */
const val EMERGENCY_CHANNEL = "emergency_channel"
const val SESSION_CHANNEL = "session_channel"
const val SERVER_MESSAGES = "server_messages"
