/*
 * Copies the fragment's stored response body data into its response text view.
 */
package sk.zalranix.appenlogger.view.networking

internal suspend fun setResponseBody(fragment: NetworkingDetailFragment) {
    fragment.mResponseBody.text = fragment.mResponseBodyData
}
