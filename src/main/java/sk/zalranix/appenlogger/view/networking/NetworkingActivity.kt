/*
 * Shows a feed of network logs that first loads the full list from NetworkingViewModel and then,
 * while resumed, polls for more every five seconds, appending each result to NetworkingAdapter.
 * Polling is a self-rescheduling runnable on a main-looper handler; onResume, onPause and the
 * first-load callback start and stop it, and allLogsLoaded decides whether resuming may start it.
 * The feed follows the newest entry until a user drag turns auto-scroll off and shows a button
 * that turns it back on. Rows open a detail fragment through loadFragment, and back navigation
 * goes through that fragment's back-stack entry before leaving.
 */
package sk.zalranix.appenlogger.view.networking

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sk.zalranix.appenlogger.R

/**
 * Milliseconds between two polls, counted from the end of one run to the start of the next.
 */
private const val LOG_TRIGGER_DELAY = 5000L

class NetworkingActivity : AppCompatActivity() {

    val viewModel by lazy { ViewModelProvider(this).get(NetworkingViewModel::class.java) }
    private val adapter by lazy { NetworkingAdapter(this) }
    private val handler by lazy { Handler(mainLooper) }
    /**
     * autoScrollEnabled decides whether new results scroll to the bottom, userIntercept records
     * that a drag has begun, and allLogsLoaded turns true once the first full load succeeds.
     */
    private var autoScrollEnabled = true
    private var userIntercept = false
    private var allLogsLoaded = false

    private val mFeedRecyclerView by lazy { findViewById<RecyclerView>(R.id.feed_recyclerview) }
    private val mBackButton by lazy { findViewById<ImageView>(R.id.toolbar_back_action) }
    private val mAutoScrollButton by lazy { findViewById<TextView>(R.id.auto_scroll_label) }

    /**
     * Each run fetches and then posts itself again, so one post keeps polling every five seconds
     * until removeCallbacks is called.
     */
    private val logFetchRunnable = object : Runnable {
        override fun run() {
            fetchNetworkLogs()
            handler.postDelayed(this, LOG_TRIGGER_DELAY)
        }
    }
    var mCurrentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_networking)

        mBackButton.setOnClickListener { onBackPressed() }

        mAutoScrollButton.visibility = View.GONE
        mAutoScrollButton.setOnClickListener {
            autoScrollEnabled = true
            userIntercept = false
            mAutoScrollButton.visibility = View.GONE
            // Posting waits for the pending layout, so the scroll targets the current last row.
            mFeedRecyclerView.post {
                mFeedRecyclerView.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }

        // After a drag, any later scroll change, including one that merely settles, turns
        // auto-scroll off and shows the button.
        mFeedRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (userIntercept) {
                autoScrollEnabled = false
                mAutoScrollButton.visibility = View.VISIBLE
            }
        }
        mFeedRecyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                userIntercept = true
            }
            // Returning false leaves the event to the RecyclerView, so it still scrolls normally.
            false
        }
        mFeedRecyclerView.layoutManager = LinearLayoutManager(this)
        mFeedRecyclerView.adapter = adapter

        mFeedRecyclerView.clipToPadding = false
        mFeedRecyclerView.clipToOutline = false
    }

    override fun onStart() {
        super.onStart()
        // The full list loads once, and polling begins only after that result arrives.
        if (!allLogsLoaded) {
            fetchNetworkAllLogs()
        }
    }

    override fun onResume() {
        super.onResume()
        if (allLogsLoaded) {
            // Removing first keeps a single polling chain; a second post without it would fetch
            // twice per interval.
            handler.removeCallbacks(logFetchRunnable)
            handler.post(logFetchRunnable)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops polling. onResume schedules it again once the full list has loaded.
        handler.removeCallbacks(logFetchRunnable)
    }

    private fun fetchNetworkAllLogs() {
        viewModel.fetchAllNetworkLogs(this).observe(this) { result ->
            result.onSuccess {
                adapter.load(it)
                allLogsLoaded = true
                // The same 500 ms delay starts polling, and the RESUMED check covers an onResume
                // that ran before allLogsLoaded became true and so skipped the start.
                handler.postDelayed({
                    mFeedRecyclerView.post {
                        if (autoScrollEnabled && adapter.itemCount > 0) {
                            mFeedRecyclerView.smoothScrollToPosition(adapter.itemCount - 1)
                        }
                    }
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        handler.removeCallbacks(logFetchRunnable)
                        handler.post(logFetchRunnable)
                    }
                }, 500)
            }
        }
    }

    private fun fetchNetworkLogs() {
        val logs = viewModel.fetchNetworkLogs(this)
        logs.observe(this) { result ->
            logs.removeObservers(this)
            result.onSuccess {
                // The adapter appends, so the poll result is added after the rows already shown.
                adapter.load(it)
                handler.postDelayed({
                    mFeedRecyclerView.post {
                        if (autoScrollEnabled && adapter.itemCount > 0) {
                            mFeedRecyclerView.smoothScrollToPosition(adapter.itemCount - 1)
                        }
                    }
                }, 500)
            }
        }
    }

    override fun onBackPressed() {
        if (mCurrentFragment == null) {
            super.onBackPressed()
        } else {
            // With a fragment recorded, back pops a back-stack entry if one exists; with none left
            // the activity closes.
            if (supportFragmentManager.backStackEntryCount > 0)
                super.onBackPressed()
            else {
                finish()
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the replacement run even after the activity has saved its
     * state, and each call adds another "network_detail" back-stack entry.
     */
    fun loadFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.detail_frame, fragment)
            addToBackStack("network_detail")
        }.commitAllowingStateLoss()
    }
}
