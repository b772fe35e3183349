/*
 * Constants for dialog animation durations, a base map zoom level and a forward delay.
 */
package hu.peltafen.tablogworker.base

object Config {
	const val DIALOG_FADE_FAST_ANIMATION_DURATION = 150L
	const val DIALOG_SLIDE_ANIMATION_DURATION = 350L
	const val MAP_BASE_ZOOM_LEVEL = 500.0
	const val FORWARD_DELAY = 3000L
}
