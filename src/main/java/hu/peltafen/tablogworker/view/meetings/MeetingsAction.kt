package hu.peltafen.tablogworker.view.meetings

/**
 * Actions of the meetings screens and their adapters, passed to IBaseCallback.onAction.
 * SET_DATE carries the chosen day as a "yyyyMMdd" or "yyyyMMddHHmmss" string, MEETING_SELECTED a
 * Meeting and MEETING_CALENDAR_SELECTED a MeetingCalendar.
 */
enum class MeetingsAction {
    ERROR,
    BACK,
    INVITE,
    SET_DATE,
    MEETING_SELECTED,
    MEETING_CALENDAR_SELECTED
}
