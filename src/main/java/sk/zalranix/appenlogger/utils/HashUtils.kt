/*
 * Fingerprints any object by serializing it to JSON with Gson, hashing the UTF-8 bytes with MD5
 * and returning 32 lowercase hex characters.
 */
package sk.zalranix.appenlogger.utils

import com.google.gson.Gson
import java.security.MessageDigest

internal object HashUtils {
    fun hash(data: Any): String {
        val json = Gson().toJson(data)
        val bytes = md5(json)
        return hex(bytes)
    }

    private fun md5(s: String): ByteArray {
        val digest = MessageDigest.getInstance("MD5")
        return digest.digest(s.toByteArray())
    }

    // Converts the bytes to a lowercase hex string
    private fun hex(bytes: ByteArray): String {
        return bytes.joinToString("") {
            "%02x".format(it)
        }
    }

}
