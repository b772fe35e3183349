/*
 * Starts DebugService as a foreground service once the Bluetooth, Wi-Fi and location runtime
 * permissions for the running API level are granted. A tap on the start button checks every
 * required permission. If any is missing, the tap requests the full set instead of starting the
 * service. onRequestPermissionsResult then starts the service only when every requested permission
 * came back granted. A denial does nothing further, so the user must tap again.
 */
package sk.zalranix.appenlogger.view.remotedebug

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import sk.zalranix.appenlogger.AppenLogger
import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.service.DebugService

class RemoteDebugActivity : AppCompatActivity() {

    companion object {

        private val TAG = RemoteDebugActivity::class.java.simpleName

        // Runtime permissions required, depending on the API level
        private var REQUIRED_PERMISSIONS =
            if (Build.VERSION.SDK_INT >= 31) {
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } else {
                if (Build.VERSION.SDK_INT >= 29) {
                    arrayOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } else {
                    arrayOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                }
            }
        /**
         * Matched in onRequestPermissionsResult so results of other requests are ignored.
         */
        private const val REQUEST_CODE_REQUIRED_PERMISSIONS = 1
    }

    private val mBackButton: AppCompatImageView by lazy { findViewById(R.id.back) }
    private val mStartDebuggerButton: Button by lazy { findViewById(R.id.start_debugger_button) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_debug)

        mBackButton.setOnClickListener { finish() }
        mStartDebuggerButton.setOnClickListener {
            if (!hasPermissions(REQUIRED_PERMISSIONS)) {
                requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_REQUIRED_PERMISSIONS);
            } else {
                startDebugger()
            }
        }
    }

    private fun startDebugger() {
        // The intent and start call use AppenLogger.context, not this activity. ContextCompat
        // calls startForegroundService on API 26 and up and plain startService below that.
        val starter = Intent(AppenLogger.context, DebugService::class.java)
        ContextCompat.startForegroundService(AppenLogger.context, starter)
    }

    /**
     * Stops at the first permission not granted and returns false. An empty array yields true.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        for (permission: String in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_REQUIRED_PERMISSIONS) {

            var grantedPermissionCount = 0;
            for (grantResult: Int in grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissionCount++;
                }
            }

            // grantResults is empty when the request was interrupted, and the non-empty check
            // keeps that from passing as success. For example, if 7 permissions are requested and
            // 6 are granted, 6 != 7, so the service is not started.
            if (grantResults.isNotEmpty() && grantedPermissionCount == permissions.size) {
                startDebugger()
            }
        }

        // Forwards the result to the superclass whatever the request code, so its own handling
        // still runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
