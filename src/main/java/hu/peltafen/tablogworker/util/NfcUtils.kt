/*
 * Turns an NDEF discovery intent into a door-open request sent over the socket. checkNfcDiscovery
 * resets the retry count and the reading lock, then check waits on the given Handler for the
 * socket to connect and reads the first record. A lock, cleared by a runnable posted to the same
 * Handler, makes check drop discoveries until it clears.
 */
package hu.peltafen.tablogworker.util

import android.content.Context
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Handler
import android.util.Log

import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.socket.SocketHelper

object NfcUtils {
    enum class NfcAction {
        NFC_DISCOVERY_START, NFC_DISCOVERY_POST_END, NFC_DISCOVERY_END, NFC_DISCOVERY_ERROR
    }

    /**
     * While true, check returns at once for every discovery intent.
     */
    private var nfcReadingLock = false

    private val nfcReadingCoolDown = Runnable {
        nfcReadingLock = false
    }

    /**
     * Counts delayed rechecks in one discovery. With SOCKET_RETRY_COUNT 4, the fifth delayed check
     * sees 5 > 4 and reports NFC_DISCOVERY_ERROR, after five 500 ms waits.
     */
    private var reconnectCounter = 0

    fun checkNfcDiscovery(
        intent: Intent?,
        handler: Handler,
        callback: IBaseCallback? = null
    ) {
        reconnectCounter = 0
        // Clears any lock left from an earlier tag, so a fresh intent is not dropped by it.
        nfcReadingLock = false
        check(intent, handler, callback)
    }

    private fun check(
        intent: Intent?,
        handler: Handler,
        callback: IBaseCallback?
    ) {
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == intent?.action) {
            if (nfcReadingLock) {
                return
            }

            if (!SocketHelper.isConnected() && reconnectCounter > SOCKET_RETRY_COUNT) {
                Log.d("NfcUtils", "socket reconnect tries reached")
                callback?.onAction(NfcAction.NFC_DISCOVERY_ERROR)
                return
            }
            if (!SocketHelper.isConnected()) {
                reconnectCounter++
                Log.d("NfcUtils", "socket reconnect handling")
                handler.postDelayed({ check(intent, handler, callback) }, SOCKET_RETRY_DELAY)
                return
            }

            try {
                nfcReadingLock = true
                intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
                    ?.let { rawMsgs ->
                        callback?.onAction(NfcAction.NFC_DISCOVERY_START)
                        // The cooldown starts only when the intent carries NDEF messages, and it
                        // ends the lock 8 s later.
                        handler.postDelayed(nfcReadingCoolDown, NFC_READING_COOL_DOWN_DELAY)
                        rawMsgs.map { it as NdefMessage }
                    }?.first()
                    ?.let {
                        it.records.first().also { record ->
                            Log.d("NfcUtils", "nfc tag detected -> ${record.toUri()}")
                            // For example, a URI ending in door/12 opens door "12". A null last
                            // segment fails checkNotNull inside runCatching, so nothing is sent.
                            if (record.toUri().toString().contains("door/")) {
                                runCatching { checkNotNull(record.toUri().lastPathSegment) }
                                    .onSuccess { doorId ->
                                        SocketHelper.openDoor(doorId)
                                    }
                            }
                        }
                    }
            } catch (e: Exception) {
                // A failure, such as an empty message array (first() throws), releases the lock at
                // once and reports NFC_DISCOVERY_END.
                e.printStackTrace()
                handler.post(nfcReadingCoolDown)
                callback?.onAction(NfcAction.NFC_DISCOVERY_END)
            }
        }
    }

    fun isNfcEnabled(context: Context): Boolean {
        return NfcAdapter.getDefaultAdapter(context)?.let { nfcAdapter ->
            try {
                nfcAdapter.isEnabled
            } catch (_: Exception) {
                // A failing first read gets one more attempt. A second failure or a missing
                // adapter gives false.
                try {
                    nfcAdapter.isEnabled
                } catch (_: Exception) {
                    false
                }
            }
        } ?: false
    }

    fun checkForNfcSupport(context: Context): Boolean {
        NfcAdapter.getDefaultAdapter(context)?.also {
            return true
        }
        return false
    }
}
