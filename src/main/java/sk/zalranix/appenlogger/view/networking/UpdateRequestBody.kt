/*
 * Shows the request body text, with its container visible only when that data is non-null and
 * non-empty.
 */
package sk.zalranix.appenlogger.view.networking

import android.view.View

internal suspend fun updateRequestBody(fragment: NetworkingDetailFragment) {
    if (fragment.mRequestBodyData.isNullOrEmpty()) {
        fragment.mRequestBodyContainer.visibility = View.GONE
    } else {
        fragment.mRequestBodyContainer.visibility = View.VISIBLE
    }

    fragment.mRequestBody.text = fragment.mRequestBodyData
}
