package hu.peltafen.tablogworker.model.calendar

/**
 * The row id of an event in the device calendar (CalendarContract.Events._ID).
 */
typealias EventID = Long
