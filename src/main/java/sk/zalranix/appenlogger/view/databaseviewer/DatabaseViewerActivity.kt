/*
 * Hosts a three-level database browser inside a single fragment container. On create it reads the
 * database list through ExplorerUtils.fetchDatabases and shows DatabaseExplorerFragment as the
 * root screen. Hosted fragments call back into onDatabaseClick and onTableClick, and each call
 * swaps in a deeper fragment. setTitle lets those fragments update the toolbar label.
 */
package sk.zalranix.appenlogger.view.databaseviewer

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.utils.ExplorerUtils

class DatabaseViewerActivity : AppCompatActivity() {

    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Each entry pairs a database name with a map of its details, as returned by
     * ExplorerUtils.fetchDatabases; it is filled once in onCreate.
     */
    private var databases: ArrayList<Pair<String, HashMap<String, Any>>> = ArrayList()

    private val toolbarBackAction: AppCompatImageView by lazy { findViewById(R.id.toolbar_back_action) }
    private val progressOverlay by lazy { findViewById<AppCompatImageView>(R.id.progress_overlay) }
    private val progress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress) }

    private val toolbarTitleLabel: TextView by lazy { findViewById<TextView>(R.id.toolbar_title) }

    private val handler: Handler by lazy { Handler(mainLooper) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_database_viewer)

        progressOverlay.visibility = View.GONE
        progress.visibility = View.GONE

        toolbarBackAction.setOnClickListener {
            finish()
        }

        databases = ExplorerUtils.fetchDatabases(this)

        // The root fragment is loaded without a back-stack entry, so pressing Back on the first
        // screen leaves the activity instead of showing an empty container.
        loadFragment(DatabaseExplorerFragment.get(databases as ArrayList<Pair<String, HashMap<String, Any?>>>), false)
    }

    override fun onStop() {
        super.onStop()
    }

    fun setTitle(title: String) {
        toolbarTitleLabel.text = title
    }

    fun onDatabaseClick(database: String) {
        loadFragment(DatabaseTableFragment.get(database))
    }

    fun onTableClick(database: String, table: String) {
        loadFragment(DatabaseTableRecordsFragment.get(database, table))
    }

    /**
     * With stack true, each screen is pushed under the name "explore", so Back pops from records
     * to tables to databases. commitAllowingStateLoss still commits after the activity state is
     * saved, but the transaction may be lost if that state is later restored.
     */
    private fun loadFragment(fragment: Fragment, stack: Boolean = true) {
        val tr = supportFragmentManager.beginTransaction()
        if (stack) {
            tr.replace(R.id.explorer_container, fragment).addToBackStack("explore")
        } else {
            tr.replace(R.id.explorer_container, fragment)
        }
        tr.commitAllowingStateLoss()
    }

}
