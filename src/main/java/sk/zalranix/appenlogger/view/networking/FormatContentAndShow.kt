/*
 * Picks display text for a body by content type, pretty-printing JSON through Gson, and sets it on
 * the view on the main thread.
 */
package sk.zalranix.appenlogger.view.networking

import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun formatContentAndShow(type: String, body: String?, view: AppCompatTextView) {
    // A null text or html body, or unparsable JSON, throws here, so onSuccess is skipped and the
    // view keeps its old text.
    runCatching {
        when (type.lowercase()) {
            "text" -> {
                body!!
            }
            "json" -> {
                val gson = GsonBuilder().setPrettyPrinting().create()
                gson.toJson(JsonParser.parseString(body))
            }
            "html" -> {
                body!!
            }
            else -> {
                body
            }
        }
    }.onSuccess { content ->
        withContext(Dispatchers.Main) {
            view.text = content
        }
    }
}
