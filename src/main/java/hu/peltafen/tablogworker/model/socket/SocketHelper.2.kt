package hu.peltafen.tablogworker.model.socket

/**
 * Intent actions for local broadcasts inside the app. The package prefix keeps them apart from
 * other apps' actions. ColleaguesWork and UserWork send these as Intent actions.
 */
const val EVENT_CONNECT = "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"
const val EVENT_DISCONNECT = "hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"
const val EVENT_CONNECT_ERROR = "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR"
const val EVENT_CONNECT_TIMEOUT = "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_TIMEOUT"

const val EVENT_ERROR = "hu.peltafen.tablogworker.model.socket.EVENT_ERROR"
const val EVENT_TIMEOUT = "hu.peltafen.tablogworker.model.socket.EVENT_TIMEOUT"

/**
 * Data-refresh actions. Receivers reload the matching data when one of these arrives.
 */
const val EVENT_UPDATE_MESSAGES = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MESSAGES"
const val EVENT_COMPANY_UPDATE = "hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE"
const val EVENT_UPDATE_USERS = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_USERS"
const val EVENT_UPDATE_COLLEAGUES = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES"
const val EVENT_UPDATE_OWN = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"
const val EVENT_UPDATE_MEETINGS = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS"

/**
 * Result actions for door, check-in and check-out requests.
 */
const val EVENT_OPEN_DOOR_SUCCESS = "hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS"
const val EVENT_CHECK_IN_WORKER_SUCCESS = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_SUCCESS"
const val EVENT_CHECK_IN_WORKER_QR = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_QR"
const val EVENT_CHECK_IN_WORKER_PLACE_SUCCESS = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_PLACE_SUCCESS"
const val EVENT_CHECK_IN_WORKER_MANUALLY = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_MANUALLY"

const val EVENT_CHECK_OUT_WORKER_SUCCESS = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_SUCCESS"
const val EVENT_CHECK_OUT_WORKER_QR = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_QR"
const val EVENT_CHECK_OUT_WORKER_MANUALLY = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_MANUALLY"

const val EVENT_BREAK_STARTED = "hu.peltafen.tablogworker.model.socket.EVENT_BREAK_STARTED"
const val EVENT_BREAK_ENDED = "hu.peltafen.tablogworker.model.socket.EVENT_BREAK_ENDED"

const val EVENT_UPDATE_COLLEAGUES_LIST = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES_LIST"
const val EVENT_UPDATE_COLLEAGUE_DIALOG = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUE_DIALOG"

const val EVENT_EMERGENCY_START = "hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_START"
const val EVENT_EMERGENCY_END = "hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END"

const val EVENT_WORK_LOG_UPDATE = "hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"


/**
 * Event names on the socket channel. Each must match the server's name character for character, so
 * renaming one breaks that exchange.
 */
private const val SOCKET_EVENT_SOCKET_ERROR = "socketError"
private const val SOCKET_EVENT_UPDATE_MESSAGES = "updateMessages"
private const val SOCKET_EVENT_UPDATE_COMPANY = "updateCompany"
private const val SOCKET_EVENT_UPDATE_MEETINGS = "updateMeetings"
private const val UPDATE_USERS = "updateUsers"
private const val UPDATE_COLLEAGUES = "updateColleagues"
/**
 * The Android and version suffixes are part of the event name, not decoration.
 */
private const val OPEN_DOOR = "openDoorAndroidv4"
private const val OPEN_DOOR_SUCCESS = "openDoorSuccess"
private const val CHECK_IN_WORKER_SUCCESS = "checkInWorkerSuccess"
private const val CHECK_IN_WORKER_QR = "checkInWorkerQRAndroidv3"
private const val CHECK_IN_WORKER_MANUALLY = "checkInWorkerManualv3"
private const val CHECK_OUT_WORKER_SUCCESS = "checkOutWorkerSuccess"
private const val CHECK_OUT_WORKER_QR = "checkOutWorkerQRAndroidv3"
private const val CHECK_OUT_WORKER_MANUALLY = "checkOutWorkerManualv3"
private const val EMERGENCY_ACTIVATE_CLIENT = "emergencyActivateClient"
private const val EMERGENCY_DEACTIVATE_CLIENT = "emergencyDeactivateClient"

/**
 * Outgoing break requests, paired with the breakStarted and breakEnded confirmations.
 */
private const val START_BREAK = "startBreakWorkerAndroidv3"
private const val END_BREAK_MANUALLY = "endBreakWorkerv3"
private const val STARTED_BREAK = "breakStarted"
private const val ENDED_BREAK = "breakEnded"

/**
 * Incoming work-log change notifications.
 */
private const val ON_WORK_LOG_CREATED = "worklogCreated"
private const val ON_WORK_LOG_MODIFIED = "worklogModified"
private const val ON_WORK_LOG_DELETED = "worklogDeleted"
private const val ON_OWN_WORK_LOGS = "workerOwnStatuses"

/**
 * Outgoing work-log requests.
 */
private const val MODIFY_WORK_LOG = "modifyWorklogAndroid"
private const val DELETE_WORK_LOG = "deleteWorklogAndroid"
private const val CREATE_WORK_LOG = "createWorklogAndroid"
private const val OWN_WORK_LOGS = "getOwnWorklogsAndroidv3"


private const val TAG = "SocketHelper"
/**
 * 15000 ms, so 15 seconds.
 */
private const val SOCKET_TIMEOUT_MS = 15000L
