/*
 * Hands the fragment's response content-type labels to the response spinner's adapter.
 */
package sk.zalranix.appenlogger.view.networking

internal fun loadResponseContentType(fragment: NetworkingDetailFragment) {
    fragment.mResponseContentTypeAdapter.load(fragment.mResponseContentTypeArray)
}
