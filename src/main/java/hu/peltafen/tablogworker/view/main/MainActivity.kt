package hu.peltafen.tablogworker.view.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ActivityMainBinding
import hu.peltafen.tablogworker.model.accessibility.EmergencyService
import hu.peltafen.tablogworker.model.accessibility.EmergencyUtils
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_CAMERA_PERMANENTLY_DISABLED
import hu.peltafen.tablogworker.model.error.LOCAL_CAMERA_RATIONAL
import hu.peltafen.tablogworker.model.error.NETWORK_ERROR
import hu.peltafen.tablogworker.model.error.NETWORK_UNKNOWN_ERROR
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.NotificationHelper
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.model.network.ConnectivityUtil
import hu.peltafen.tablogworker.model.session.SessionService
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.DeepLinkUtils
import hu.peltafen.tablogworker.util.NfcUtils
import hu.peltafen.tablogworker.util.NfcUtils.NfcAction
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity
import hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupActivity
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity
import hu.peltafen.tablogworker.view.dialog.DialogsParking
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs
import hu.peltafen.tablogworker.view.invite.InviteActivity
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.CAMERA_HINT
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.CHECK_COOL_DOWN
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.CHECK_OUT
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.COLLEAGUES
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.ERROR
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.GUESTS
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.MEETINGS
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.MESSAGES
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.RELOAD_MEETINGS
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.RELOAD_MESSAGES
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.SEND_INVITES
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.SETTINGS
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.START_BREAK
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.UPDATE_WORK_STATE
import hu.peltafen.tablogworker.view.main.MainViewModel.MainAction.WORK_LOG
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity
import hu.peltafen.tablogworker.view.meetings.MeetingViewModel
import hu.peltafen.tablogworker.view.meetings.MeetingsAction
import hu.peltafen.tablogworker.view.meetings.MeetingsActivity
import hu.peltafen.tablogworker.view.messagedetail.MessageDetailActivity
import hu.peltafen.tablogworker.view.messages.MessageAction
import hu.peltafen.tablogworker.view.messages.MessageViewModel
import hu.peltafen.tablogworker.view.messages.MessagesActivity
import hu.peltafen.tablogworker.view.profile.ProfileActivity
import hu.peltafen.tablogworker.view.tutorial.TutorialActivity
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity
import java.io.File

private const val TAG = "MainActivity"

// requests
private const val PROFILE_REQUEST = 1001
/**
 * Each request code must stay distinct from the others.
 */
private const val INVITE_REQUEST = 1002
private const val CALENDAR_SETUP_REQUEST = 1003

// time
private const val CHECK_COOL_DOWN_DELAY = 4000L

class MainActivity : BaseActivity(), IBaseCallback {

    lateinit var binding: ActivityMainBinding

    /**
     * Created directly with this activity rather than through a ViewModelProvider, so it does not
     * outlive this activity instance.
     */
    val viewModel: MainViewModel by lazy {
        MainViewModel(this@MainActivity)
    }

    private var nfcDialog: Dialog? = null
    private lateinit var detector: BarcodeDetector
    private lateinit var cameraSource: CameraSource
    /**
     * Set once a detection is taken, and blocks all further detections until cleared.
     */
    private var cameraLock: Boolean = false
    /**
     * True after stopCamera. A tap on the frame restarts the camera only in this state.
     */
    private var cameraStopped: Boolean = false
    /**
     * True during NFC discovery and for 2000 ms after a door-open dialog. Suppresses the check-in
     * success dialog.
     */
    private var checkInDialogLocker: Boolean = false

    // Data
    val messagesViewModel: MessageViewModel by lazy {
        // Taken from appViewModelStoreOwner rather than this activity, so this instance is not
        // scoped to MainActivity.
        ViewModelProvider(this.appViewModelStoreOwner).get(MessageViewModel::class.java)
    }

    val meetingsViewModel: MeetingViewModel by lazy {
        ViewModelProvider(this.appViewModelStoreOwner).get(MeetingViewModel::class.java)
    }

    // UI
    private val cameraStop = Runnable {
        stopCamera()
    }
    private val hideNetworkStateRunnable = Runnable {
        viewModel.networkStateVisibility.set(View.GONE)
    }

    private val surfaceCallback = object : SurfaceHolder.Callback {

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            stopCamera()
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            // The camera is started 200 ms after the surface exists, not inside the callback.
            handler.postDelayed({
                startCamera()
            }, 200L)
        }
    }

    private val processor = object : Detector.Processor<Barcode> {
        override fun release() {
        }

        override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
            val detectedItems = detections?.detectedItems
            // Detections arrive off the UI thread. The lock is taken here, before posting, so
            // later frames are dropped until stopCamera or a check-in/check-out success event
            // clears it.
            if (detectedItems == null || detectedItems.size() == 0 || cameraLock) {
                return
            }
            cameraLock = true
            val qrCode = detectedItems.valueAt(0)
            runOnUiThread {
                // Only payloads containing this prefix are sent for check-in. Any other QR code is
                // logged and ignored, and cameraLock stays set until stopCamera runs, at the
                // latest from the 6000 ms cameraStop post.
                if (qrCode.displayValue.contains("https://qr.example/")) {
                    log("MainActivity", "Code detection -> ${qrCode.displayValue}")
                    viewModel.checkWithQr(qrCode.displayValue)
                    stopCamera()
                } else {
                    log("MainActivity", "Invalid code detection -> ${qrCode.displayValue}")
                }
            }
        }
    }

    private val messagesAdapter: MessagesAdapter by lazy {
        MessagesAdapter(this, this)
    }

    private val meetingsAdapter: MeetingsAdapter by lazy {
        MeetingsAdapter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = CompanyHelper.primaryColor
        binding = DataBindingUtil.setContentView(this@MainActivity, R.layout.activity_main)
        binding.vm = viewModel
        // If calendar setup was cancelled, no onboarding screen is opened. If neither step is
        // done, setup starts with request CALENDAR_SETUP_REQUEST so that onActivityResult can chain into selection.
        // The other two branches open only the missing step, with no chaining.
        if (!PreferenceHelper.calendarSetupCancelled) {
            if (!PreferenceHelper.calendarSetupDone && !PreferenceHelper.calendarSelectDone) {
                startActivityForResult(
                    Intent(this@MainActivity, CalendarSetupActivity::class.java),
                    CALENDAR_SETUP_REQUEST
                )
            } else if (!PreferenceHelper.calendarSelectDone) {
                startActivity(Intent(this@MainActivity, CalendarSelectActivity::class.java))
            } else if (!PreferenceHelper.calendarSetupDone) {
                startActivity(Intent(this@MainActivity, CalendarSetupActivity::class.java))
            }
        }
        initLayout()
        detector = BarcodeDetector.Builder(this@MainActivity).setBarcodeFormats(Barcode.QR_CODE)
            .build()
        cameraSource = CameraSource.Builder(this@MainActivity, detector)
            .setAutoFocusEnabled(true)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .build()
        binding.surface.holder.addCallback(surfaceCallback)
        detector.setProcessor(processor)
        messagesViewModel.messages.observe(this@MainActivity) {
            viewModel.messagesProgressVisibility.set(View.GONE)
            viewModel.messagesErrorVisibility.set(View.GONE)
            // The pair is read as (list, error). With an error but cached items, the items stay
            // shown without the error label. Only an error with nothing to show clears the list
            // and shows the error label.
            if (it.second == null) {
                if (it.first.isNullOrEmpty()) {
                    viewModel.noMessagesVisibility.set(View.VISIBLE)
                } else {
                    viewModel.noMessagesVisibility.set(View.GONE)
                }
                messagesAdapter.reload(it.first ?: arrayListOf())
            } else {
                if (!it.first.isNullOrEmpty()) {
                    messagesAdapter.reload(it.first ?: arrayListOf())
                } else {
                    messagesAdapter.clear()
                    viewModel.noMessagesVisibility.set(View.GONE)
                    viewModel.messagesErrorVisibility.set(View.VISIBLE)
                }
            }

            if (!it.first.isNullOrEmpty()) {
                if (requestSwipe) { // when messages were updated by socket, scroll to the first message
                    // The scroll waits 500 ms so the reloaded adapter has laid out. runCatching
                    // covers the activity's views being gone by then.
                    handler.postDelayed({
                        runCatching {
                            requestSwipe = false
                            binding.messagesPager.smoothScrollToPosition(0)
                        }
                    }, 500L)
                }
            }
        }
        meetingsViewModel.meetings.observe(this@MainActivity) {
            viewModel.meetingsProgressVisibility.set(View.GONE)
            viewModel.meetingsErrorVisibility.set(View.GONE)
            val filtered = arrayListOf<Meeting>()
            if (!it.first.isNullOrEmpty()) {
                // Only Meeting instances are kept, then only those dated today. If none is today,
                // the list becomes empty, so meetings on other days count as "no meetings".
                filtered.addAll(it.first!!.filterIsInstance(Meeting::class.java))
                if (filtered.isNotEmpty()) {
                    val today = filtered.filter { meeting ->
                        DateUtils.isToday(meeting.date)
                    }
                    if (today.isNotEmpty()) {
                        filtered.clear()
                        filtered.addAll(today)
                    } else {
                        filtered.clear()
                    }
                }
            }
            if (it.second == null) {
                if (it.first.isNullOrEmpty()) {
                    viewModel.noMeetingsVisibility.set(View.VISIBLE)
                } else {
                    viewModel.noMeetingsVisibility.set(View.GONE)
                }
                // This second check sets the final value, so the empty label follows the filtered
                // list, not the raw one.
                if (filtered.isEmpty()) {
                    viewModel.noMeetingsVisibility.set(View.VISIBLE)
                } else {
                    viewModel.noMeetingsVisibility.set(View.GONE)
                }
                meetingsAdapter.reload(ArrayList<Any>(filtered))
            } else {
                // On error, today's meetings are still shown if any. Otherwise the error label
                // replaces the empty label.
                if (filtered.isNotEmpty()) {
                    meetingsAdapter.reload(ArrayList<Any>(filtered))
                    viewModel.noMeetingsVisibility.set(View.GONE)
                    viewModel.meetingsErrorVisibility.set(View.GONE)
                } else {
                    meetingsAdapter.clear()
                    viewModel.noMeetingsVisibility.set(View.GONE)
                    viewModel.meetingsErrorVisibility.set(View.VISIBLE)
                }
            }
        }
        if (intent.hasExtra("emergency")) {
            startEmergency()
        }
        // This action arrives from the session notification and checks out without user input.
        if (intent?.action == "ACTION_STOP_FOREGROUND_SERVICE") {
            checkOutFromNotification()
        }
        DeepLinkUtils.startDeepLinkIfHas(this@MainActivity, intent)
        NfcUtils.checkNfcDiscovery(intent, handler, this@MainActivity)
        runCatching {
            // Notification 101 is shown only for an ongoing log with checkIn set and checkOut null
            // or 0. If there is no ongoing log or the value is not a WorkLog, the notification is
            // left untouched.
            val workLog = DbHandler.get().getOngoingWorkLog() as WorkLog
            if (workLog.checkIn == null || workLog.checkIn == 0L) {
                NotificationHelper.cancelNotification(101)
            } else if (workLog.checkOut == null || workLog.checkOut!! == 0L) {
                NotificationHelper.showNotification(101, NotificationHelper.createSessionNotification(this@MainActivity))
            } else {
                NotificationHelper.cancelNotification(101)
            }
        }
        // Run once immediately so the work state and timer label are filled before the first timer
        // tick.
        timerUpdate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        NfcUtils.checkNfcDiscovery(intent, handler, this@MainActivity)
    }

    override fun initLayout() {
        val pColor = CompanyHelper.primaryColor
        val sColor = CompanyHelper.secondaryColor
        binding.container.setBackgroundColor(sColor)
        binding.toolbarBg.setColorFilter(pColor)
        binding.workLogBg.setColorFilter(pColor)
        binding.sendInviteBg.setColorFilter(pColor)
        binding.cameraCross.setColorFilter(pColor)
        binding.cameraHintBg.setColorFilter(pColor)
        binding.noMessagesLabel.setTextColor(pColor)
        binding.noMeetingsTodayLabel.setTextColor(pColor)
        binding.meetingsErrorLabel.setTextColor(pColor)
        binding.messagesErrorLabel.setTextColor(pColor)

        binding.userImage.post {
            // Width is 0 before layout, so the radius is set in a post. Half the width makes the
            // image round.
            val cornerRadius = binding.userImage.width / 2.0F
            binding.userImage.radius = cornerRadius
        }

        var status: Boolean
        // `!!` turns a null state into a failure, so an unknown worklog setting hides the module
        // like false does.
        val statusDeferred = runCatching { CompanyHelper.getCompanyWorklogState()!! }
        if (statusDeferred.isSuccess) {
            status = statusDeferred.getOrNull()!!
            if (status) {
                viewModel.worklogModuleVisibility.set(View.VISIBLE)
            } else {
                viewModel.worklogModuleVisibility.set(View.GONE)
            }
        }
        if (statusDeferred.exceptionOrNull() != null) {
            viewModel.worklogModuleVisibility.set(View.GONE)
        }

        // RV
        binding.messagesPager.clipToPadding = false
        binding.messagesPager.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.messagesPager.adapter = messagesAdapter
        binding.guestsPager.clipToPadding = false
        binding.guestsPager.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.guestsPager.adapter = meetingsAdapter
        // end RV
        binding.frame.setOnClickListener {
            // A tap restarts scanning only after the camera has stopped. Passing true enables the
            // settings dialog on permanent denial, which the automatic start from surfaceCreated
            // never shows.
            val forceStartCheckInNoCooldown = true
            if (cameraStopped) {
                startCamera(forceStartCheckInNoCooldown)
            }
        }
        binding.nfc.setOnClickListener {
            nfcDialog = GeneralDialogs.createNfcScannerInfoDialog(this@MainActivity)
            nfcDialog?.show()
        }
        binding.nfc.progress = 0.0F
        updateUiData()
    }

    /**
     * Repeats the colors from initLayout plus the status bar. The adapters are force-reloaded so
     * existing items pick up company color changes.
     */
    override fun updateLayout() {
        val pColor = CompanyHelper.primaryColor
        val sColor = CompanyHelper.secondaryColor
        window.statusBarColor = pColor
        binding.container.setBackgroundColor(sColor)
        binding.toolbarBg.setColorFilter(pColor)
        binding.workLogBg.setColorFilter(pColor)
        binding.sendInviteBg.setColorFilter(pColor)
        binding.cameraCross.setColorFilter(pColor)
        binding.cameraHintBg.setColorFilter(pColor)
        binding.noMessagesLabel.setTextColor(pColor)
        binding.noMeetingsTodayLabel.setTextColor(pColor)
        binding.meetingsErrorLabel.setTextColor(pColor)
        binding.messagesErrorLabel.setTextColor(pColor)
        var status: Boolean
        val statusDeferred = runCatching { CompanyHelper.getCompanyWorklogState()!! }
        if (statusDeferred.isSuccess) {
            status = statusDeferred.getOrNull()!!
            if (status) {
                viewModel.worklogModuleVisibility.set(View.VISIBLE)
            } else {
                viewModel.worklogModuleVisibility.set(View.GONE)
            }
        }
        if (statusDeferred.exceptionOrNull() != null) {
            viewModel.worklogModuleVisibility.set(View.GONE)
        }
        messagesAdapter.forceReload()
        meetingsAdapter.forceReload()
    }

    private fun updateUiData() {
        val user = Dao.user()
        if (user != null) {
            val file = File(filesDir, user.filename)
            // The stored picture is used only when the name is non-empty and the file exists.
            // Otherwise the placeholder is shown.
            if (file.exists() && !user.filename.isNullOrEmpty()) {
                val bmp = BitmapFactory.decodeFile(file.absolutePath)
                binding.profileImage.setImageBitmap(bmp)
                binding.profileImage.clearColorFilter()
            } else {
                binding.profileImage.setImageResource(R.drawable.ic_artboard)
            }
            val companyFile = File(filesDir, CompanyHelper.logo ?: "")
            // The logo is replaced only when its file exists. Otherwise the image already in the
            // view stays.
            if (companyFile.isFile) {
                val bmp = BitmapFactory.decodeFile(companyFile.absolutePath)
                binding.companyLogo.setImageBitmap(bmp)
            }
            viewModel.welcomeTitle.set(
                String.format(
                    resources.getString(R.string.main_welcome_title), user.firstName
                )
            )
            viewModel.welcomeSubTitle.set("")
        }
        viewModel.checkCompanySites(DbHandler.get())
        // Checked on every refresh because NFC can be switched on or off in system settings while
        // the app runs.
        if (NfcUtils.checkForNfcSupport(this@MainActivity) && NfcUtils.isNfcEnabled(this@MainActivity)) {
            binding.nfc.visibility = View.VISIBLE
        } else {
            binding.nfc.visibility = View.GONE
        }
    }

    override fun updateOwn() {
        viewModel.updateWorkState()
        viewModel.updateParkingReservation()
        updateUiData()
    }

    override fun onStart() {
        super.onStart()
        updateUiData()
        val messages = messagesViewModel.messages.value?.first
        if (messages.isNullOrEmpty()) {
            viewModel.noMessagesVisibility.set(View.VISIBLE)
        } else {
            viewModel.noMessagesVisibility.set(View.GONE)
        }
        val meetings = meetingsViewModel.meetings.value?.first
        if (meetings.isNullOrEmpty()) {
            viewModel.noMeetingsVisibility.set(View.VISIBLE)
        } else {
            viewModel.noMeetingsVisibility.set(View.GONE)
        }
        // Offline or socket down: the no-connection banner and cooldown overlay are shown, and the
        // camera is stopped so no scan can be sent.
        if (!ConnectivityUtil.isConnected(this@MainActivity) || !SocketHelper.isConnected()) {
            viewModel.networkStateLabel.set(resources.getString(R.string.network_no_connection))
            viewModel.networkStateVisibility.set(View.VISIBLE)
            viewModel.networkStateProgressVisibility.set(View.GONE)
            viewModel.coolDownVisibility.set(View.VISIBLE)
            stopCamera()
        } else {
            viewModel.coolDownVisibility.set(View.GONE)
            viewModel.networkStateProgressVisibility.set(View.GONE)
            viewModel.networkStateVisibility.set(View.GONE)
            viewModel.networkStateLabel.set("")
        }
        messagesViewModel.get()
        meetingsViewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // The same receiver is registered once per action. The single unregisterReceiver in
        // onPause removes all of these registrations together.
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_BREAK_STARTED")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_BREAK_ENDED")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_SUCCESS")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver,
            IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_PLACE_SUCCESS")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_SUCCESS")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MESSAGES")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("connecting")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("reconnecting")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS")
        )
        lbm.registerReceiver(
            socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE")
        )
        viewModel.checkCompanySites(DbHandler.get())
        updateUiData()
        updateLayout()
        if (EmergencyUtils.isAccessibilityServiceEnabled(this@MainActivity, EmergencyService::class.java)) {
            log("MainActivity", "isAccessibilityServiceEnabled - true")
        } else {
            log("MainActivity", "isAccessibilityServiceEnabled - false")
        }
        viewModel.updateWorkState()
        viewModel.updateParkingReservation()
    }

    override fun onPause() {
        super.onPause()
        stopCamera()
        // The receiver is active only between onResume and onPause, so socket events while paused
        // are not seen here. onStart and onResume reload state instead.
        lbm.unregisterReceiver(socketBroadcastReceiver)
        // Ends the NFC animation so it is not left running when the activity returns.
        onAction(NfcUtils.NfcAction.NFC_DISCOVERY_END, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraSource.release()
        detector.release()
    }

    private fun startCamera(forceStartOutsideOfApp: Boolean = false) {
        Dexter.withActivity(this).withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    runCatching {
                        viewModel.permanentCameraDenialVisibility.set(View.GONE)
                        // With no network the camera is not started at all and cameraStopped keeps
                        // its previous value.
                        if (ConnectivityUtil.isConnected(this@MainActivity)) {
                            viewModel.hintLabel.set(
                                if (viewModel.getWorkState() == WorkState.CHECKED_IN) resources.getString(R.string.main_scan_code_close_hint) else resources.getString(
                                    R.string.main_scan_code_start_hint
                                )
                            )
                            cameraStopped = false
                            handler.post {
                                try {
                                    viewModel.hintBackgroundVisibility.set(View.GONE)
                                    cameraSource.start(binding.surface.holder)
                                    // Each successful start schedules an automatic stop 6000 ms
                                    // later, so the scanner never stays open longer than that
                                    // without a new tap.
                                    handler.removeCallbacks(cameraStop)
                                    handler.postDelayed(
                                        cameraStop, 6000L
                                    )
                                } catch (ignored: Exception) {
                                    stopCamera()
                                }
                            }
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissionRequest: PermissionRequest?, token: PermissionToken?
                ) {
                    GeneralDialogs.createOptionDialog(
                        this@MainActivity,
                        resources.getString(R.string.permissions_label),
                        ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_CAMERA_RATIONAL).message,
                        resources.getString(R.string.permission_enable_label),
                        resources.getString(R.string.cancel_label),
                        object : IBaseCallback {
                            override fun onAction(action: Any, data: Any?) {
                                token!!.continuePermissionRequest()
                            }
                        }).show()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    if (response?.isPermanentlyDenied == true) {
                        viewModel.permanentCameraDenialVisibility.set(View.VISIBLE)
                    } else {
                        viewModel.permanentCameraDenialVisibility.set(View.GONE)
                    }
                    if (response?.isPermanentlyDenied == true) {
                        // Only a user-initiated start offers the settings dialog. Otherwise the
                        // permanent-denial view alone is shown.
                        if (forceStartOutsideOfApp) {
                            GeneralDialogs.createOptionDialog(
                                this@MainActivity,
                                resources.getString(R.string.permissions_label),
                                ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_CAMERA_PERMANENTLY_DISABLED).message,
                                resources.getString(R.string.settings_label),
                                resources.getString(R.string.cancel_label),
                                object : IBaseCallback {
                                    override fun onAction(action: Any, data: Any?) {
                                        startActivity(
                                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                                // The package URI opens this app's own details page
                                                // in system settings.
                                                this.data = Uri.fromParts("package", packageName, null)
                                            }
                                        )
                                    }
                                }).show()
                        }
                    }
                }
            }).check()
    }

    private fun stopCamera() {
        // All camera state is reset on the handler. That makes this callable from surface
        // callbacks, the broadcast receiver and the detector path. Clearing cameraLock lets the
        // next scan through, and cameraStopped = true is what re-enables the tap-to-scan frame.
        handler.post {
            viewModel.hintLabel.set(resources.getString(R.string.main_start_scan_hint))
            viewModel.hintBackgroundVisibility.set(View.VISIBLE)
            cameraSource.stop()
            cameraStopped = true
            cameraLock = false
        }
    }

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            ERROR -> {
                if (data is Error) {
                    // Codes -50001 through -50005 inclusive get no dialog. Progress and the NFC
                    // animation are still reset for them.
                    if (data.code !in NETWORK_ERROR downTo NETWORK_UNKNOWN_ERROR) {
                        showErrorDialog(data.message)
                    }
                }
                hideProgress()
                binding.nfc.pauseAnimation()
                binding.nfc.progress = 0.0F
            }

            CAMERA_HINT -> {
                startActivity(Intent(this@MainActivity, TutorialActivity::class.java))
            }

            SETTINGS -> {
                startActivityForResult(
                    Intent(this@MainActivity, ProfileActivity::class.java),
                    PROFILE_REQUEST
                )
            }

            SEND_INVITES -> {
                startActivityForResult(
                    Intent(this@MainActivity, InviteActivity::class.java),
                    INVITE_REQUEST
                )
            }

            COLLEAGUES -> {
                startActivity(Intent(this@MainActivity, ColleaguesActivity::class.java))
            }

            GUESTS -> {
                startActivity(Intent(this@MainActivity, MeetingsActivity::class.java))
            }

            MEETINGS -> {
                val intent = Intent(this@MainActivity, MeetingsActivity::class.java)
                // The same screen as GUESTS, opened with the filter extra set.
                intent.putExtra("filter", true)
                startActivity(intent)
            }

            MESSAGES -> {
                startActivity(Intent(this@MainActivity, MessagesActivity::class.java))
            }

            WORK_LOG -> {
                startActivity(Intent(this@MainActivity, WorkLogActivity::class.java))
            }

            MessageAction.OPEN -> {
                startActivity(
                    Intent(
                        this@MainActivity, MessageDetailActivity::class.java
                    ).putExtra("message", (data as Message))
                )
            }

            UPDATE_WORK_STATE -> {
                log("MainActivity", "UPDATE_WORK_STATE")
                viewModel.checkProgressVisibility.set(View.GONE)
                viewModel.breakProgressVisibility.set(View.GONE)
                log("MainActivity", "updating work log ui to match state -> ${viewModel.getWorkState()}")
                when (viewModel.getWorkState()) {
                    WorkState.CLOSED -> {
                        viewModel.welcomeSubTitle.set(resources.getString((R.string.main_logged_closed_label)))
                        val readableTimeResult =
                            runCatching {
                                val dailySummary = viewModel.getDailySummary()
                                // The closed-day total is the absolute difference of the daily
                                // summary pair, so the order of its two values does not matter.
                                // Any failure shows the closed label with an empty time.
                                TimeUtils.toReadableTime(Math.abs(dailySummary.first - dailySummary.second))
                            }
                        if (readableTimeResult.isSuccess) {
                            val readableTime = readableTimeResult.getOrThrow()
                            binding.workLogDescriptionLabel.text = resources
                                .getString(R.string.work_log_closed_label)
                            // Same rule as the running timer but without a minutes-and-seconds
                            // step. Under a minute shows seconds, under an hour shows minutes,
                            // otherwise hours and minutes.
                            if (readableTime.first == 0L && readableTime.second == 0L) {
                                binding.workLogTimeLabel.text = resources
                                    .getString(R.string.readable_time_second_label)
                                    .replace("{s}", "${readableTime.third}")
                            } else if (readableTime.first == 0L) {
                                binding.workLogTimeLabel.text = resources
                                    .getString(R.string.readable_time_minute_label)
                                    .replace("{m}", "${readableTime.second}")
                            } else {
                                binding.workLogTimeLabel.text = resources
                                    .getString(R.string.readable_time_hour_minute_label)
                                    .replace("{h}", "${readableTime.first}")
                                    .replace("{m}", "${readableTime.second}")
                            }
                        }
                        if (readableTimeResult.exceptionOrNull() != null) {
                            binding.workLogDescriptionLabel.text = resources
                                .getString(R.string.work_log_closed_label)
                            binding.workLogTimeLabel.text = ""
                        }
                        binding.workLogClockIcon.setColorFilter(
                            ContextCompat.getColor(
                                this@MainActivity, R.color.white
                            )
                        )
                        binding.workLogClockIcon.setImageResource(R.drawable.ic_work_log)
                        viewModel.startBreakAlpha.set(1.0F)
                        viewModel.startBreakVisibility.set(View.GONE)
                        viewModel.stopBreakVisibility.set(View.GONE)
                        viewModel.checkInVisibility.set(View.GONE)
                        viewModel.checkOutVisibility.set(View.GONE)
                        viewModel.awaySwitchVisibility.set(View.GONE)
                    }

                    WorkState.CHECKED_IN -> {
                        viewModel.welcomeSubTitle.set(resources.getString(R.string.main_work_status_working_in_office))
                        binding.workLogDescriptionLabel.text = resources
                            .getString(R.string.work_log_running_label)
                        binding.workLogClockIcon
                            .clearColorFilter()
                        binding.workLogClockIcon.setImageResource(R.drawable.ic_clock)
                        viewModel.startBreakAlpha.set(1.0F)
                        viewModel.startBreakVisibility.set(View.VISIBLE)
                        viewModel.stopBreakVisibility.set(View.GONE)
                        viewModel.checkInVisibility.set(View.GONE)
                        viewModel.checkOutVisibility.set(View.VISIBLE)
                        viewModel.awaySwitchVisibility.set(View.GONE)
                    }

                    WorkState.CHECKED_IN_MANUALLY -> {
                        viewModel.welcomeSubTitle.set(resources.getString(R.string.main_work_status_working_from_home))
                        binding.workLogDescriptionLabel.text = resources
                            .getString(R.string.work_log_running_label)
                        binding.workLogClockIcon
                            .clearColorFilter()
                        binding.workLogClockIcon.setImageResource(R.drawable.ic_clock)
                        viewModel.startBreakAlpha.set(1.0F)
                        viewModel.startBreakVisibility.set(View.VISIBLE)
                        viewModel.stopBreakVisibility.set(View.GONE)
                        viewModel.checkInVisibility.set(View.GONE)
                        viewModel.checkOutVisibility.set(View.VISIBLE)
                        viewModel.awaySwitchVisibility.set(View.GONE)
                    }

                    WorkState.CHECKED_OUT -> {
                        viewModel.welcomeSubTitle.set(resources.getString((R.string.main_work_status_not_working_label)))
                        binding.workLogDescriptionLabel.text = resources
                            .getString(R.string.work_log_start_label)
                        binding.workLogTimeLabel.text = ""
                        binding.workLogClockIcon.clearColorFilter()
                        binding.workLogClockIcon.setImageResource(R.drawable.ic_clock)
                        // The break button stays visible while checked out but is drawn at 40%
                        // alpha.
                        viewModel.startBreakAlpha.set(0.4F)
                        viewModel.startBreakVisibility.set(View.VISIBLE)
                        viewModel.stopBreakVisibility.set(View.GONE)
                        viewModel.checkInVisibility.set(View.VISIBLE)
                        viewModel.checkOutVisibility.set(View.GONE)
                        viewModel.awaySwitchVisibility.set(View.GONE)
                    }

                    WorkState.ON_BREAK -> {
                        viewModel.welcomeSubTitle
                            .set(resources.getString(R.string.main_logged_on_break_label))
                        binding.workLogDescriptionLabel.text = resources
                            .getString(R.string.work_log_break_remaining_label)
                        binding.workLogTimeLabel.text = ""
                        binding.workLogClockIcon.setColorFilter(ContextCompat.getColor(this, R.color.white))
                        binding.workLogClockIcon.setImageResource(R.drawable.ic_pause)
                        viewModel.startBreakAlpha.set(1.0F)
                        viewModel.startBreakVisibility.set(View.GONE)
                        viewModel.stopBreakVisibility.set(View.VISIBLE)
                        viewModel.checkInVisibility.set(View.GONE)
                        viewModel.checkOutVisibility.set(View.VISIBLE)
                        viewModel.awaySwitchVisibility.set(View.GONE)
                    }

                    WorkState.ABSENCE -> {
                        binding.workLogDescriptionLabel.text = resources.getString(R.string.work_log_away_label)
                        binding.workLogTimeLabel.text = ""
                        binding.workLogClockIcon.setColorFilter(ContextCompat.getColor(this, R.color.white))
                        binding.workLogClockIcon.setImageResource(R.drawable.ic_walking)
                        viewModel.startBreakAlpha.set(1.0F)
                        viewModel.startBreakVisibility.set(View.GONE)
                        viewModel.stopBreakVisibility.set(View.GONE)
                        viewModel.checkInVisibility.set(View.GONE)
                        viewModel.checkOutVisibility.set(View.GONE)
                        viewModel.awaySwitchVisibility.set(View.VISIBLE)
                    }

                    else -> {
                    }
                }
                tickWorkerUiTimer()
            }

            CHECK_COOL_DOWN -> {
                log("MainActivity", "CHECK_COOL_DOWN")
                // While the view model's cooldown is already on, the whole action is skipped,
                // including the foreground service start below.
                if (viewModel.checkCoolDown) {
                    log("MainActivity", "cooldown locked")
                    return
                }
                val currentWorkLog = viewModel.getWorkLog()
                var coolDown = false
                if (currentWorkLog is WorkLog) {
                    // Cooldown lasts 3000 ms after the last check-out. The second check then
                    // overrides it for an open log, checkOut == 0 exactly, measuring from check-in
                    // instead. Example: checked in 2000 ms ago with checkOut 0 gives cooldown
                    // true.
                    if (currentWorkLog.checkOut != null && currentWorkLog.checkOut != 0L) {
                        coolDown =
                            System.currentTimeMillis() - (currentWorkLog.checkOut ?: 0L) < 3000L
                    }
                    // A null checkOut does not count as open here, only 0 does. In that case the
                    // check-out based result from above stands.
                    if (currentWorkLog.checkIn != null && currentWorkLog.checkIn != 0L && (currentWorkLog.checkOut != null && currentWorkLog.checkOut == 0L)) {
                        coolDown =
                            System.currentTimeMillis() - (currentWorkLog.checkIn ?: 0L) < 3000L
                    }
                }
                // The overlay stays up for 4000 ms, 1000 ms longer than the 3000 ms window that
                // triggered it.
                if (coolDown) {
                    viewModel.coolDown()
                    viewModel.coolDownVisibility.set(View.VISIBLE)
                    handler.postDelayed({
                        viewModel.restoreCoolDown()
                        viewModel.coolDownVisibility.set(View.GONE)
                    }, CHECK_COOL_DOWN_DELAY)
                }
                // Whenever the state is checked in, by scan or manually, the session foreground
                // service is (re)started so its notification matches the state.
                if (viewModel.getWorkState() == WorkState.CHECKED_IN || viewModel.getWorkState() == WorkState.CHECKED_IN_MANUALLY) {
                    val intent = Intent(this@MainActivity, SessionService::class.java)
                    intent.action = "ACTION_START_FOREGROUND_SERVICE"
                    ContextCompat.startForegroundService(this@MainActivity, intent)
                }
            }

            RELOAD_MEETINGS -> {
                viewModel.meetingsErrorVisibility.set(View.GONE)
                viewModel.meetingsProgressVisibility.set(View.VISIBLE)
            }

            RELOAD_MESSAGES -> {
                viewModel.messagesErrorVisibility.set(View.GONE)
                viewModel.messagesProgressVisibility.set(View.VISIBLE)
            }

            START_BREAK -> {
                GeneralDialogs.createBreakDialog(this@MainActivity, object : IBaseCallback {
                    override fun onAction(action: Any, data: Any?) {
                        // The break dialog returns the duration in milliseconds as a Long. Any
                        // other value is reported as an unknown error.
                        val durationResult = runCatching { data as Long }
                        if (durationResult.isSuccess) {
                            viewModel.startBreak(durationResult.getOrThrow())
                        }
                        if (durationResult.exceptionOrNull() != null) {
                            this@MainActivity.onAction(MainViewModel.MainAction.ERROR, ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
                        }
                    }
                }).show()
            }

            CHECK_OUT -> {
                // Generic types are erased, so this cast only checks that data is a Pair. A
                // non-Pair reports an unknown error. Only first is passed to the close dialog.
                val pairResult = runCatching {
                    data as Pair<Long, Long>
                }
                if (pairResult.isSuccess) {
                    val pair = pairResult.getOrThrow()
                    GeneralDialogs.createWorkCloseDialog(
                        this@MainActivity, pair.first, object : IBaseCallback {
                            override fun onAction(action: Any, data: Any?) {
                                viewModel.checkOutManually()
                            }
                        }).show()
                }
                if (pairResult.exceptionOrNull() != null) {
                    onAction(MainViewModel.MainAction.ERROR, ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
                }
            }

            MeetingsAction.MEETING_SELECTED -> {
                try {
                    startActivity(
                        Intent(
                            this@MainActivity, MeetingDetailActivity::class.java
                        ).putExtra("meeting", data as Meeting)
                    )
                } catch (ex: Exception) {
                    log("MainActivity", "MEETING_SELECTED")
                    log("MainActivity", ex)
                }
            }

            NfcAction.NFC_DISCOVERY_START -> {
                Log.d("MainActivity", "NFC_DISCOVERY_START")
                // NFC discovery closes the info dialog and loops the animation. It also sets
                // checkInDialogLocker so the generic check-in success dialog is suppressed while
                // the door-open dialog takes its place.
                nfcDialog?.cancel()
                binding.nfc.progress = 0.0F
                binding.nfc.repeatMode = LottieDrawable.RESTART
                binding.nfc.repeatCount = LottieDrawable.INFINITE
                binding.nfc.playAnimation()
                checkInDialogLocker = true
            }

            NfcAction.NFC_DISCOVERY_END -> {
                Log.d("MainActivity", "NFC_DISCOVERY_END")
                binding.nfc.pauseAnimation()
                binding.nfc.progress = 0.0F
            }

            "hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS" -> {
                Log.d("MainActivity", "EVENT_OPEN_DOOR_SUCCESS")
                runOnUiThread {
                    val isExit = runCatching {
                        (data as Intent).getBooleanExtra(
                            "isExit", false
                        )
                    }.getOrElse { false }
                    GeneralDialogs.createDoorOpenedDialog(this@MainActivity, isExit).show()
                    // The lock is held for 2000 ms after the door dialog appears, so a check-in
                    // success event arriving just after it shows no second dialog.
                    handler.postDelayed({
                        checkInDialogLocker = false
                        onAction(NfcAction.NFC_DISCOVERY_END, null)
                    }, 2000L)
                }
            }

            MainViewModel.MainAction.PARKING_CREATE_ACTION -> {
                DialogsParking.createParkingReservationDialog(this@MainActivity).show()
            }

            MainViewModel.MainAction.PARKING_DELETE_ACTION -> {
                DialogsParking.cancelParkingReservationDialog(this@MainActivity).show()
            }

            MainViewModel.MainAction.PARKING_UPDATE_RESERVATION_ACTION -> {
                val reservationResult = runCatching {
                    data as Reservation
                }
                // Anything that is not a Reservation, including null, shows the no-reservation
                // label in its muted color.
                if (reservationResult.isSuccess) {
                    val reservation = reservationResult.getOrThrow()
                    binding.parkingCurrentParkingStateLabel.setTextColor(
                        ContextCompat.getColor(this@MainActivity, R.color.colorText8)
                    )
                    binding.parkingCurrentParkingStateLabel.text = reservation.parkingPlace
                }
                if (reservationResult.exceptionOrNull() != null) {
                    binding.parkingCurrentParkingStateLabel.setTextColor(
                        ContextCompat.getColor(this@MainActivity, R.color.colorText6)
                    )
                    binding.parkingCurrentParkingStateLabel.text =
                        resources.getString(R.string.main_parking_no_reservation_label)
                }
            }
        }
    }

    override fun onError(error: Error) {
        onAction(MainViewModel.MainAction.ERROR, error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The profile screen may change the user's name or picture, so the header is rebuilt
            // on return.
            PROFILE_REQUEST -> {
                updateUiData()
            }
            // Selection follows setup only on RESULT_OK. Any other result, and requests INVITE_REQUEST and
            // unknown codes, are ignored.
            CALENDAR_SETUP_REQUEST -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        startActivity(
                            Intent(this@MainActivity, CalendarSelectActivity::class.java)
                        )
                    }
                }
            }
        }
    }

    override fun timerRate(): Long {
        return 1000L
    }

    override fun timerUpdate() {
        viewModel.updateWorkState()
        tickWorkerUiTimer()
    }

    private fun tickWorkerUiTimer() {
        if (viewModel.getWorkState() == WorkState.CHECKED_IN || viewModel.getWorkState() == WorkState.CHECKED_IN_MANUALLY) {
            // A missing log, a non-WorkLog value or a null checkIn fails here and leaves the label
            // as it was.
            val checkInResult = runCatching {
                (viewModel.getWorkLog() as WorkLog).checkIn!!
            }
            if (checkInResult.isSuccess) {
                val epoch = checkInResult.getOrThrow()
                val timeMs = System.currentTimeMillis() - epoch
                val readableTime = TimeUtils.toReadableTime(timeMs)
                // The triple fills {h}, {m} and {s} in that order. Under a minute shows seconds
                // only. Up to 10 minutes shows minutes and seconds. Over 10 minutes shows minutes.
                // From one hour on shows hours and minutes.
                if (readableTime.first == 0L && readableTime.second == 0L) {
                    binding.workLogTimeLabel.text =
                        resources.getString(R.string.readable_time_second_label)
                            .replace("{s}", "${readableTime.third}")
                } else if (readableTime.first == 0L && readableTime.second <= 10L) {
                    binding.workLogTimeLabel.text =
                        resources.getString(R.string.readable_time_minute_second_label)
                            .replace("{m}", "${readableTime.second}")
                            .replace("{s}", "${readableTime.third}")
                } else if (readableTime.first == 0L && readableTime.second > 10L) {
                    binding.workLogTimeLabel.text =
                        resources.getString(R.string.readable_time_minute_label)
                            .replace("{m}", "${readableTime.second}")
                } else {
                    binding.workLogTimeLabel.text =
                        resources.getString(R.string.readable_time_hour_minute_label)
                            .replace("{h}", "${readableTime.first}")
                            .replace("{m}", "${readableTime.second}")
                }
            }
        } else {
            // Other states, such as CLOSED, CHECKED_OUT and ABSENCE, leave the time label as set
            // by UPDATE_WORK_STATE.
            if (viewModel.getWorkState() == WorkState.ON_BREAK) {
                val breakDeferred = runCatching {
                    val workLog = viewModel.getWorkLog() as WorkLog
                    workLog.checkOut!!
                }
                if (breakDeferred.isSuccess) {
                    val checkOutEpoch = breakDeferred.getOrThrow()
                    // In ON_BREAK the log's checkOut is read as the break end time, so this is
                    // time remaining, not time elapsed. Example: checkOut 90,000 ms ahead shows
                    // the minute label with 1.
                    val timeMs = checkOutEpoch - System.currentTimeMillis()
                    val readableTime = TimeUtils.toReadableTime(timeMs)
                    if (readableTime.first == 0L && readableTime.second == 0L) {
                        binding.workLogTimeLabel.text =
                            resources.getString(R.string.readable_time_second_label)
                                .replace("{s}", "${readableTime.third}")
                    } else if (readableTime.first == 0L) {
                        binding.workLogTimeLabel.text =
                            resources.getString(R.string.readable_time_minute_label)
                                .replace("{m}", "${readableTime.second}")
                    } else {
                        binding.workLogTimeLabel.text =
                            resources.getString(R.string.readable_time_hour_minute_label)
                                .replace("{h}", "${readableTime.first}")
                                .replace("{m}", "${readableTime.second}")
                    }
                }
            }
        }
    }

    /**
     * Checkout is retried every 1000 ms until the socket reports connected. There is no retry
     * limit, and the cooldown overlay stays visible meanwhile.
     */
    private fun checkOutFromNotification() {
        if (SocketHelper.isConnected()) {
            viewModel.restoreCoolDown()
            viewModel.coolDownVisibility.set(View.GONE)
            viewModel.checkOutManually()
        } else {
            viewModel.coolDown()
            viewModel.coolDownVisibility.set(View.VISIBLE)
            handler.postDelayed({
                checkOutFromNotification()
            }, 1000L)
        }
    }

    /**
     * Set by the messages update event and cleared by the delayed scroll in the messages observer.
     */
    private var requestSwipe: Boolean = false

    private val socketBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents without an action are ignored.
            if (intent?.action == null) {
                return
            }
            when (intent.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_BREAK_STARTED" -> {
                    runOnUiThread {
                        viewModel.updateWorkState()
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_BREAK_ENDED" -> {
                    runOnUiThread {
                        viewModel.updateWorkState()
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_SUCCESS" -> {
                    runOnUiThread {
                        cameraLock = false
                        viewModel.checkWorkState()
                        // The state is re-read first. CLOSED stops the session service, and every
                        // other state starts it.
                        if (viewModel.getWorkState() == WorkState.CLOSED) {
                            val intent = Intent(this@MainActivity, SessionService::class.java)
                            intent.action = "ACTION_STOP_FOREGROUND_SERVICE"
                            ContextCompat.startForegroundService(this@MainActivity, intent)
                        } else {
                            val intent = Intent(this@MainActivity, SessionService::class.java)
                            intent.action = "ACTION_START_FOREGROUND_SERVICE"
                            ContextCompat.startForegroundService(this@MainActivity, intent)
                        }
                        // Suppressed while NFC discovery is in progress or within 2000 ms of a
                        // door-open dialog.
                        if (!checkInDialogLocker) {
                            GeneralDialogs.createSuccessCheckInDialog(this@MainActivity).show()
                        }
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_PLACE_SUCCESS" -> {
                    runOnUiThread {
                        cameraLock = false
                        GeneralDialogs.createMessageDialog(
                            this@MainActivity,
                            "PLACE_CHECK_IN_TITLE",
                            "PLACE_CHECK_IN_DESCRIPTION"
                        ).show()
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_SUCCESS" -> {
                    runOnUiThread {
                        cameraLock = false
                        viewModel.checkWorkState()
                        val intent = Intent(this@MainActivity, SessionService::class.java)
                        intent.action = "ACTION_STOP_FOREGROUND_SERVICE"
                        ContextCompat.startForegroundService(this@MainActivity, intent)
                        GeneralDialogs.createSuccessCheckOutDialog(this@MainActivity).show()
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MESSAGES" -> {
                    runOnUiThread {
                        // Read by the messages observer, which scrolls back to the first item
                        // after the reload.
                        requestSwipe = true
                        messagesViewModel.get()
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS" -> {
                    runOnUiThread {
                        meetingsViewModel.load()
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT" -> {
                    runOnUiThread {
                        // Disconnect and connect error are handled identically: banner, camera
                        // stop, cooldown overlay and a fresh state check.
                        handler.removeCallbacks(hideNetworkStateRunnable)
                        viewModel.networkStateVisibility.set(View.VISIBLE)
                        viewModel.networkStateLabel.set(resources.getString(R.string.network_no_connection))
                        viewModel.networkStateProgressVisibility.set(View.GONE)
                        stopCamera()
                        viewModel.coolDownVisibility.set(View.VISIBLE)
                        viewModel.checkWorkState()
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR" -> {
                    runOnUiThread {
                        handler.removeCallbacks(hideNetworkStateRunnable)
                        viewModel.networkStateVisibility.set(View.VISIBLE)
                        viewModel.networkStateLabel.set(resources.getString(R.string.network_no_connection))
                        viewModel.networkStateProgressVisibility.set(View.GONE)
                        stopCamera()
                        viewModel.coolDownVisibility.set(View.VISIBLE)
                        viewModel.checkWorkState()
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT" -> {
                    runOnUiThread {
                        viewModel.coolDownVisibility.set(View.GONE)
                        viewModel.networkStateLabel.set(resources.getString(R.string.network_connected))
                        viewModel.networkStateProgressVisibility.set(View.GONE)
                        // The "connected" banner is hidden 1000 ms later. Messages, meetings and
                        // work state are reloaded because events may have been missed while
                        // disconnected.
                        handler.postDelayed(hideNetworkStateRunnable, 1000L)
                        messagesViewModel.get()
                        meetingsViewModel.load()
                        viewModel.checkWorkState()
                    }
                }
                "connecting" -> {
                    runOnUiThread {
                        viewModel.networkStateVisibility.set(View.VISIBLE)
                        viewModel.networkStateLabel.set(resources.getString(R.string.network_connecting))
                        viewModel.networkStateProgressVisibility.set(View.VISIBLE)
                    }
                }
                "reconnecting" -> {
                    runOnUiThread {
                        viewModel.networkStateVisibility.set(View.VISIBLE)
                        viewModel.networkStateLabel.set(resources.getString(R.string.network_reconnecting))
                        viewModel.networkStateProgressVisibility.set(View.VISIBLE)
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE" -> {
                    runOnUiThread {
                        viewModel.updateWorkState()
                    }
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS" -> {
                    runOnUiThread {
                        // The intent is passed as data so onAction can read its isExit extra. A
                        // missing extra or a non-Intent value falls back to false.
                        onAction("hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS", intent)
                    }
                }
            }
        }
    }
}
