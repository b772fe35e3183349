/*
 * Signals the absence view model sends back to its screen's onAction callback.
 */
package hu.peltafen.tablogworker.view.absence

enum class AbsenceAction {
    ERROR,
    ABSENCE_SET_SUCCESS,
    ABSENCE_SET_FAILED,
    ABSENCE_UPDATE
}
