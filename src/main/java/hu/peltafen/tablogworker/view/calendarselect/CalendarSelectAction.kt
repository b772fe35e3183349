package hu.peltafen.tablogworker.view.calendarselect

/**
 * Calendar select actions: requesting the calendars and saving changes.
 */
enum class CalendarSelectAction {

    REQUEST_CALENDARS,
    SAVE_CHANGES

}
