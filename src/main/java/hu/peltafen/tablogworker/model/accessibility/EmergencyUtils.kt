package hu.peltafen.tablogworker.model.accessibility

/**
 * File-private, so the same name in other files does not clash.
 */
private const val TAG = "AccessibilityUtils"
