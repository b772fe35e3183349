/*
 * Lists two calendar setup actions: requesting calendars and saving changes.
 */
package hu.peltafen.tablogworker.view.calendarsetup

enum class CalendarSetupAction {

    REQUEST_CALENDARS,
    SAVE_CHANGES

}
