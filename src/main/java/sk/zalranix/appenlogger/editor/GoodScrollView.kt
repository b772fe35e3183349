/*
 * Passes every scroll position change on to one listener after the ScrollView's own handling. A
 * newly set listener replaces the previous one, and until one is set, scrolling is handled by the
 * ScrollView alone.
 */
package sk.zalranix.appenlogger.editor

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports its scrolling to a listener.
 */
class GoodScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    interface ScrollInterface {
        fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int)
    }

    private var scrollInterface: ScrollInterface? = null

    fun setScrollInterface(scrollInterface: ScrollInterface) {
        this.scrollInterface = scrollInterface
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // l and t are the new horizontal and vertical scroll offsets, and oldl and oldt are the
        // previous ones; they are passed on unchanged.
        scrollInterface?.onScrollChanged(l, t, oldl, oldt)
    }
}
