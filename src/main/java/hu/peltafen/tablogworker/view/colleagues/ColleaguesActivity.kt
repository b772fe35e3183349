/*
 * Shows a searchable, filterable list of colleagues. When started with an "ADD" extra, it lets the
 * user pick colleagues and hand them back to the caller. The list comes from the shared
 * ColleagueViewModel, whose observed colleagues value is a pair of a list and an optional error.
 * Each new value re-runs the FILTER action, which applies the filter state, the search text and
 * the exclusion of already chosen ids before reloading the adapter. Socket connection broadcasts,
 * listened to only between onResume and onPause, drive the network banner, the selector-mode
 * controls and the adapter's stateVisibility.
 */
package hu.peltafen.tablogworker.view.colleagues

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.databinding.ActivityColleaguesBinding
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.data.ColleagueState
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.NETWORK_ERROR
import hu.peltafen.tablogworker.model.error.NETWORK_UNKNOWN_ERROR
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.network.ConnectivityUtil
import hu.peltafen.tablogworker.model.socket.SocketHelper

/**
 * onAction is the single dispatcher for ERROR, BACK, PAGINATE, FILTER and the socket
 * colleague-state update, and the activity also calls it itself for FILTER and ERROR.
 */
class ColleaguesActivity : BaseActivity(), ColleaguesViewModel.IColleaguesCallback {

    lateinit var binding: ActivityColleaguesBinding
    val viewModel: ColleaguesViewModel by lazy { ColleaguesViewModel(this) }
    /**
     * Obtained from appViewModelStoreOwner rather than this activity's own store, so it may
     * already hold a list or a running load when onCreate starts; onCreate checks both before
     * observing.
     */
    val colleagueViewModel: ColleagueViewModel by lazy { ViewModelProvider(
        appViewModelStoreOwner
    ).get(ColleagueViewModel::class.java) }
    private val adapter: ColleagueAdapter by lazy { ColleagueAdapter(this) }
    /**
     * Posted 1000 ms after a connect event and removed on disconnect, so a pending hide cannot
     * hide the "no connection" banner that the disconnect branch has just shown.
     */
    private val hideNetworkStateRunnable = Runnable {
        viewModel.networkStateVisibility.set(View.GONE)
    }

    /**
     * Every branch runs on the UI thread because it writes observable view-model fields and the
     * adapter, and forceReload follows each stateVisibility change so existing rows pick up the
     * new value.
     */
    private val socketBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT" -> runOnUiThread {
                    viewModel.networkStateLabel.set(resources.getString(R.string.network_connected))
                    viewModel.networkStateProgressVisibility.set(View.GONE)
                    viewModel.selectorModeVisibility.set(View.VISIBLE)
                    adapter.stateVisibility = View.VISIBLE
                    adapter.forceReload()

                    handler.postDelayed(hideNetworkStateRunnable, 1000)

                    colleagueViewModel.get()
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT" -> runOnUiThread {
                    handler.removeCallbacks(hideNetworkStateRunnable)
                    viewModel.networkStateVisibility.set(View.VISIBLE)
                    viewModel.networkStateLabel.set(resources.getString(R.string.network_no_connection))
                    viewModel.networkStateProgressVisibility.set(View.GONE)
                    viewModel.selectorModeVisibility.set(View.GONE)
                    adapter.stateVisibility = View.INVISIBLE
                    adapter.forceReload()
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES" -> runOnUiThread {
                    colleagueViewModel.get()
                }
                "connecting" -> runOnUiThread {
                    viewModel.networkStateVisibility.set(View.VISIBLE)
                    viewModel.networkStateLabel.set(resources.getString(R.string.network_connecting))
                    viewModel.networkStateProgressVisibility.set(View.VISIBLE)
                    viewModel.selectorModeVisibility.set(View.GONE)
                    adapter.stateVisibility = View.VISIBLE
                    adapter.forceReload()
                }
                "reconnecting" -> runOnUiThread {
                    viewModel.networkStateVisibility.set(View.VISIBLE)
                    viewModel.networkStateLabel.set(resources.getString(R.string.network_reconnecting)
                    )
                    viewModel.networkStateProgressVisibility.set(View.VISIBLE)
                    viewModel.selectorModeVisibility.set(View.GONE)
                    adapter.stateVisibility = View.VISIBLE
                    adapter.forceReload()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting statusBarColor only takes effect when the window draws system bar backgrounds
        // and the status bar is not translucent, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = CompanyHelper.getPrimaryColor()

        // The binding must exist before the observer below is attached, because the FILTER path
        // reads binding.searchInput.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_colleagues)
        binding.vm = viewModel
        initLayout()

        // Covers a null value as well as an empty list, so the empty label shows before the first
        // emission arrives.
        if (colleagueViewModel.colleagues.value?.first.isNullOrEmpty()) {
            viewModel.noColleaguesVisibility.set(View.VISIBLE)
            viewModel.loadMoreVisibility.set(View.GONE)
        }
        // A load already running in the shared model shows the progress bar in place of the
        // load-more control.
        if (colleagueViewModel.isLoading) {
            viewModel.loadProgressVisibility.set(View.VISIBLE)
            viewModel.loadMoreVisibility.set(View.GONE)
        }

        colleagueViewModel.colleagues.observe(this, { result ->
            viewModel.loadProgressVisibility.set(View.GONE)

            // Only a non-empty list is forwarded, as a Parcelable list inside a Bundle under
            // "colleagues", to the colleague dialog broadcast.
            if (result.first.isNullOrEmpty()) {
                viewModel.noColleaguesVisibility.set(View.VISIBLE)
            } else {
                viewModel.noColleaguesVisibility.set(View.GONE)

                val intent = Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUE_DIALOG")
                val bundle = Bundle()
                bundle.putParcelableArrayList("colleagues", result.first)
                intent.putExtra("colleagues", bundle)
                lbm.sendBroadcast(intent)
            }

            // The list is shown through the filter, the search and, in selector mode, without
            // the colleagues passed in the "colleagues" extra, so they cannot be chosen again.
            onAction(ColleaguesViewModel.ColleaguesAction.FILTER)

            // Load-more shows by default and is hidden on the last page, e.g. page 3 with
            // totalPageCount 3, and on any error, which is then routed through the ERROR action.
            viewModel.loadMoreVisibility.set(View.VISIBLE)
            if (colleagueViewModel.page == colleagueViewModel.totalPageCount) {
                viewModel.loadMoreVisibility.set(View.GONE)
            }

            if (result.second != null) {
                viewModel.loadMoreVisibility.set(View.GONE)
                onAction(ColleaguesViewModel.ColleaguesAction.ERROR, result.second)
            }
        })
    }

    override fun initLayout() {
        val primaryColor = CompanyHelper.getPrimaryColor()
        val secondaryColor = CompanyHelper.getSecondaryColor()

        binding.container.setBackgroundColor(secondaryColor)

        binding.toolbar.setCardBackgroundColor(primaryColor)

        binding.noColleaguesLabel.setTextColor(primaryColor)
        // Top-to-bottom gradient from the secondary color to its transparent variant, with square
        // corners.
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
            CompanyHelper.getSecondaryColor(),
            CompanyHelper.getSecondaryTransparentColor()
        ))
        drawable.cornerRadius = 0f
        binding.gradient.setImageDrawable(drawable)

        binding.colleaguesRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.colleaguesRecyclerview.adapter = adapter

        // The filter button's background mirrors filterState; the FILTER action repeats the same
        // choice each time it runs.
        if (viewModel.filterState) {
            binding.colleagueFilter.setBackgroundResource(R.drawable.colleagues_who_works_bg)
        } else {
            binding.colleagueFilter.setBackgroundResource(R.drawable.colleagues_who_works_all_bg)
        }

        // Only afterTextChanged acts: every edit re-runs the whole FILTER action.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onAction(ColleaguesViewModel.ColleaguesAction.FILTER)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Cleared first, then filled with the Integer ids passed in the "colleagues" extra; FILTER
        // compares these with each colleague's id.toInt().
        viewModel.selectedColleagues.clear()
        if (intent.hasExtra("colleagues")) {
            viewModel.selectedColleagues.addAll(intent.getIntegerArrayListExtra("colleagues")!!)
        }
    }

    /**
     * Re-applies only the colors, status bar included, without touching the adapter, listeners or
     * selected ids, so it can run many times.
     */
    override fun updateLayout() {
        val primaryColor = CompanyHelper.getPrimaryColor()
        val secondaryColor = CompanyHelper.getSecondaryColor()

        window.statusBarColor = primaryColor

        binding.container.setBackgroundColor(secondaryColor)

        binding.toolbar.setCardBackgroundColor(primaryColor)

        binding.noColleaguesLabel.setTextColor(primaryColor)
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
            CompanyHelper.getSecondaryColor(),
            CompanyHelper.getSecondaryTransparentColor()
        ))
        drawable.cornerRadius = 0f
        binding.gradient.setImageDrawable(drawable)
    }

    override fun updateUsers() {
        colleagueViewModel.get()
    }

    /**
     * Runs on every start: re-fetches the list, sets selector mode from the mere presence of the
     * "ADD" extra, and sets the banner from a snapshot of the connection.
     */
    override fun onStart() {
        super.onStart()

        colleagueViewModel.get()
        toggleSelectorMode(intent.hasExtra("ADD"))

        // Both device connectivity and the socket must be up; either one missing shows "no
        // connection".
        if (ConnectivityUtil.isConnected(this) && SocketHelper.isConnected()) {
            viewModel.networkStateLabel.set("")
            viewModel.networkStateVisibility.set(View.GONE)
            // This runs after toggleSelectorMode, so the connection state decides
            // selectorModeVisibility here, overriding the value toggleSelectorMode set.
            viewModel.selectorModeVisibility.set(View.VISIBLE)
            adapter.stateVisibility = View.VISIBLE
        } else {
            viewModel.networkStateLabel.set(resources.getString(R.string.network_no_connection))
            viewModel.networkStateVisibility.set(View.VISIBLE)
            viewModel.selectorModeVisibility.set(View.GONE)
            adapter.stateVisibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        // One receiver is registered once per action, five times in all; onPause removes it with a
        // single unregister call.
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("connecting"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("reconnecting"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES"))
        // Paired with offUpdateColleagues in onPause, so colleague-state updates are taken only
        // while the activity is resumed.
        SocketHelper.onUpdateColleagues(this)
    }

    override fun onPause() {
        super.onPause()
        SocketHelper.offUpdateColleagues()
        lbm.unregisterReceiver(socketBroadcastReceiver)
    }

    /**
     * A result is set only in selector mode with at least one colleague selected; otherwise the
     * activity finishes without calling setResult, leaving RESULT_CANCELED. The BACK action also
     * ends here.
     */
    override fun onBackPressed() {
        if (viewModel.selectorMode && !adapter.selected.isNullOrEmpty()) {
            val data = Intent()
            data.putParcelableArrayListExtra("colleagues", adapter.selected)

            setResult(RESULT_OK, data)
        }

        finish()
    }

    override fun onAction(action: Any, data: Any?) {
        if (action == ColleaguesViewModel.ColleaguesAction.ERROR) {
            // Error codes -50001..-50005 are not shown in a dialog
            if (data is Error && data.code !in NETWORK_ERROR downTo NETWORK_UNKNOWN_ERROR) {
                showErrorDialog(data.message)
            }
            // The progress is hidden for every ERROR, including network errors that get no dialog.
            hideProgress()
        } else if (action == ColleaguesViewModel.ColleaguesAction.BACK) {
            onBackPressed()
        } else if (action == ColleaguesViewModel.ColleaguesAction.PAGINATE) {
            colleagueViewModel.nextIfHas()
        } else if (action == ColleaguesViewModel.ColleaguesAction.FILTER) {
            if (viewModel.filterState) {
                binding.colleagueFilter.setBackgroundResource(R.drawable.colleagues_who_works_bg)
            } else {
                binding.colleagueFilter.setBackgroundResource(R.drawable.colleagues_who_works_all_bg)
            }

            // The search matches "firstName lastName", ignoring case, so "na sm" finds "Anna
            // Smith" because the space between the names is part of the searched text.
            val search = binding.searchInput.text
            val result = if (search.isNullOrEmpty()) {
                colleagueViewModel.filter(viewModel.filterState)
            } else {
                 ArrayList(colleagueViewModel.filter(viewModel.filterState).filter { a ->
                     "${a.firstName} ${a.lastName}".contains(search.toString(), true)
                })
            }

            // In selector mode the list without the colleagues already chosen decides below.
            if (result.isNullOrEmpty()) {
                viewModel.noColleaguesVisibility.set(View.VISIBLE)
            } else {
                viewModel.noColleaguesVisibility.set(View.GONE)
            }

            // Colleagues whose ids were passed in are left out, e.g. selected ids [3, 7] and
            // result ids 3, 5, 7 leave only 5, and the empty label then follows this shorter list.
            if (viewModel.selectorMode) {
                if (viewModel.selectedColleagues.isNullOrEmpty()) {
                    adapter.reload(result)
                } else {
                    val list = arrayListOf<Colleague>()
                    result.forEach {
                        if (!viewModel.selectedColleagues.contains(it.id.toInt()))
                            list.add(it)
                    }

                    if (list.isEmpty()) {
                        viewModel.noColleaguesVisibility.set(View.VISIBLE)
                    } else {
                        viewModel.noColleaguesVisibility.set(View.GONE)
                    }
                    adapter.reload(list)
                }
            } else {
                adapter.reload(result)
            }
        } else if (action == "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES") {
            // data must be a ColleagueState, and the cast throws otherwise. The adapter row and
            // the model are updated first, then the list is rebuilt exactly as in FILTER.
            runOnUiThread {
                val state = data as ColleagueState
                adapter.updateState(state)
                colleagueViewModel.update(state)

                val search = binding.searchInput.text
                val result = if (search.isNullOrEmpty()) {
                    colleagueViewModel.filter(viewModel.filterState)
                } else {
                    ArrayList(colleagueViewModel.filter(viewModel.filterState).filter { a ->
                        "${a.firstName} ${a.lastName}".contains(search.toString(), true)
                    })
                }

                // In selector mode the list without the colleagues already chosen decides below.
                if (result.isNullOrEmpty()) {
                    viewModel.noColleaguesVisibility.set(View.VISIBLE)
                } else {
                    viewModel.noColleaguesVisibility.set(View.GONE)
                }

                if (viewModel.selectorMode) {
                    if (viewModel.selectedColleagues.isNullOrEmpty()) {
                        adapter.reload(result)
                    } else {
                        val list = arrayListOf<Colleague>()
                        result.forEach {
                            if (!viewModel.selectedColleagues.contains(it.id.toInt()))
                                list.add(it)
                        }

                        if (list.isEmpty()) {
                            viewModel.noColleaguesVisibility.set(View.VISIBLE)
                        } else {
                            viewModel.noColleaguesVisibility.set(View.GONE)
                        }
                        adapter.reload(list)
                    }
                } else {
                    adapter.reload(result)
                }

                // Requested after the local rebuild; any new value it produces reaches the
                // observer in onCreate and is filtered again there.
                colleagueViewModel.get(true)
            }
        }
    }

    override fun onError(error: Error) {

    }

    /**
     * Keeps viewModel.selectorMode and the adapter's mode in step; FILTER and onBackPressed read
     * the view-model flag, while the adapter's own handling is not visible here.
     */
    private fun toggleSelectorMode(state: Boolean) {
        viewModel.selectorMode = state
        adapter.toggleSelectorMode(state)
        if (state) {
            viewModel.toolbarTitle.set(resources.getString(R.string.colleagues_select_colleague_title))
            viewModel.selectorModeVisibility.set(View.GONE)
        } else {
            viewModel.toolbarTitle.set(resources.getString(R.string.colleagues_title))
            viewModel.selectorModeVisibility.set(View.VISIBLE)
        }
    }
}
