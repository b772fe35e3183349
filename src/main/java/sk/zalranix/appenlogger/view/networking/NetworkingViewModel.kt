/*
 * Loads network log rows from the log database and keeps a read cursor, a time string plus a row
 * uuid, that marks the last row seen. Each fetch runs its query in an IO coroutine, moves the
 * cursor to the last returned row and hands back a Result through a LiveData made for that call.
 */
package sk.zalranix.appenlogger.view.networking

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import sk.zalranix.appenlogger.coroutines.launchIO
import sk.zalranix.appenlogger.coroutines.withUI
import sk.zalranix.appenlogger.data.NetworkLogContainer
import sk.zalranix.appenlogger.database.LogDbHandler

class NetworkingViewModel : ViewModel() {
	var lastRead = ""
	private var lastUuid = ""

	private val sdfDateTimeFullWithDash = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

	init {
		// The cursor starts 20 minutes before construction; built at 10:30:00, it reads 10:10:00
		// of that day.
		lastRead = sdfDateTimeFullWithDash.format(Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(20)))
	}

	fun fetchAllNetworkLogs(context: Context): MutableLiveData<Result<ArrayList<NetworkLogContainer>>> {
		val data: MutableLiveData<Result<ArrayList<NetworkLogContainer>>> = MutableLiveData()

		launchIO {
			val task = async {
				runCatching {
					Log.d(TAG, "fetchLogs from -> $lastRead")

					val list = ArrayList(LogDbHandler.get(context).networkLogs)
					// An empty table makes last() throw, runCatching turns that into a failure
					// Result, and the cursor keeps its old value.
					lastRead = list.last().time
					lastUuid = list.last().uuid

					Log.d(TAG, "fetched ${list.size} pc -> $lastRead")
					list
				}
			}

			val result = task.await()
			withUI {
				data.value = result
			}
		}

		return data
	}

	/**
	 * When no newer rows come back, list.last() throws, so the caller gets a failure Result rather
	 * than an empty list.
	 */
	fun fetchNetworkLogs(context: Context, limit: Int = Int.MAX_VALUE): MutableLiveData<Result<ArrayList<NetworkLogContainer>>> {
		val data: MutableLiveData<Result<ArrayList<NetworkLogContainer>>> = MutableLiveData()

		launchIO {
			val task = async {
				runCatching {
					Log.d(TAG, "fetchLogs from -> $lastRead")

					val list = ArrayList(LogDbHandler.get(context).getNetworkLogs(lastRead, limit, lastUuid))
					// This cursor moves to the newest returned row, so the next call starts after it,
					// also within that row's second.
					lastRead = list.last().time
					lastUuid = list.last().uuid

					Log.d(TAG, "fetched ${list.size} pc -> $lastRead")
					list
				}
			}

			val result = task.await()
			withUI {
				data.value = result
			}
		}

		return data
	}

	companion object {
		internal val TAG = NetworkingViewModel::class.java.simpleName
	}
}
