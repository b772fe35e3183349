/*
 * Collapses the fragment's request-body container so it takes no layout space.
 */
package sk.zalranix.appenlogger.view.networking

import android.view.View

internal suspend fun hideRequestBody(fragment: NetworkingDetailFragment) {
    fragment.mRequestBodyContainer.visibility = View.GONE
}
