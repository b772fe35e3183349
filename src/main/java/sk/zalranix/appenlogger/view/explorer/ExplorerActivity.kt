/*
 * Lets the user browse the app's data directory, create files and folders in the folder on screen,
 * and share a file through a system chooser. Browsing starts at the parent of filesDir. Each
 * onExplorerClick pushes a path onto a string stack and swaps in a new ExplorerFragment on the
 * fragment back stack, and onBackPressed pops both. The create actions work on currentFolder,
 * which must be non-null at that point, and then ask it to refresh. fetchFile copies a file into
 * an "exported" folder on an IO coroutine, then builds a FileProvider share intent and starts it
 * on the main thread.
 */
package sk.zalranix.appenlogger.view.explorer

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.zalranix.appenlogger.AppenLogger
import sk.zalranix.appenlogger.R

class ExplorerActivity : AppCompatActivity() {

    /**
     * The scope has its own Job, so cancelling it in onDestroy stops any copy still running
     * without touching other scopes.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Paths opened so far. Only its size is read, by onBackPressed, to decide when the screen
     * should finish.
     */
    private val stack: ArrayList<String> = ArrayList()
    private val toolbarBackAction by lazy { findViewById<ImageView>(R.id.toolbar_back_action) }

    /**
     * Hidden at start and shown only while fetchFile is copying.
     */
    internal val progressOverlay by lazy { findViewById<ImageView>(R.id.progress_overlay) }
    internal val progress by lazy { findViewById<ProgressBar>(R.id.progress) }

    private val moreAction by lazy { findViewById<ImageView>(R.id.more) }

    private val handler by lazy { Handler(mainLooper) }
    var currentFolder: ExplorerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_explorer)

        progressOverlay.visibility = View.GONE
        progress.visibility = View.GONE

        toolbarBackAction.setOnClickListener { finish() }

        // A new popup is built on every tap, so each dialog reads currentFolder as it is when the
        // item is chosen.
        moreAction.setOnClickListener {
            val popup = PopupMenu(this, it)
            popup.setOnMenuItemClickListener { item ->

                when (item.itemId) {
                    R.id.create_file -> {
                        val input = EditText(this)
                        input.inputType = InputType.TYPE_CLASS_TEXT

                        input.hint = "File name"

                        AlertDialog.Builder(this)
                            .setTitle("Create file")
                            .setView(input)
                            .setPositiveButton("Create") { _, _ ->

                                if (input.text.isNullOrEmpty()) {
                                    Toast.makeText(this, "Empty name", Toast.LENGTH_SHORT).show()
                                    return@setPositiveButton
                                }

                                // runCatching also catches the NullPointerException when
                                // currentFolder is null. createNewFile returns false when the name
                                // already exists, which shows the error toast but still refreshes
                                // the folder.
                                val result = runCatching { File(currentFolder!!.folder, input.text.toString()).createNewFile() }

                                if (result.isSuccess) {
                                    if (result.getOrThrow()) {
                                        Toast.makeText(this, "File created", Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show()
                                    }
                                    currentFolder!!.onParentRefresh(currentFolder!!.folder)
                                }

                                // isSuccess and a non-null exception never both hold, so exactly
                                // one of the two toast paths runs.
                                if (result.exceptionOrNull() != null) {
                                    Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show()
                                }
                            }
                            .setNegativeButton("Cancel") { _, _ -> }
                            .show()

                        true
                    }
                    R.id.create_folder -> {
                        val input = EditText(this)
                        input.inputType = InputType.TYPE_CLASS_TEXT

                        input.hint = "Folder name"

                        AlertDialog.Builder(this)
                            .setTitle("Create folder")
                            .setView(input)
                            .setPositiveButton("Create") { _, _ ->

                                if (input.text.isNullOrEmpty()) {
                                    Toast.makeText(this, "Empty name", Toast.LENGTH_SHORT).show()
                                    return@setPositiveButton
                                }

                                // mkdir creates one level only. A name like "a/b" returns false
                                // unless "a" already exists, and an existing name also returns
                                // false.
                                val result = runCatching { File(currentFolder!!.folder, input.text.toString()).mkdir() }

                                if (result.isSuccess) {
                                    if (result.getOrThrow()) {
                                        Toast.makeText(this, "Folder created", Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show()
                                    }
                                    currentFolder!!.onParentRefresh(currentFolder!!.folder)
                                }

                                if (result.exceptionOrNull() != null) {
                                    Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show()
                                }
                            }
                            .setNegativeButton("Cancel") { _, _ -> }
                            .show()

                        true
                    }
                    else -> {
                        // Returning false leaves the menu item unhandled, so the popup treats the
                        // click as not consumed.
                        false
                    }
                }
            }
            popup.inflate(R.menu.explorer_context_menu)
            popup.show()
        }

        // parentFile may be null. In that case the failure is swallowed, no fragment is loaded and
        // the screen stays empty.
        val folderPath = runCatching { filesDir.parentFile!!.absolutePath }

        if (folderPath.isSuccess) {
            val path = folderPath.getOrThrow()
            // filesDir is pushed while the fragment shows its parent. Only the count matters, so
            // this entry simply stands for the root screen.
            stack.add(filesDir.absolutePath)
            // The stack was just filled, so the root fragment is also added to the back stack.
            loadFragment(ExplorerFragment.get(path), stack.isNotEmpty())
        }
    }

    override fun onDestroy() {
        ioScope.cancel()
        super.onDestroy()
        // Shared copies live only in "exported" and are dropped when the screen is destroyed.
        // fetchFile recreates the folder when it is needed again.
        File(filesDir,"exported").deleteRecursively()
    }

    /**
     * With a single entry, finish() runs, that entry is removed and super still pops the fragment.
     * With two entries, the last one is removed and super returns to the previous fragment.
     * runCatching absorbs the NoSuchElementException that last() throws on an empty list.
     */
    override fun onBackPressed() {

        if (stack.size <= 1) {
            finish()
        }
        runCatching { stack.remove(stack.last()) }

        super.onBackPressed()
    }

    fun onExplorerClick(file: String) {
        stack.add(file)
        // The stack has just grown, so every opened folder is added to the back stack and one back
        // press returns from it.
        loadFragment(ExplorerFragment.get(file), stack.isNotEmpty())
    }

    /**
     * The Boolean parameter shadows the stack field inside this method.
     */
    private fun loadFragment(fragment: Fragment, stack: Boolean = true) {
        supportFragmentManager.beginTransaction().apply {
            if (stack) {
                replace(R.id.explorer_container, fragment).addToBackStack("explore")
            } else {
                replace(R.id.explorer_container, fragment)
            }
        }.commitAllowingStateLoss()
    }

    /**
     * Must be called on the main thread, because it shows the progress views before moving the
     * work to IO.
     */
    fun fetchFile(file: String) {

        progressOverlay.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE

        ioScope.launch {
            try {
                val result = runCatching {
                    val exportDirectory = File(filesDir, "exported")

                    if (!exportDirectory.exists()) {
                        exportDirectory.mkdir()
                    }

                    val fileToExport = File(file)
                    // The copy is named only after the source file. Same-named files from
                    // different folders share one slot, and overwrite = true replaces the earlier
                    // copy.
                    val destination = File(exportDirectory, fileToExport.name)
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileToExport.extension) ?: "application/*"

                    fileToExport.copyTo(destination, overwrite = true)

                    // getUriForFile throws if the provider's configured paths do not cover the
                    // destination. runCatching turns that into the error toast.
                    val uri = FileProvider.getUriForFile(
                        this@ExplorerActivity,
                        AppenLogger.fileProviderAuthority,
                        destination
                    )

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.type = mimeType

                    shareIntent
                }

                if (result.exceptionOrNull() == null) {
                    val shareIntent = result.getOrThrow()

                    // Views are touched only after switching to the main dispatcher, both here and
                    // in the failure branch.
                    withContext(Dispatchers.Main) {
                        progressOverlay.visibility = View.GONE
                        progress.visibility = View.GONE
                        startActivity(
                            Intent.createChooser(
                                shareIntent,
                                this@ExplorerActivity.resources.getText(R.string.explorer_file_share)
                            )
                        )
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        progressOverlay.visibility = View.GONE
                        progress.visibility = View.GONE
                        // localizedMessage can be null, in which case the toast shows no text.
                        Toast.makeText(
                            this@ExplorerActivity,
                            result.exceptionOrNull()?.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                // This catch handles exceptions raised outside runCatching, including the
                // CancellationException from withContext after onDestroy cancels the scope. Those
                // are only printed.
                e.printStackTrace()
            }
        }
    }
}
