/*
 * Shows one database table as a grid of text cells, fifty rows per page, inside vertical and
 * horizontal scroll views. onStart reads the database and table names from the arguments that get
 * stores, then fetchTableMeta loads the row count and column names before the first page is drawn.
 * Each page load clears the table layout, draws a header row from the cached column names, asks
 * DatabaseChecker again for the row count and for fifty records from offset, then updates the page
 * number and scrolls back to the top. The four navigation buttons only change offset and repeat
 * that page load, so offset and tableSize are the state every draw depends on.
 */
package sk.zalranix.appenlogger.view.databaseviewer

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.database.DatabaseChecker

class DatabaseTableRecordsFragment : Fragment(),
    DatabaseTableAdapter.ITableCallback {

    private lateinit var database: String
    private lateinit var verticalScroll: NestedScrollView
    private lateinit var horizontalScroll: HorizontalScrollView
    private lateinit var table: String
    private lateinit var tableLayout: TableLayout
    private lateinit var linear: LinearLayout
    /**
     * The cast runs on first use, so by then the fragment must be attached to a
     * DatabaseViewerActivity; any other host makes that first use throw.
     */
    private val parentActivity: DatabaseViewerActivity by lazy {
        activity as DatabaseViewerActivity
    }
    /**
     * Filled by fetchTableMeta and reused for the header row of every page; it is cleared before
     * each refill so a repeated onStart does not duplicate columns.
     */
    private val headers: ArrayList<String> = ArrayList()
    private lateinit var firstAction: AppCompatImageView
    private lateinit var previousAction: AppCompatImageView
    private lateinit var nextAction: AppCompatImageView
    private lateinit var lastAction: AppCompatImageView
    private lateinit var pageIndicator: AppCompatTextView
    /**
     * Index of the first row on the current page; the buttons only ever set it to a multiple of
     * 50.
     */
    private var offset = 0
    /**
     * Row count used to bound the next and last buttons; it is set in fetchTableMeta and refreshed
     * on every page load.
     */
    private var tableSize: Int = 0

    companion object {
        /**
         * Keeps the names in the fragment arguments under "table" and "database", the keys onStart
         * reads back, rather than in fields, so they are still there when the system recreates the
         * fragment.
         */
        fun get(database: String, table: String): DatabaseTableRecordsFragment {
            val fragment = DatabaseTableRecordsFragment()
            val bundle = Bundle()
            bundle.putString("table", table)
            bundle.putString("database", database)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only binds views and wires the buttons; the table names are not read until onStart, so
        // nothing is loaded here.
        val view = inflater.inflate(R.layout.fragment_database_table, container, false)
        verticalScroll = view.findViewById(R.id.vertical_scroll)
        horizontalScroll = view.findViewById(R.id.horizontal_scroll)
        linear = view.findViewById(R.id.linear)
        tableLayout = view.findViewById(R.id.table)
        firstAction = view.findViewById(R.id.first_action)
        previousAction = view.findViewById(R.id.previous_action)
        nextAction = view.findViewById(R.id.next_action)
        lastAction = view.findViewById(R.id.last_action)
        pageIndicator = view.findViewById(R.id.actual_table_page)

        firstAction.setOnClickListener {
            offset = 0
            tableLayout.removeAllViews()
            fetchTableContent()
        }

        previousAction.setOnClickListener {
            when {
                // Clamps at the first page, so pressing previous on page 1 just reloads offset 0.
                offset >= 50 -> offset -= 50
                else -> offset = 0
            }
            tableLayout.removeAllViews()
            fetchTableContent()
        }

        nextAction.setOnClickListener {
            when {
                // Moves only when at least one row lies past the current page: with 120 rows,
                // offset 50 becomes 100, but from offset 100 the check 150 < 120 fails and nothing
                // reloads.
                offset + 50 < tableSize -> {
                    offset += 50
                    tableLayout.removeAllViews()
                    fetchTableContent()
                }
                else -> {
                   // no more content
                }
            }
        }

        lastAction.setOnClickListener {
            // Integer division of the last row index gives the start of the last page. For example,
            // 120 rows gives 2, so the offset becomes 100 and the page shows 3.
            val lastPageIndex = (tableSize - 1) / 50
            // An empty table gives (0 - 1) / 50, which Kotlin truncates toward zero to 0, so the
            // offset stays at 0.
            offset = lastPageIndex * 50
            tableLayout.removeAllViews()
            fetchTableContent()
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        // A missing argument makes !! throw, so the failure branch shows the stack trace and
        // leaves the screen instead of drawing.
        runCatching {
            database = requireArguments().getString("database")!!
            table = requireArguments().getString("table")!!
        }.onSuccess {
            parentActivity.setTitle("Table -> ${table}")
            // onStart runs again when the fragment comes back into view while the old rows are
            // still attached, so they are removed before the redraw.
            tableLayout.removeAllViews()
            fetchTableMeta()
        }.onFailure {
            Toast.makeText(activity, Log.getStackTraceString(it), Toast.LENGTH_SHORT).show()
            parentActivity.onBackPressed()
        }
    }

    override fun onTableClick(table: String) {

    }

    private fun fetchTableMeta() {
        runCatching {
            // The block's result is the column list from its last expression; if either query
            // throws, headers keep their old values and no page is drawn.
            tableSize =
                DatabaseChecker(parentActivity.applicationContext, database).fetchTableSize(table)

            DatabaseChecker(parentActivity.applicationContext, database).fetchTableColumns(table)
        }.onSuccess { columns ->
            headers.clear()
            headers.addAll(columns)

            // Content is drawn only after the columns are known, because every page starts with
            // the header built from headers.
            fetchTableContent()
        }.onFailure {
            Toast.makeText(activity, Log.getStackTraceString(it), Toast.LENGTH_SHORT).show()
        }
    }

    private fun fetchTableContent() {
        // One params object is shared by every header and data cell; each cell sizes to its own
        // text.
        val tableRowParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )

        // draw header

        val headerColor = ContextCompat.getColor(parentActivity, android.R.color.white)
        val headerBackColor =
            ContextCompat.getColor(parentActivity, R.color.colorHeaderLine)
        val header = TableRow(context)
        header.layoutParams = tableLayout.layoutParams

        headers.forEach { column ->
            val tv = TextView(context)
            tv.layoutParams = tableRowParams
            tv.setBackgroundColor(headerBackColor)
            tv.text = column
            tv.setPadding(20, 20, 20, 20)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            tv.setTextColor(headerColor)
            tv.setTypeface(null, Typeface.BOLD)
            header.addView(tv)
        }
        tableLayout.addView(header)

        runCatching {
            // Asked again on every page so that next and last work from the count at the time of
            // this load rather than the one read in fetchTableMeta.
            tableSize = DatabaseChecker(parentActivity.applicationContext, database).fetchTableSize(table)

            // Requests at most 50 records starting at offset, matching the step used by the
            // navigation buttons.
            DatabaseChecker(parentActivity.applicationContext, database).fetchTableData(table, 50, offset)
        }.onSuccess { data ->
            val textColor = ContextCompat.getColor(parentActivity, android.R.color.black)
            var rowColorRes = android.R.color.white
            var backColor = ContextCompat.getColor(parentActivity, android.R.color.white)

            // cells before the first "l_new" marker have no row and are skipped
            var row: TableRow? = null

            // Data arrives as one flat sequence: "l_new" opens a row, "l_break" closes the current
            // row and opens the next, and every other value becomes a cell in the open row. A NULL
            // cell comes as null and shows as "null".
            data.forEach { cell: Any? ->

                if (cell == "l_new") {
                    row = TableRow(context)
                    header.layoutParams = tableLayout.layoutParams
                    backColor = ContextCompat.getColor(
                        parentActivity,
                        android.R.color.white
                    )
                } else if (cell == "l_break") {
                    // A row is added to the table only when an "l_break" follows it.
                    tableLayout.addView(row)
                    row = TableRow(context)
                    header.layoutParams = tableLayout.layoutParams

                    // alternate the background of consecutive rows
                    rowColorRes = when (rowColorRes) {
                        android.R.color.white -> {
                            backColor = ContextCompat.getColor(
                                parentActivity,
                                R.color.colorLine2
                            )
                            R.color.colorLine2
                        }
                        R.color.colorLine2 -> {
                            backColor = ContextCompat.getColor(
                                parentActivity,
                                android.R.color.white
                            )
                            android.R.color.white
                        }
                        else -> {
                            rowColorRes
                        }
                    }
                } else {
                    val tv = TextView(context)
                    tv.layoutParams = tableRowParams
                    tv.setBackgroundColor(backColor)
                    tv.text = cell.toString()
                    tv.setPadding(20, 20, 20, 20)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                    tv.setTextColor(textColor)
                    tv.setTypeface(null, Typeface.NORMAL)
                    row?.addView(tv)
                }
            }
        }.onFailure {
            Toast.makeText(activity, Log.getStackTraceString(it), Toast.LENGTH_SHORT).show()
        }

        // Runs even when the query failed, so the indicator and scroll position still match the
        // current offset.
        updatePageIndication()
        scrollToTop()
    }

    private fun updatePageIndication() {
        runCatching {
            // Integer division gives the zero-based page: offset 50 yields 1, shown as page 2.
            this.offset / 50
        }.onSuccess {
            pageIndicator.text = (it + 1).toString()
        }.onFailure {
            pageIndicator.text = "1"
        }
    }

    private fun scrollToTop() {
        // Both scroll views go back to the origin so a new page opens at its first row and first
        // column.
        verticalScroll.scrollTo(0,0)
        horizontalScroll.scrollTo(0,0)
    }
}
