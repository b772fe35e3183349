/*
 * Shows a live feed of stored log entries together with CPU and memory figures, refreshed by
 * polling on the main thread. Two runnables post themselves again on one main-looper Handler. The
 * log runnable asks the view model for new rows every five seconds and loads each successful batch
 * into the adapter. The hardware runnable reads and displays the stats every three seconds. Both
 * loops run only between onResume and onPause, and a scroll made after the user drags the feed
 * turns auto scrolling off until the user taps the label.
 */
package sk.zalranix.appenlogger.view.livefeed

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.hardware.CpuInfo
import sk.zalranix.appenlogger.hardware.MemoryInfo
import sk.zalranix.appenlogger.log.ALogger

/**
 * Delays in milliseconds between repeated runs of the two polling runnables.
 */
private const val HARDWARE_TRIGGER_DELAY = 3000L
private const val LOG_TRIGGER_DELAY = 5000L

class LiveFeedActivity : AppCompatActivity() {

    var startDate: String? = null
    var endDate: String? = null

    val viewModel: LiveFeedViewModel by lazy { ViewModelProvider(this)[LiveFeedViewModel::class.java] }
    private val adapter: FeedAdapter by lazy { FeedAdapter(this) }
    /**
     * Auto scrolling is on at start; the scroll listener turns it off only once userIntercept has
     * been set by a drag.
     */
    private var autoScrollEnabled = true
    private var userIntercept = false
    private val handler: Handler by lazy { Handler(mainLooper) }

    /**
     * Logs and shows CPU usage and available memory, then posts itself again, so it repeats every
     * three seconds until onPause removes it.
     */
    private val hardwareFetchRunnable = object : Runnable {
        override fun run() {
            ALogger.d("HardwareInfo", "Cpu -> ${CpuInfo.getCpuUsage()}%")
            ALogger.d("HardwareInfo", "Memory -> ${MemoryInfo.getAvailableMemory(this@LiveFeedActivity)} MB / ${MemoryInfo.getAvailableMemoryPercentage(this@LiveFeedActivity)}%")

            findViewById<TextView>(R.id.cpu_stat_label).text = "${CpuInfo.getCpuUsage()}%"
            findViewById<TextView>(R.id.memory_stat_label).text = "${MemoryInfo.getAvailableMemory(this@LiveFeedActivity)} MB / ${MemoryInfo.getAvailableMemoryPercentage(this@LiveFeedActivity)}%"

            handler.postDelayed(this,
                HARDWARE_TRIGGER_DELAY
            )
        }
    }
    /**
     * Polls for new logs and posts itself again after five seconds, regardless of whether the
     * previous fetch has returned.
     */
    private val logFetchRunnable = object : Runnable {
        override fun run() {

            fetchLogs()

            handler.postDelayed(this,
                LOG_TRIGGER_DELAY
            )
        }
    }

    private val mFeedRecyclerView: RecyclerView by lazy { findViewById(R.id.feed_recyclerview) }
    private val mBackButton: ImageView by lazy { findViewById(R.id.toolbar_back_action) }
    private val mAutoScrollButton: TextView by lazy { findViewById(R.id.auto_scroll_label) }
    private val mNestedScrollView: NestedScrollView by lazy { findViewById(R.id.feed_scroll) }
    private val mFeedLinear: LinearLayout by lazy { findViewById(R.id.feed_linear) }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_live_feed)

        mBackButton.setOnClickListener { onBackPressed() }

        mAutoScrollButton.visibility = View.GONE
        mAutoScrollButton.setOnClickListener {
            autoScrollEnabled = true
            userIntercept = false
            mAutoScrollButton.visibility = View.GONE

            // Posting defers the scroll until the layout has finished, so it reaches the real
            // bottom of the content.
            mFeedLinear.post {
                mNestedScrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

        // Any scroll after the user has dragged the feed turns auto scrolling off
        mNestedScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            if (userIntercept) {
                autoScrollEnabled = false
                mAutoScrollButton.visibility = View.VISIBLE
            }
        }

        mNestedScrollView.setOnTouchListener { _, m ->
            if (m.action == MotionEvent.ACTION_MOVE) {
                userIntercept = true
            }

            // Returning false leaves the touch unconsumed, so the scroll view still scrolls
            // normally.
            false
        }

        mFeedRecyclerView.layoutManager = LinearLayoutManager(this)
        mFeedRecyclerView.adapter = adapter
        mFeedRecyclerView.clipToPadding = false
        mFeedRecyclerView.clipToOutline = false
    }

    override fun onResume() {
        super.onResume()
        // Both loops start at once on resume; onPause removes their pending posts, which ends the
        // loops.
        handler.post(logFetchRunnable)
        handler.post(hardwareFetchRunnable)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(logFetchRunnable)
        handler.removeCallbacks(hardwareFetchRunnable)
    }

    private fun fetchLogs() {
        // Each call gets a new LiveData holding a single Result.
        val logsLiveData = viewModel.fetchLogs(this)
        logsLiveData.observe(this@LiveFeedActivity) {
            // Each poll observes once; the observer is dropped after its result arrives.
            logsLiveData.removeObservers(this@LiveFeedActivity)

            // Failed results are not shown; the next poll tries again from the view model's
            // unchanged cursor.
            if (it.isSuccess) {
                val logs = it.getOrThrow()

                adapter.load(logs)

                // The half-second delay plus a post on the RecyclerView lets new rows lay out
                // before scrolling to the bottom.
                handler.postDelayed({
                    mFeedRecyclerView.post {

                        if (autoScrollEnabled) {
                            mNestedScrollView.fullScroll(View.FOCUS_DOWN)
                        }

                    }
                }, 500)

            }
        }
    }
}
