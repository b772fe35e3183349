/*
 * Shows the tables of one database. get stores the database name as an argument. On every start
 * the name is read back, and its tables are loaded through DatabaseChecker into a
 * DatabaseTableAdapter. A tap sends the database and the table name to DatabaseViewerActivity.
 */
package sk.zalranix.appenlogger.view.databaseviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.database.DatabaseChecker

class DatabaseTableFragment : Fragment(), DatabaseTableAdapter.ITableCallback {
    companion object {
        fun get(database: String) = DatabaseTableFragment().also { fragment ->
            Bundle().also {
                it.putString("database", database)
                fragment.arguments = it
            }
        }
    }

    private val parentActivity: DatabaseViewerActivity by lazy {
        activity as DatabaseViewerActivity
    }

    private val adapter: DatabaseTableAdapter by lazy {
        DatabaseTableAdapter(parentActivity, this)
    }

    /**
     * Assigned in onStart before any rows exist, so onTableClick can rely on it being set.
     */
    private lateinit var database : String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  inflater.inflate(R.layout.fragment_explorer, container, false)
        view.findViewById<RecyclerView>(R.id.files_recyclerview).layoutManager = LinearLayoutManager(parentActivity)
        view.findViewById<RecyclerView>(R.id.files_recyclerview).adapter = adapter
        return view

    }

    override fun onStart() {
        super.onStart()
        // Any failure, such as a missing argument or an error while fetching tables, triggers a
        // back press and leaves this screen. On success the list is replaced with the fetched
        // tables.
        runCatching {
            database = requireArguments().getString("database")!!
            DatabaseChecker(parentActivity.applicationContext, database).fetchTables()
        }.onSuccess { tables ->
            adapter.add(tables)
        }.onFailure {
            parentActivity.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, since the explorer screen sets its own title.
        parentActivity.title = "Tables"
    }

    override fun onTableClick(table: String) {
        // Passes the database name along with the table, so the host knows which database the
        // table belongs to.
        parentActivity.onTableClick(database, table)
    }
}
