/*
 * Plain value for one media item, with a replaceable Uri and resolution.
 */
package hu.peltafen.tablogworker.model.data

import android.graphics.Point
import android.net.Uri

data class MediaFile(val id: Long,
                     var uri: Uri,
                     val date: Long,
                     var resolution: Point)
