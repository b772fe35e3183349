/*
 * Actions passed to WorkLogActivity.onAction, which handles each one.
 */
package hu.peltafen.tablogworker.view.worklog

enum class WorkLogAction {
    ERROR,
    BACK,
    DAY_SELECTED,
    EDITOR_OPENED,
    DELETE_OPENED,
    SAVE_MODIFIED,
    SAVE_CREATED_WORK_LOG,
    DELETE_WORK_LOG,
    UPDATE_WEEK_OCCUPANCY
}
