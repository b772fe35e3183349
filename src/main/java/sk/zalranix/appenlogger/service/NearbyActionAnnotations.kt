/*
 * Integer codes that label kinds of nearby-connection events: payload receipt and transfer
 * updates, connection start, result and loss, send outcomes, and advertisement outcomes.
 */
package sk.zalranix.appenlogger.service

internal const val NEARBY_ACTION_PAYLOAD_RECEIVER = 0
internal const val NEARBY_ACTION_PAYLOAD_TRANSFER_UPDATE = 1
internal const val NEARBY_ACTION_CONNECTION_INITIATED = 2
internal const val NEARBY_ACTION_CONNECTION_RESULT = 3
internal const val NEARBY_ACTION_DISCONNECTED = 4
internal const val NEARBY_ACTION_SEND_SUCCESS = 7
internal const val NEARBY_ACTION_SEND_FAILED = 8
internal const val NEARBY_ACTION_ADVERTISEMENT_SUCCESS = 9
internal const val NEARBY_ACTION_ADVERTISEMENT_FAILED = 10
