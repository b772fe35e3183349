/*
 * Defines the single action value, OPEN, for the messages view.
 */
package hu.peltafen.tablogworker.view.messages

enum class MessageAction {
    OPEN
}
