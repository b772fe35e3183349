/*
 * Declares a file-private request-code constant with the value 2.
 */
package hu.peltafen.tablogworker.view.media.gallery

private const val REQUEST_GALLERY_PERMISSIONS = 2
