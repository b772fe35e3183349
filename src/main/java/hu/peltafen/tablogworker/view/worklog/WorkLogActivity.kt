/*
 * Drives the work log screen around two pieces of state: month, the first day of the shown month,
 * and selectedDay, the day whose entries are listed. The arrow clicks move month and call
 * loadMonth, which rebuilds the week strip and asks SocketHelper for that month, while the view
 * model's workLog list feeds the entry list and the two daily sums. Both adapters report back
 * through onAction, which closes the other panels when the creator, editor or deletion panel
 * opens, and sends saves and deletions to SocketHelper. Socket events arrive as broadcasts while
 * the screen is resumed and trigger refetches or the offline banner.
 */
package hu.peltafen.tablogworker.view.worklog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ActivityWorkLogBinding
import hu.peltafen.tablogworker.model.data.WeekHelp
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.abs

private const val TAG = "NotificationsActivity"

/**
 * The user's work log (from the main screen's work log module): a month's weeks with the days
 * that hold entries, the chosen day's entries with their work and break sums, and creating,
 * changing and deleting entries. The month's entries come from the server over the socket and
 * are read back from DbHandler.
 */
class WorkLogActivity : BaseActivity(), IBaseCallback {

    lateinit var binding: ActivityWorkLogBinding

    val viewModel: WorkLogViewModel by lazy { ViewModelProvider(this).get(WorkLogViewModel::class.java) }

    private val weekAdapter: WeekAdapter by lazy { WeekAdapter(this, this) }
    private val workLogAdapter: WorkLogAdapter by lazy { WorkLogAdapter(this, this) }

    /**
     * The first day of the month shown.
     */
    private val month = GregorianCalendar().apply { set(Calendar.DAY_OF_MONTH, 1) }

    /**
     * Set in onCreate before initLayout, because click handlers and loadMonth read it; only
     * DAY_SELECTED changes it afterwards.
     */
    private lateinit var selectedDay: WeekHelp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = CompanyHelper.primaryColor
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_log)
        binding.vm = viewModel

        val today = GregorianCalendar()
        // The week stored here is today's WEEK_OF_YEAR, the same field the week rows are numbered
        // by.
        selectedDay = WeekHelp(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH], today[Calendar.WEEK_OF_YEAR])
        // Has to come before initLayout, which attaches the week adapter and so lets rows bind.
        weekAdapter.setSelected(selectedDay)
        initLayout()

        // Each new list redraws the entries and recomputes both sums from zero.
        viewModel.workLog.observe(this) { logs ->
            workLogAdapter.reload(logs)
            var work = 0L
            var pause = 0L
            // An entry still running counts until now.
            logs.forEach { log ->
                val length = runCatching { abs((log.checkOut?.takeIf { it != 0L } ?: System.currentTimeMillis()) - log.checkIn!!) }.getOrDefault(0L)
                // Entries with the ON_BREAK status go to the break sum; every other status counts
                // as work.
                if (log.statusId == WorkState.ON_BREAK.code) pause += length else work += length
            }
            viewModel.dailyWorkSum.set(readable(work))
            viewModel.dailyBreakSum.set(readable(pause))
        }
        loadMonth()
    }

    override fun initLayout() {
        binding.backAction.setOnClickListener { onBackPressed() }
        binding.previousMonthAction.setOnClickListener {
            month.add(Calendar.MONTH, -1)
            loadMonth()
        }
        binding.nextMonthAction.setOnClickListener {
            month.add(Calendar.MONTH, 1)
            loadMonth()
        }
        // Closes the editor and deletion panels before opening the creator for the selected day,
        // whose month is zero-based as Calendar gives it.
        binding.workLogDailyAddBackground.setOnClickListener {
            workLogAdapter.removeEditor()
            workLogAdapter.removeDeletion()
            workLogAdapter.addCreator(Triple(selectedDay.year, selectedDay.month, selectedDay.day))
            showCreator(true)
        }
        binding.workLogDailyAddCancelBackground.setOnClickListener {
            workLogAdapter.removeCreator()
            showCreator(false)
        }
        // The screen starts with the add button shown and the cancel button hidden.
        showCreator(false)

        binding.weekRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.weekRecyclerview.adapter = weekAdapter
        binding.workLogRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.workLogRecyclerview.adapter = workLogAdapter
        updateLayout()
    }

    override fun updateLayout() {
        val pColor = CompanyHelper.primaryColor
        window.statusBarColor = pColor
        binding.toolbarBg.setColorFilter(pColor)
        binding.workLogDailyAddBackground.setColorFilter(pColor)
        binding.workLogDailyWorkSumIcon.setColorFilter(pColor)
        binding.workLogDailyBreakSumIcon.setColorFilter(pColor)
        // The screen belongs to the company's work log module.
        if (runCatching { CompanyHelper.companyWorklogState }.getOrNull() == false) finish()
    }

    private fun showCreator(shown: Boolean) {
        // The add and cancel buttons are always opposite: while the creator is shown, only cancel
        // is visible.
        viewModel.createWorkLogVisibility.set(if (shown) View.GONE else View.VISIBLE)
        viewModel.createWorkLogCancelVisibility.set(if (shown) View.VISIBLE else View.GONE)
    }

    /**
     * Shows the weeks of the month, asks the server for the month's entries and shows the chosen
     * day's entries stored so far.
     */
    private fun loadMonth() {
        // The month name follows the device locale.
        viewModel.currentMonth.set(SimpleDateFormat("MMMM", Locale.getDefault()).format(month.time))
        viewModel.currentYear.set(month[Calendar.YEAR].toString())
        val weeks = arrayListOf<Pair<Int, Int>>()
        // A copy is walked, so month itself stays on day 1.
        val day = month.clone() as GregorianCalendar
        // Walks every day of the month and keeps each week once in first-seen order, e.g. a 30-day
        // month starting on a Sunday gives six rows in a Monday-first locale.
        while (day[Calendar.MONTH] == month[Calendar.MONTH]) {
            // A week is numbered within its week-based year, which differs from the calendar year
            // around a new year.
            val week = Pair(day.weekYear, day[Calendar.WEEK_OF_YEAR])
            if (!weeks.contains(week)) weeks.add(week)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        weekAdapter.reload(weeks)
        // Scrolls to the selected day's row only when its week is among the shown weeks;
        // findItemBy gives -1 otherwise.
        weekAdapter.findItemBy(GregorianCalendar(selectedDay.year, selectedDay.month, selectedDay.day).weekYear, selectedDay.week).takeIf { it >= 0 }?.let { binding.weekRecyclerview.scrollToPosition(it) }
        viewModel.progressVisibility.set(View.VISIBLE)
        // Calendar months are zero-based, so the +1 sends 1 for January.
        SocketHelper.getOwnWorkLogsOn(month[Calendar.YEAR], month[Calendar.MONTH] + 1)
        // The selected day can lie outside the shown month, and its entries are still loaded.
        viewModel.fetchLog(selectedDay.year, selectedDay.month, selectedDay.day)
    }

    private fun readable(ms: Long): String {
        val time = TimeUtils.toReadableTime(ms)
        // Fills the {h} and {m} placeholders of the resource string with the two parts TimeUtils
        // returns.
        return resources.getString(R.string.readable_time_hour_minute_label)
            .replace("{h}", "${time.first}").replace("{m}", "${time.second}")
    }

    override fun onResume() {
        super.onResume()
        // The same receiver is registered for four actions while the screen is resumed.
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR"))
        // Connection changes during a pause are not received, so the current state is read again
        // on resume.
        onNetworkState(SocketHelper.isConnected())
    }

    override fun onPause() {
        super.onPause()
        lbm.unregisterReceiver(socketBroadcastReceiver)
    }

    private fun onNetworkState(connected: Boolean) {
        viewModel.networkStateVisibility.set(if (connected) View.GONE else View.VISIBLE)
        viewModel.networkStateLabel.set(if (connected) "" else resources.getString(R.string.network_no_connection))
    }

    /**
     * Single entry point for both adapters and onError; the type of data depends on the action and
     * is cast directly, so a payload of another type throws ClassCastException.
     */
    override fun onAction(action: Any, data: Any?) {
        when (action) {
            WorkLogAction.ERROR -> {
                // A payload that is not an Error only hides the progress indicator.
                if (data is Error) Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
                viewModel.progressVisibility.set(View.GONE)
            }
            WorkLogAction.BACK -> onBackPressed()
            WorkLogAction.DAY_SELECTED -> {
                // The creator was opened for the previous day, so it is closed before the new
                // day's entries load.
                selectedDay = data as WeekHelp
                workLogAdapter.removeCreator()
                showCreator(false)
                viewModel.progressVisibility.set(View.VISIBLE)
                viewModel.fetchLog(selectedDay.year, selectedDay.month, selectedDay.day)
            }
            WorkLogAction.EDITOR_OPENED -> {
                workLogAdapter.removeCreator()
                workLogAdapter.removeDeletion()
                showCreator(false)
            }
            WorkLogAction.DELETE_OPENED -> {
                workLogAdapter.removeCreator()
                workLogAdapter.removeEditor()
                showCreator(false)
            }
            WorkLogAction.SAVE_MODIFIED -> SocketHelper.modifyWorkLog(data as WorkLog)
            WorkLogAction.SAVE_CREATED_WORK_LOG -> {
                // Expects a Triple of start as Long, end as Long and status as Int.
                val (start, end, statusId) = data as Triple<*, *, *>
                SocketHelper.createWorkLog(start as Long, end as Long, statusId as Int)
                workLogAdapter.removeCreator()
                showCreator(false)
            }
            WorkLogAction.DELETE_WORK_LOG -> SocketHelper.deleteWorkLog((data as WorkLog).id)
            // Rebinds every week row, so each row's bind calls fetchWeek again.
            WorkLogAction.UPDATE_WEEK_OCCUPANCY -> weekAdapter.notifyDataSetChanged()
        }
    }

    override fun onError(error: Error) {
        onAction(WorkLogAction.ERROR, error)
    }

    private val socketBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Posted to the UI thread because it changes views and view model fields.
            runOnUiThread {
                // Disconnect, connect error and any other action all fall to the offline state.
                when (intent?.action) {
                    "hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE" -> {
                        // Reloads the shown day and redraws the week rows after any entry change.
                        viewModel.fetchLog(selectedDay.year, selectedDay.month, selectedDay.day)
                        onAction(WorkLogAction.UPDATE_WEEK_OCCUPANCY)
                    }
                    "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT" -> {
                        onNetworkState(true)
                        // Asks for the shown month again after reconnecting.
                        SocketHelper.getOwnWorkLogsOn(month[Calendar.YEAR], month[Calendar.MONTH] + 1)
                    }
                    else -> onNetworkState(false)
                }
            }
        }
    }
}
