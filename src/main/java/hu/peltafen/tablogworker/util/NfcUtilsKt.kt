@file:JvmName("NfcUtilsKt")

package hu.peltafen.tablogworker.util

/** Number of connection retry NFC */
internal const val SOCKET_RETRY_COUNT = 4

/** Delay for checking socket connection NFC */
internal const val SOCKET_RETRY_DELAY = 500L

/**  Delay for blocking NFC */
internal const val NFC_READING_COOL_DOWN_DELAY = 8000L
