/*
 * Lets the user choose categories of app data to export: logs, network logs, databases, the files
 * folder and preferences. Each export request goes to ExceptionHandlerViewModel.exportLog, which
 * returns an observable Result holding the exported file. On success the file is shared through a
 * FileProvider URI in an ACTION_SEND chooser; on failure the stack trace is shown in a dialog.
 * While an export runs, the progress bar is shown and the export button is disabled, and both are
 * restored once the result arrives.
 */
package sk.zalranix.appenlogger.view.exceptionhandling

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import sk.zalranix.appenlogger.AppenLogger
import sk.zalranix.appenlogger.R

class ExceptionHandlerActivity : AppCompatActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[ExceptionHandlerViewModel::class.java] }

    private val progress: ProgressBar by lazy { findViewById(R.id.progress) }
    private val export: Button by lazy { findViewById(R.id.export) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exception_handling)

        val title = this.resources.getString(R.string.app_name)
        findViewById<TextView>(R.id.toolbar_title).text = title
        findViewById<AppCompatImageView>(R.id.toolbar_close_action).setOnClickListener {
            finish()
        }

        // The export warning follows the files-folder checkbox. The listener only reacts to later
        // changes, so the block below applies the box's current state once.
        findViewById<CheckBox>(R.id.chkb_files_folder).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.export_warning).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.export_warning).visibility = View.GONE
            }
        }
        if (findViewById<CheckBox>(R.id.chkb_files_folder).isChecked) {
            findViewById<TextView>(R.id.export_warning).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.export_warning).visibility = View.GONE
        }

        progress.visibility = View.GONE
        export.isEnabled = true
        export.setOnClickListener {
            // Only logs, databases and the files folder count toward this check. Selecting just
            // network logs or preferences still shows the toast and starts no export.
            if (!findViewById<CheckBox>(R.id.chkb_logs).isChecked &&
                !findViewById<CheckBox>(R.id.chkb_databases).isChecked &&
                !findViewById<CheckBox>(R.id.chkb_files_folder).isChecked
            ) {
                Toast.makeText(this, "Select at least one", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The button is disabled for the length of the export, so a second tap cannot start a
            // parallel export before this one reports back.
            progress.visibility = View.VISIBLE
            export.isEnabled = false

            // Each click creates a new observer tied to this activity's lifecycle. It runs on the
            // main thread when the view model posts the Result.
            viewModel.exportLog(
                context = this,
                exportLogs = findViewById<CheckBox>(R.id.chkb_logs).isChecked,
                exportNetworkLogs = findViewById<CheckBox>(R.id.chkb_network_logs).isChecked,
                exportDatabases = findViewById<CheckBox>(R.id.chkb_databases).isChecked,
                exportFilesFolder = findViewById<CheckBox>(R.id.chkb_files_folder).isChecked,
                exportPreferences = findViewById<CheckBox>(R.id.chkb_preferences).isChecked
            ).observe(this) { result ->
                if (result.exceptionOrNull() == null) {
                    // getOrThrow cannot throw on this branch, because exceptionOrNull returned
                    // null.
                    val exportFile = result.getOrThrow()
                    // The MIME type comes from the file extension; for example, "zip" maps to
                    // application/zip. An unknown or missing extension falls back to
                    // application/zip.
                    var mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(exportFile.extension)
                    if (mimeType == null) {
                        mimeType = "application/zip"
                    }

                    // The file has to lie under a path configured for this provider authority,
                    // otherwise getUriForFile throws IllegalArgumentException.
                    val uri: Uri = FileProvider.getUriForFile(
                        this,
                        AppenLogger.fileProviderAuthority,
                        exportFile
                    )
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.type = mimeType
                    startActivity(
                        Intent.createChooser(
                            intent,
                            this.resources.getText(R.string.explorer_file_share)
                        )
                    )
                } else {
                    result.exceptionOrNull()?.printStackTrace()
                    // The full stack trace is printed to the log and also shown as the dialog
                    // message.
                    AlertDialog.Builder(this)
                        .setTitle("An error occurred")
                        .setMessage(Log.getStackTraceString(result.exceptionOrNull()))
                        .setPositiveButton("Ok") { _, _ -> }
                        .show()
                }
                // These lines run for both success and failure, so the UI returns to its idle
                // state either way.
                progress.visibility = View.GONE
                export.isEnabled = true
            }
        }
    }

}
