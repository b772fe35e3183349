/*
 * Opens the file named by the "file_path" intent extra, reads it on an IO coroutine, hands the
 * text to PageSystem and shows the current page in the Editor view. A progress overlay covers the
 * screen during loads and saves, and each failure path hides it and shows a toast; a failed load
 * also closes the screen. Saving joins the editor's text with the other pages and writes it back
 * to the same path, and can finish the screen afterwards. Syntax recolouring is debounced through
 * one main-looper Handler: edits wait a long delay, scrolls a short one, and each trigger cancels
 * whatever was pending. The pageSystem, verticalScroll and fileExtension fields live in the
 * companion object and are shared by all instances.
 */
package sk.zalranix.appenlogger.view.editor

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.editor.Editor
import sk.zalranix.appenlogger.editor.GoodScrollView
import sk.zalranix.appenlogger.editor.PageSystem
import sk.zalranix.appenlogger.editor.PreferenceHelper

class EditorActivity: AppCompatActivity(), GoodScrollView.ScrollInterface, PageSystem.PageSystemInterface {
    private lateinit var filePath: String
    /**
     * Background scope for file reads and writes; each result switches back to Dispatchers.Main
     * before touching views.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    private val updateHandler by lazy { Handler(mainLooper) }

    /**
     * Both runnables recolour in the same way. They are separate objects so the edit and scroll
     * triggers can post with different delays, and removeCallbacks can cancel each by identity.
     */
    private val colorRunnable_duringEditing = Runnable { editor.replaceTextKeepCursor(null) }
    private val colorRunnable_duringScroll  = Runnable { editor.replaceTextKeepCursor(null) }

    private val editor                 by lazy { findViewById<Editor>(R.id.editor) }
    private val horizontalScroll       by lazy { findViewById<HorizontalScrollView>(R.id.horizontal_scroll) }
    private val toolbarBackAction      by lazy { findViewById<AppCompatImageView>(R.id.toolbar_back_action) }
    private val progressOverlay        by lazy { findViewById<AppCompatImageView>(R.id.progress_overlay) }
    private val progress               by lazy { findViewById<ProgressBar>(R.id.progress) }
    private val moreAction             by lazy { findViewById<AppCompatImageView>(R.id.more) }
    private val toolbarTitle           by lazy { findViewById<TextView>(R.id.toolbar_title) }

    /**
     * Becomes true only after a successful read has built the PageSystem.
     */
    internal var fileOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_editor)

        setupTextEditor()

        toolbarBackAction.setOnClickListener { finish() }
        moreAction.setOnClickListener { view ->
            val popup = PopupMenu(this@EditorActivity, view)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.save_file -> {
                        saveFile(false)
                        true
                    }
                    R.id.save_n_exit_file -> {
                        saveFile(true)
                        true
                    }
                    R.id.im_undo -> {
                        editor.onTextContextMenuItem(ID_UNDO)
                        true
                    }
                    R.id.im_redo -> {
                        editor.onTextContextMenuItem(ID_REDO)
                        true
                    }
                    else -> false
                }
            }
            popup.inflate(R.menu.editor_context_menu)
            popup.show()
        }

        progressOverlay.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE

        runCatching {
            // The !! turns a missing extra or a null intent into an exception that runCatching
            // catches, which routes to the onFailure branch that closes the screen.
            intent?.getStringExtra("file_path")!!
        }.onSuccess { path ->
            filePath = path
            ioScope.launch {
                runCatching {
                    File(path).let { file ->
                        fileExtension = file.extension
                        withContext(Dispatchers.Main) {
                            toolbarTitle.text = file.nameWithoutExtension
                        }

                        file.bufferedReader().use { it.readText() }
                    }
                }.onSuccess {
                    withContext(Dispatchers.Main) {
                        // This activity is both the context and the PageSystemInterface listener
                        // that receives onPageChanged.
                        pageSystem = PageSystem(this@EditorActivity, this@EditorActivity, it)
                        fileOpened = true

                        editor.resetVariables()

                        editor.setText(pageSystem!!.getAllText(it))
                        // The page swap runs with the text-changed listener off, so the listener
                        // does not react to it.
                        editor.disableTextChangedListener()
                        editor.replaceTextKeepCursor(pageSystem!!.getCurrentPageText())
                        editor.enableTextChangedListener()

                        progressOverlay.visibility = View.GONE
                        progress.visibility = View.GONE
                    }
                }.onFailure {
                    // A failed read hides the overlay, shows a toast and closes the screen.
                    withContext(Dispatchers.Main) {
                        progressOverlay.visibility = View.GONE
                        progress.visibility = View.GONE

                        Toast.makeText(this@EditorActivity, "Can not load file!", Toast.LENGTH_SHORT).show()

                        finish()
                    }
                }
            }
        }.onFailure {
            progressOverlay.visibility = View.GONE
            progress.visibility = View.GONE

            Toast.makeText(this@EditorActivity, "Can not load file!", Toast.LENGTH_SHORT).show()

            finish()
        }
    }

    private fun saveFile(exit: Boolean) {
        progressOverlay.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE

        runCatching {
            // With no pageSystem, the editor's text is saved as is. An exception from getAllText
            // skips the write and only shows the toast.
            pageSystem?.getAllText(editor.text.toString()) ?: editor.text.toString()
        }.onSuccess { contentFile ->
            ioScope.launch {
                runCatching {
                    // Replaces the whole file content.
                    File(filePath).writeText(contentFile)
                }.onSuccess {
                    withContext(Dispatchers.Main) {
                        progressOverlay.visibility = View.GONE
                        progress.visibility = View.GONE

                        // Only save_n_exit passes true. A failed write keeps the screen open even
                        // then.
                        if(exit) {
                            finish()
                        }
                    }
                }.onFailure {
                    withContext(Dispatchers.Main) {
                        progressOverlay.visibility = View.GONE
                        progress.visibility = View.GONE

                        Toast.makeText(this@EditorActivity, "Can not save file!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }.onFailure {
            progressOverlay.visibility = View.GONE
            progress.visibility = View.GONE

            Toast.makeText(this@EditorActivity, "Can not save file!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupTextEditor() {
        verticalScroll = findViewById(R.id.vertical_scroll)

        // A view can have only one parent, so the editor must be removed from the horizontal
        // scroller before it is added to the vertical one. Otherwise addView throws.
        if(PreferenceHelper.getWrapContent(this)) {
            horizontalScroll.removeView(editor)
            verticalScroll.removeView(horizontalScroll)
            verticalScroll.addView(editor)
        }

        // Registers this activity for onScrollChanged before the editor is set up.
        verticalScroll.setScrollInterface(this)
        editor.setupEditor()
    }

    fun updateTextSyntax() {
        if (PreferenceHelper.getSyntaxHighlight(this)) {
            // With a selection, this returns before the cancels, so a recolour that is already
            // pending still runs.
            if (editor.hasSelection()) return

            updateHandler.removeCallbacks(colorRunnable_duringEditing)
            updateHandler.removeCallbacks(colorRunnable_duringScroll)
            // Each edit restarts the wait. For example, keystrokes 1000 ms apart recolour once,
            // 1500 ms after the last one.
            updateHandler.postDelayed(colorRunnable_duringEditing, SYNTAX_DELAY_MILLIS_LONG.toLong())
        }
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        if (!PreferenceHelper.getSyntaxHighlight(this)) return

        updateHandler.removeCallbacks(colorRunnable_duringEditing)
        updateHandler.removeCallbacks(colorRunnable_duringScroll)
        // Continuous scrolling keeps pushing the run back. A scroll right after an edit replaces
        // that edit's 1500 ms wait with 250 ms.
        updateHandler.postDelayed(colorRunnable_duringScroll, SYNTAX_DELAY_MILLIS_SHORT.toLong())
    }

    override fun onPageChanged(page: Int) {
        // The page number is not used. Every page change clears the editor's history and
        // invalidates the options menu in the same way.
        editor.clearHistory()

        invalidateOptionsMenu()
    }

    companion object {
        private const val SYNTAX_DELAY_MILLIS_LONG = 1500
        private const val SYNTAX_DELAY_MILLIS_SHORT = 250

        /**
         * The popup's own item ids are forwarded to the Editor's onTextContextMenuItem.
         */
        private val ID_UNDO = R.id.im_undo
        private val ID_REDO = R.id.im_redo

        /**
         * Companion state outlives any single activity, and each successful load replaces
         * pageSystem. Reading verticalScroll before setupTextEditor has run throws
         * UninitializedPropertyAccessException.
         */
        var pageSystem: PageSystem? = null
        lateinit var verticalScroll: GoodScrollView
        var fileExtension = ""
    }
}
