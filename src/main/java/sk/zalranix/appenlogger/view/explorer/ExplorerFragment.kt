/*
 * Lists one folder's files, taken from its "folder" argument, and sends a tap on each row to the
 * hosting ExplorerActivity or to EditorActivity. Each resume makes this fragment the activity's
 * current folder and lists the folder again from ExplorerUtils.explore, so changes made while away
 * show on return. FileAdapter keeps the rows, each a path with its data map, and binds them.
 */
package sk.zalranix.appenlogger.view.explorer

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.utils.ExplorerUtils
import sk.zalranix.appenlogger.utils.HumanUtils
import sk.zalranix.appenlogger.view.editor.EditorActivity

/**
 * One folder of the explorer: folders open in a new fragment, text files in the editor, and
 * other files (or any file's "more" action) are shared.
 */
class ExplorerFragment : Fragment() {

    companion object {
        /**
         * Extensions, compared in lower case, that open in the editor even when the file's mime
         * type does not start with text/.
         */
        private val TEXT_EXTENSIONS = setOf("txt", "log", "json", "xml", "csv")

        /**
         * The folder is stored in the arguments bundle, so it survives the fragment being
         * recreated; folder reads it back and throws if it is missing.
         */
        fun get(folder: String) = ExplorerFragment().apply {
            arguments = Bundle().apply { putString("folder", folder) }
        }
    }

    /**
     * The fragment must be hosted by ExplorerActivity, or the first use of this property throws on
     * the cast.
     */
    private val parentActivity: ExplorerActivity by lazy { activity as ExplorerActivity }
    private val adapter = FileAdapter()

    val folder: String by lazy { requireArguments().getString("folder")!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_explorer, container, false)
        view.findViewById<RecyclerView>(R.id.files_recyclerview).layoutManager = LinearLayoutManager(parentActivity)
        view.findViewById<RecyclerView>(R.id.files_recyclerview).adapter = adapter
        return view
    }

    override fun onResume() {
        super.onResume()
        // This is set before the reload, so the activity refers to the folder now on screen, for
        // example after coming back from a subfolder.
        parentActivity.currentFolder = this
        onParentRefresh(folder)
    }

    /**
     * Lists the folder again, folders first, each group by name.
     */
    fun onParentRefresh(folder: String) {
        // compareBy puts false before true, so directories (where the first key is false) come
        // first, and ties are ordered by lowercase name; for example b.txt, Docs, a.log becomes
        // Docs, a.log, b.txt when Docs is a folder.
        adapter.load(ExplorerUtils.explore(folder).sortedWith(
            compareBy({ it.second["directory"] != true }, { File(it.first).name.lowercase() })
        ))
    }

    private fun open(path: String, data: HashMap<String, Any>) {
        val file = File(path)
        when {
            // Directories are checked first, so their "mime" entry is never read; for a file, the
            // map must hold a String under "mime" or the cast throws.
            data["directory"] == true -> parentActivity.onExplorerClick(path)
            (data["mime"] as String).startsWith("text/") || file.extension.lowercase() in TEXT_EXTENSIONS ->
                startActivity(Intent(parentActivity, EditorActivity::class.java).putExtra("file_path", path))
            else -> parentActivity.fetchFile(path)
        }
    }

    inner class FileAdapter : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {
        private val items = ArrayList<Pair<String, HashMap<String, Any>>>()

        fun load(files: List<Pair<String, HashMap<String, Any>>>) {
            items.clear()
            items.addAll(files)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false))

        override fun onBindViewHolder(holder: FileViewHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount() = items.size

        inner class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val container: View = view.findViewById(R.id.container)
            private val iconImage: ImageView = view.findViewById(R.id.icon)
            private val fileLabel: TextView = view.findViewById(R.id.file)
            private val modifiedLabel: TextView = view.findViewById(R.id.modified)
            private val sizeLabel: TextView = view.findViewById(R.id.size)
            private val moreAction: ImageView = view.findViewById(R.id.more)
            private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

            fun bind(file: Pair<String, HashMap<String, Any>>) {
                val data = file.second
                val directory = data["directory"] == true
                fileLabel.text = File(file.first).name
                fileLabel.setTypeface(if (directory) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                // The map must hold "modified" as a Long in epoch milliseconds, and for files
                // "size" as a Long, or these casts throw.
                modifiedLabel.text = dateFormat.format(Date(data["modified"] as Long))
                iconImage.setImageResource(if (directory) R.drawable.appenlogger_ic_folder else R.drawable.ic_insert_drive_file_24px)
                sizeLabel.text = if (directory) "${data["directory_items"]} items"
                else HumanUtils.humanReadableByteCountSI(data["size"] as Long)
                // Listeners are set again on every bind because a reused holder may have shown
                // another path before.
                moreAction.visibility = if (directory) View.GONE else View.VISIBLE
                moreAction.setOnClickListener { parentActivity.fetchFile(file.first) }
                container.setOnClickListener { open(file.first, data) }
            }
        }
    }
}
