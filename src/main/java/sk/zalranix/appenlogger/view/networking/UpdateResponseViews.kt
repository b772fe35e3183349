/*
 * Fills the response status, length and duration views from the log entry, adding " bytes" and "
 * ms" units.
 */
package sk.zalranix.appenlogger.view.networking

import sk.zalranix.appenlogger.data.NetworkLogContainer

internal fun updateResponseViews(fragment: NetworkingDetailFragment, call: NetworkLogContainer) {
    fragment.mResponseStatus.text = call.code.toString()
    fragment.mResponseContentLength.text = "${call.responseLength} bytes"
    fragment.mResponseTime.text = "${call.duration} ms"
}
