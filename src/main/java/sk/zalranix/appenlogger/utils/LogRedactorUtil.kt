/*
 * Masks the values of chosen keys in JSON log messages. redactLog stores the key set in the shared
 * contentWordsToRedact field, which the recursive iterate then reads. Nested maps, and maps held
 * directly in lists, are visited at any depth. The JSON is parsed and rebuilt only when the
 * message text contains one of the words.
 */
package sk.zalranix.appenlogger.utils

import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.util.TreeSet

internal object LogRedactorUtil {
    /**
     * With HTML escaping off, characters such as < > & = keep their form in the rebuilt JSON.
     */
    private val gson by lazy { GsonBuilder().disableHtmlEscaping().create() }

    @Volatile
    private var contentWordsToRedact: Set<String> = emptySet()

    /**
     * Checks if the message contains words to redact.
     * Iterates through the log words to check if it was connected to one of them.
     */
    fun redactLog(message: String, redact: TreeSet<String>): String {
        contentWordsToRedact = redact
        var mustRedact = false
        // This plain substring test only decides whether to parse; a word that appears only inside
        // a value triggers parsing, but only keys equal to a word get masked.
        contentWordsToRedact.forEach { redactedWord -> if (message.contains(redactedWord)) mustRedact = true }
        return if (mustRedact) {
            val dataMap = runCatching {
                gson.fromJson<LinkedTreeMap<String, Any>>(
                    message,
                    object : TypeToken<LinkedTreeMap<String, Any>>() {}.type
                )
            }
            if (dataMap.isSuccess) {
                iterate(dataMap.getOrThrow())
                gson.toJson(dataMap.getOrThrow())
            } else {
                // A message that is not a JSON object comes back unchanged, even if it contains a
                // word.
                message
            }
        } else {
            message
        }
    }

    /**
     * Go through each map recursively in the message and replace value with "***********"
     */
    private fun iterate(map: LinkedTreeMap<String, Any>) {
        map.keys.forEach {
            if (contentWordsToRedact.contains(it))
                // The value is replaced before the type check below, so a masked nested object is
                // hidden whole rather than walked.
                map[it] = "***********"
            when (map[it]) {
                is ArrayList<*> -> {
                    (map[it] as ArrayList<*>).forEach { child ->
                        if (child is LinkedTreeMap<*, *>)
                            iterate(child as LinkedTreeMap<String, Any>)
                    }
                }
                is LinkedTreeMap<*, *> -> iterate(map[it] as LinkedTreeMap<String, Any>)
            }
        }
    }
}
