package hu.peltafen.tablogworker.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomPager : ViewPager {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var mCurrentView: View? = null

    /**
     * With no current view, this measures like a plain ViewPager. Otherwise the pager height is
     * set exactly to the current view's full content height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mCurrentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var height = 0
        // An UNSPECIFIED height lets the view report its full content height instead of being
        // capped by the pager.
        mCurrentView!!.measure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val h = mCurrentView!!.measuredHeight

        if (h > height) height = h

        val newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)

    }

    /**
     * requestLayout is needed so onMeasure runs again with the new view.
     */
    fun measureCurrentView(currentView: View) {
        mCurrentView = currentView
        requestLayout()
    }

    /**
     * Measures the given view without constraints.
     *
     * @param view the view whose height is to be measured
     * @return The measured height of the view, or 0 if there is no view
     */
    fun measureFragment(view: View?): Int {

        if (view == null) return 0

        // A spec of 0 is size 0 in UNSPECIFIED mode, so both width and height are unconstrained.
        view.measure(0, 0)

        return view.measuredHeight
    }
}
