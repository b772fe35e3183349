/*
 * Lists network logs in a RecyclerView: each load call appends the given logs to the current ones
 * and applies the change through DiffUtil with NetworkLogDiffCallback. Each row shows method,
 * host, time and status code, with an indicator color chosen by the code's range and a spinner
 * while the code is null. Tapping a row asks the owning NetworkingActivity to open
 * NetworkingDetailFragment for that log's uuid.
 */
package sk.zalranix.appenlogger.view.networking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.net.URL

import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.data.NetworkLogContainer

class NetworkingAdapter(private val activity: NetworkingActivity) :
    RecyclerView.Adapter<NetworkingAdapter.NetworkLogViewHolder>() {

    private val items = ArrayList<NetworkLogContainer>()

    /**
     * Appends without removing duplicates, so a log passed twice is shown twice; with 3 rows and 2
     * new logs the diff compares 3 old against 5 new and reports two insertions at the end.
     */
    fun load(logs: List<NetworkLogContainer>) {
        val allItems = ArrayList<NetworkLogContainer>()
        allItems.addAll(items)
        allItems.addAll(logs)
        // The callback holds items itself as the old list, so calculateDiff must finish before
        // items is cleared, or the comparison would see an empty old list.
        val diffCallback = NetworkLogDiffCallback(items, allItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(allItems)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkLogViewHolder {
        return NetworkLogViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.item_networking, parent, false)
        )
    }

    override fun onBindViewHolder(holder: NetworkLogViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class NetworkLogViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val containerView: ConstraintLayout = view.findViewById(R.id.container)

        private val dateView: AppCompatTextView = view.findViewById(R.id.date)
        private val methodView: AppCompatTextView = view.findViewById(R.id.method)
        private val statusView: AppCompatTextView = view.findViewById(R.id.status)
        private val hostView: AppCompatTextView = view.findViewById(R.id.host)
        private val progressView: ProgressBar = view.findViewById(R.id.progress)

        private val indicationView: AppCompatImageView = view.findViewById(R.id.indicator)

        fun bind(log: NetworkLogContainer) {
            // Holders are recycled, so every view is reset on each bind.
            progressView.visibility = View.GONE
            methodView.text = log.method
            // The URL constructor throws for strings it cannot parse, such as ones without a
            // scheme; the raw url string is then shown instead of a host.
            runCatching {
                URL(log.url).host
            }.onSuccess {
                hostView.text = it
            }.onFailure {
                hostView.text = log.url
            }
            dateView.text = log.time
            // A null code marks a request with no response yet: the spinner shows and the status
            // is blank.
            if (log.code == null) {
                progressView.visibility = View.VISIBLE
                statusView.text = ""
            } else {
                progressView.visibility = View.GONE
                statusView.text = log.code.toString()
            }
            // A null code falls through to colorDefault, as do codes outside 100 to 599; a code of
            // 404 gives colorError, and 0 gives colorFatal with its status shown as "-".
            when (log.code) {
                0 -> {
                    indicationView.setBackgroundResource(R.color.colorFatal)
                    statusView.text = "-"
                }
                in (100 .. 199) -> {
                    indicationView.setBackgroundResource(R.color.colorUser)
                }
                in (200 .. 299) -> {
                    indicationView.setBackgroundResource(R.color.colorOk)
                }
                in (300 .. 399) -> {
                    indicationView.setBackgroundResource(R.color.colorVerbose)
                }
                in (400 .. 499) -> {
                    indicationView.setBackgroundResource(R.color.colorError)
                }
                in (500 .. 599) -> {
                    indicationView.setBackgroundResource(R.color.colorFatal)
                }
                else -> {
                    indicationView.setBackgroundResource(R.color.colorDefault)
                }
            }
            // The listener is set on every bind so it opens the log currently bound, not one from
            // an earlier use of this holder.
            containerView.setOnClickListener {
                activity.loadFragment(NetworkingDetailFragment.get(log.uuid))
            }
        }
    }
}
