package sk.zalranix.appenlogger.view.networking

internal fun updateResponseContentType(fragment: NetworkingDetailFragment) {
    // Fills the adapter from the fragment's stored content-type array.
    fragment.mResponseContentTypeAdapter.load(fragment.mResponseContentTypeArray)
}
