/*
 * Reads log rows from the database in batches on an IO coroutine, continuing from where the
 * previous batch ended. A cursor made of the last row's time and row number is read and advanced
 * inside a mutex, so overlapping calls run one after another. Each call returns its own LiveData,
 * which receives one Result.
 */
package sk.zalranix.appenlogger.view.livefeed

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sk.zalranix.appenlogger.coroutines.launchIO
import sk.zalranix.appenlogger.coroutines.withUI
import sk.zalranix.appenlogger.data.LogContainer
import sk.zalranix.appenlogger.database.LogDbHandler

class LiveFeedViewModel : ViewModel() {

    companion object {
        internal val TAG = LiveFeedViewModel::class.java.simpleName
    }

    private val sdfDateTimeFullWithDash = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Time of the last fetched row, kept as a string in the format above.
     */
    internal var lastRead: String = ""
    /**
     * Starts at Int.MAX_VALUE until the first batch supplies a real row number.
     */
    private var lastRow = Int.MAX_VALUE
    private val fetchMutex = Mutex()

    init {
        // The first fetch starts with the logs of the last 20 minutes
        lastRead = sdfDateTimeFullWithDash.format(Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(20)))
    }

    fun fetchLogs(context: Context, limit: Int = Int.MAX_VALUE): MutableLiveData<Result<ArrayList<LogContainer>>> {
        val liveData = MutableLiveData<Result<ArrayList<LogContainer>>>()

        launchIO {
            val result = async { fetchMutex.withLock {
                try {

                    Log.d(TAG, "fetchLogs from -> $lastRead")

                    val logs = ArrayList(LogDbHandler.get(context).getLogs(lastRead, limit, lastRow))

                    // An empty batch makes last() throw, so it becomes a failure and the cursor
                    // stays where it was.
                    lastRead = logs.last().time
                    lastRow = logs.last().row

                    Log.d(TAG, "fetched ${logs.size} pc -> $lastRead")

                    Result.success(logs)
                } catch (t: Throwable) {
                    Result.failure(t)
                }
            } }

            val data = result.await()
            // MutableLiveData.value may only be set on the main thread, so the assignment is
            // wrapped in withUI.
            withUI {
                liveData.value = data
            }
        }

        return liveData
    }
}
