/*
 * Bundles a year, month, day and week number as one value.
 */
package hu.peltafen.tablogworker.model.data

data class WeekHelp(val year: Int, val month: Int, val day: Int, val week: Int)
