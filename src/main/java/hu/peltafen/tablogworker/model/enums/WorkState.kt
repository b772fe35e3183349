/*
 * Work states, with the integer codes stored in work log status columns.
 */
package hu.peltafen.tablogworker.model.enums

enum class WorkState(val code: Int) {
    CHECKED_IN(1),
    CHECKED_IN_MANUALLY(2),
    CHECKED_OUT(3),
    ON_BREAK(4),
    ABSENCE(5),
    BUSY(6),
    CLOSED(99999);
}
