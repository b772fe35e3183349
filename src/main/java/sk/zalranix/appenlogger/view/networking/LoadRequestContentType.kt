/*
 * Hands the fragment's request content-type array to its adapter's load method.
 */
package sk.zalranix.appenlogger.view.networking

internal suspend fun loadRequestContentType(fragment: NetworkingDetailFragment) {
    fragment.mRequestContentTypeAdapter.load(fragment.mRequestContentTypeArray)
}
