/*
 * Shows the list of databases. get stores the path/attribute pairs as a serializable "folder"
 * argument. onCreateView attaches a vertical RecyclerView to a lazily built
 * DatabaseExplorerAdapter, and onStart reloads that adapter from the argument each time the
 * fragment starts. Taps are forwarded to the DatabaseViewerActivity host.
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

class DatabaseExplorerFragment : Fragment(), DatabaseExplorerAdapter.IExplorerCallback {
    companion object {
        fun get(folder: ArrayList<Pair<String, HashMap<String, Any?>>>) = DatabaseExplorerFragment().also { fragment ->
            Bundle().also {
                it.putSerializable("folder", folder)
                fragment.arguments = it
            }
        }
    }

    /**
     * Cast on first use, which requires the host activity to be a DatabaseViewerActivity.
     */
    private val parentActivity: DatabaseViewerActivity by lazy {
        activity as DatabaseViewerActivity
    }

    private val adapter: DatabaseExplorerAdapter by lazy {
            DatabaseExplorerAdapter(parentActivity, this)
        }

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
        // A missing argument or a failed cast is swallowed here, and the adapter keeps whatever it
        // showed before.
        runCatching {
            val folder = requireArguments().getSerializable("folder") as ArrayList<Pair<String, HashMap<String, Any?>>>
            adapter.add(folder)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the title is correct again after returning from the tables
        // screen.
        parentActivity.title = "Databases"
    }

    override fun onDatabaseClick(database: String) {
        parentActivity.onDatabaseClick(database)
    }
}
