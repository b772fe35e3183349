/*
 * Shows the details of one logged network call, picked by the "uuid" argument that get stores.
 * onCreate reads that id and builds the two content-type adapters. onCreateView binds the views
 * and wires the two body-type spinners. onStart launches one IO coroutine that reads the log entry
 * and four cache files, switching to the main thread for each view update. The body texts and
 * label lists are shared between that coroutine and the spinner listeners, which re-render a body
 * when its selection changes; onStop cancels the work, and the package helpers reach the views
 * through the non-private fields.
 */
package sk.zalranix.appenlogger.view.networking

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.database.LogDbHandler

/**
 * Bottom padding, in pixels, that both cell factories give every header table cell.
 */
private const val PADDING = 20

internal class NetworkingDetailFragment : Fragment() {

    /**
     * The scope has its own Job, so cancelling its children in onStop ends running work while the
     * scope itself stays usable for the next onStart.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Resolved on first use, so it must not be read before the fragment is attached; the cast
     * throws if the hosting activity is not a NetworkingActivity.
     */
    private val mParent by lazy { activity as NetworkingActivity }

    /**
     * Inner views
     */
    private lateinit var mBack: AppCompatImageView

    private lateinit var mRequestBodyContentTypeSpinner: AppCompatSpinner
    private lateinit var mResponseBodyContentTypeSpinner: AppCompatSpinner


    /**
     * Call id taken from the "uuid" argument; it selects the log entry and names the four cache
     * files, and stays unset when the read in onCreate fails.
     */
    private lateinit var mCallIdentifier: String

    private var mRequestContentType: AppCompatTextView? = null
    lateinit var mRequestContentTypeAdapter: ContentTypeAdapter
    /**
     * Raw request body kept so the spinner listener can re-render it in another type; null until
     * the payload file has been read.
     */
    var mRequestBodyData: String? = null

    lateinit var mResponseContentTypeAdapter: ContentTypeAdapter
    /**
     * Raw response body, kept for re-rendering in the same way; null until the response payload
     * file has been read.
     */
    var mResponseBodyData: String? = null

    lateinit var mMethod: AppCompatTextView
    lateinit var mUrl: AppCompatTextView
    lateinit var mRequestHeaders: TableLayout
    lateinit var mRequestBody: AppCompatTextView
    lateinit var mRequestBodyContainer: ConstraintLayout
    lateinit var mRequestContentLength: AppCompatTextView

    lateinit var mResponseStatus: AppCompatTextView
    lateinit var mResponseTime: AppCompatTextView
    lateinit var mResponseHeaders: TableLayout
    lateinit var mResponseBody: AppCompatTextView
    lateinit var mResponseContainer: ConstraintLayout
    lateinit var mResponseContentLength: AppCompatTextView

    companion object {
        /**
         * Stores the call id under "uuid", the same key onCreate reads back.
         */
        fun get(uuid: String): NetworkingDetailFragment =
            NetworkingDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("uuid", uuid)
                }
            }
    }

    /**
     * Labels for the request body spinner; index 0 is always "Text", and onStart keeps at most one
     * detected label after it.
     */
    val mRequestContentTypeArray = arrayListOf<String>().apply { add("Text") }
    val mResponseContentTypeArray = arrayListOf<String>().apply { add("Text") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both a missing argument bundle and a missing "uuid" (the cast of null fails) end in the
        // toast and a back press.
        kotlin.runCatching { requireArguments().getString("uuid") as String }
            .onSuccess { mCallIdentifier = it }
            .onFailure {
                Toast.makeText(mParent, "An error occurred.", Toast.LENGTH_SHORT).show()
                mParent.onBackPressed()
            }
        // Built here so they exist before onCreateView attaches them to the spinners.
        mRequestContentTypeAdapter = ContentTypeAdapter(mParent)
        mResponseContentTypeAdapter = ContentTypeAdapter(mParent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragment = inflater.inflate(R.layout.fragment_networking_detail, container, false)

        mRequestBodyContainer = fragment.findViewById(R.id.request_body_container)
        mResponseContainer = fragment.findViewById(R.id.response_body_container)
        mBack = fragment.findViewById(R.id.toolbar_back_action)

        mMethod = fragment.findViewById(R.id.method_value)
        mUrl = fragment.findViewById(R.id.url_value)
        mRequestHeaders = fragment.findViewById(R.id.request_headers)
        mRequestContentLength = fragment.findViewById(R.id.request_body_length_value)
        mRequestBody = fragment.findViewById(R.id.request_body_value)

        mResponseStatus = fragment.findViewById(R.id.response_status_value)
        mResponseTime = fragment.findViewById(R.id.response_time_value)
        mResponseHeaders = fragment.findViewById(R.id.response_headers)
        mResponseContentLength = fragment.findViewById(R.id.response_body_length_value)
        mResponseBody = fragment.findViewById(R.id.response_body_value)

        mRequestBodyContentTypeSpinner = fragment.findViewById(R.id.request_body_type_spinner)
        mResponseBodyContentTypeSpinner = fragment.findViewById(R.id.response_body_type_spinner)

        mBack.setOnClickListener { mParent.onBackPressed() }

        mRequestContentTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mResponseContentTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        mRequestBodyContentTypeSpinner.adapter = mRequestContentTypeAdapter
        mResponseBodyContentTypeSpinner.adapter = mResponseContentTypeAdapter

        // Each selection recolours the shown spinner text black and then re-renders the request
        // body in the chosen label; runCatching skips the recolouring when the selected view is
        // null or is not a TextView.
        mRequestBodyContentTypeSpinner.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                kotlin.runCatching { (mRequestBodyContentTypeSpinner.selectedView as TextView) }.onSuccess {
                    it.setTextColor(
                        ContextCompat.getColor(
                            mParent,
                            R.color.black
                        )
                    )
                }
                // getItem(position) yields the label ("Text", "JSON" or "Html") the body is
                // rendered as.
                changeDisplayTypeForContent(mRequestBodyData, mRequestBody, mRequestContentTypeAdapter.getItem(position))
            }

            // Only recolours; the body keeps its last rendering.
            override fun onNothingSelected(p0: AdapterView<*>?) {
                kotlin.runCatching { (mRequestBodyContentTypeSpinner.selectedView as TextView) }.onSuccess {
                    it.setTextColor(
                        ContextCompat.getColor(
                            mParent,
                            R.color.black
                        )
                    )
                }
            }
        })

        mResponseBodyContentTypeSpinner.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                kotlin.runCatching { (mResponseBodyContentTypeSpinner.selectedView as TextView) }.onSuccess {
                    it.setTextColor(
                        ContextCompat.getColor(
                            mParent,
                            R.color.black
                        )
                    )
                }
                // Same steps as the request listener, applied to the response body, view and
                // adapter.
                changeDisplayTypeForContent(mResponseBodyData, mResponseBody, mResponseContentTypeAdapter.getItem(position))
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                kotlin.runCatching { (mResponseBodyContentTypeSpinner.selectedView as TextView) }.onSuccess {
                    it.setTextColor(
                        ContextCompat.getColor(
                            mParent,
                            R.color.black
                        )
                    )
                }
            }
        })

        return fragment
    }

    override fun onStart() {
        super.onStart()
        // Steps run in order: log entry, request headers, request body, response summary, response
        // headers, response body. Each file step has its own runCatching, so a missing file skips
        // only that step.
        ioScope.launch {

            kotlin.runCatching {
                // If this lookup fails, none of the later steps run.
                LogDbHandler.get(mParent).getNetworkLog(mCallIdentifier).first()
            }.onSuccess { networkLog ->
                withContext(Dispatchers.Main) {
                    setCallDetails(this@NetworkingDetailFragment, networkLog)
                }

                // Cache files sit under cacheDir/network and are named by the call id plus a
                // REQUEST or RESPONSE, HEADER or PAYLOAD suffix.
                val networkBaseDirectory = File(mParent.cacheDir, "network")
                val requestHeaders =
                    File(networkBaseDirectory, "${mCallIdentifier}_REQUEST_HEADER.log")

                kotlin.runCatching {

                   // A missing or unreadable file fails this block, which skips both the header
                   // table and the content-type detection.
                   FileInputStream(requestHeaders).bufferedReader().use { it.readText() }
                        .split("\n")
                }.onSuccess { headers ->
                    withContext(Dispatchers.Main) {
                        addRequestHeaders(headers, this@NetworkingDetailFragment)
                    }

                    //Detect request content type if possible
                    kotlin.runCatching { headers.first { it.lowercase().contains("content-type") } }
                        .onSuccess { requestContentTypeHeader ->
                            mRequestContentTypeArray.subList(1, mRequestContentTypeArray.size).clear()
                            // first throws when no line mentions content-type, so the label list
                            // stays as it was. Otherwise everything after index 0 is cleared
                            // first, so a repeated onStart cannot stack labels. The check is
                            // case-sensitive: "application/json" adds "JSON", "text/html" adds
                            // "Html", and anything else leaves only "Text".
                            if (requestContentTypeHeader.contains("json"))
                                mRequestContentTypeArray.add("JSON")
                            else if (requestContentTypeHeader.contains("html"))
                                mRequestContentTypeArray.add("Html")

                            withContext(Dispatchers.Main) {
                                // Switches to the main thread because it updates the adapter bound
                                // to the request spinner.
                                loadRequestContentType(this@NetworkingDetailFragment)
                            }
                        }
                }

                kotlin.runCatching {

                    // Only the stream is opened here; when the payload file does not exist, the
                    // failure branch hides the request body section.
                    FileInputStream(File(networkBaseDirectory, "${mCallIdentifier}_REQUEST_PAYLOAD.log"))

                }.onSuccess { inputStream ->

                    mRequestBodyData = inputStream.bufferedReader().use { it.readText() }
                    withContext(Dispatchers.Main) {
                        updateRequestBody(this@NetworkingDetailFragment)
                    }
                }.onFailure {
                    withContext(Dispatchers.Main) {
                        hideRequestBody(this@NetworkingDetailFragment)
                    }
                }
                // With a null code the status, length and time views are left as they are.
                if (networkLog.code != null)
                    withContext(Dispatchers.Main) {
                        updateResponseViews(this@NetworkingDetailFragment, networkLog)
                    }

                //Process response headers
                kotlin.runCatching {
                    // Response headers go through the same steps as the request headers, but their
                    // rows are built by addResponseHeaderRows.
                    FileInputStream(File(networkBaseDirectory, "${mCallIdentifier}_RESPONSE_HEADER.log"))
                        .bufferedReader()
                        .use { it.readText() }.split("\n")
                }.onSuccess { headers ->
                    withContext(Dispatchers.Main) {
                        addResponseHeaderRows(headers, this@NetworkingDetailFragment)
                    }

                    //Detect response content type if possible
                    kotlin.runCatching { headers.first { it.lowercase().contains("content-type") } }
                        .onSuccess { responseContentTypeHeader ->
                            mResponseContentTypeArray.subList(1, mResponseContentTypeArray.size).clear()
                            // Same case-sensitive check as for the request: "json" wins over
                            // "html", and no match leaves only "Text".
                            if (responseContentTypeHeader.contains("json"))
                                mResponseContentTypeArray.add("JSON")
                            else if (responseContentTypeHeader.contains("html"))
                                mResponseContentTypeArray.add("Html")

                            withContext(Dispatchers.Main) {
                                loadResponseContentType(this@NetworkingDetailFragment)
                            }
                        }
                }

                //Process response body
                kotlin.runCatching {
                    // There is no failure branch: without a response payload file,
                    // mResponseBodyData stays null and the body view is not touched.
                    FileInputStream(File(networkBaseDirectory, "${mCallIdentifier}_RESPONSE_PAYLOAD.log"))

                }.onSuccess { inputStream ->
                    mResponseBodyData = inputStream.bufferedReader().use { it.readText() }
                    withContext(Dispatchers.Main) {
                        setResponseBody(this@NetworkingDetailFragment)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers itself with the activity each time it resumes.
        mParent.mCurrentFragment = this
    }

    override fun onStop() {
        // Loading is started again in onStart.
        ioScope.coroutineContext.cancelChildren()
        super.onStop()
    }

    /**
     * Re-renders the given body in the selected content type
     */

    private fun changeDisplayTypeForContent(body: String?, view: AppCompatTextView, type: String) {
        // Launched on the IO scope, so formatContentAndShow starts off the main thread and is
        // cancelled by onStop like the loading work.
        ioScope.launch {
            formatContentAndShow(type, body, view)
        }
    }

    /**
     * Bold key cell, 12sp black on white. Its width is half the request header table's current
     * width, which is 0 before that table is laid out, and response header cells use the same
     * width.
     */
    fun createTableCellForKey(): TextView {
        val cell = TextView(context)
        cell.layoutParams = TableRow.LayoutParams(mRequestHeaders.width / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        cell.setBackgroundColor(ContextCompat.getColor(mParent, android.R.color.white))
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        cell.setPadding(0, 0, 0, PADDING)
        cell.setTextColor(ContextCompat.getColor(mParent, android.R.color.black))
        cell.setTypeface(null, Typeface.BOLD);
        cell.includeFontPadding = false
        return cell
    }

    /**
     * Same as the key cell except for the normal weight, so both columns share one width.
     */
    fun createTableCellForValue(): TextView {
        val cell = TextView(context)
        cell.layoutParams = TableRow.LayoutParams(mRequestHeaders.width / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        cell.setBackgroundColor(ContextCompat.getColor(mParent, android.R.color.white))
        cell.setPadding(0, 0, 0, PADDING)
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        cell.setTextColor(ContextCompat.getColor(mParent, android.R.color.black))
        cell.setTypeface(null, Typeface.NORMAL);
        cell.includeFontPadding = false
        return cell
    }
}
