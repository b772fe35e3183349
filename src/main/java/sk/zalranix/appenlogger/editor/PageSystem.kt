package sk.zalranix.appenlogger.editor

import android.content.Context

/**
 * Splits the edited text into pages. The editor saves the text it shows, so the whole file is
 * kept as one page (page 0): a shorter page would cut the file on saving.
 */
class PageSystem(context: Context, pageSystemInterface: PageSystemInterface, private val text: String) {

    interface PageSystemInterface {
        fun onPageChanged(page: Int)
    }

    /**
     * The whole text, with the given text standing for the current page.
     */
    fun getAllText(currentPageText: String): String = currentPageText

    fun getCurrentPageText(): String = text
}
