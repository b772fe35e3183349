/*
 * Fills the call summary with method, URL and request length, and hides the request body
 * container.
 */
package sk.zalranix.appenlogger.view.networking

import android.view.View
import sk.zalranix.appenlogger.data.NetworkLogContainer

internal suspend fun setCallDetails(fragment: NetworkingDetailFragment, call: NetworkLogContainer) {
    fragment.mRequestBodyContainer.visibility = View.GONE

    // A null code is taken as no response yet, so the response section is hidden.
    if (call.code != null) {
        fragment.mResponseContainer.visibility = View.VISIBLE
    } else {
        fragment.mResponseContainer.visibility = View.GONE
    }

    fragment.mMethod.text = call.method
    fragment.mUrl.text = call.url
    fragment.mRequestContentLength.text = "${call.requestLength} bytes"
}
