/*
 * Shows MediaFile images in square cells a quarter of screen.x wide, loading each thumbnail with
 * Picasso, and passes a tapped file to the listener as PHOTO_SELECT. The owner fills items through
 * reload, which replaces the whole list and rebinds every row, or through add, which appends files
 * and announces only the new rows.
 */
package hu.peltafen.tablogworker.view.media.gallery

import android.graphics.Point
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ItemGalleryImageBinding
import hu.peltafen.tablogworker.model.data.MediaFile
import hu.peltafen.tablogworker.util.getScreen
import hu.peltafen.tablogworker.view.media.MediaActivity

private const val TAG = "GalleryAdapter"

class GalleryAdapter(private val activity: MediaActivity, private val listener: IGalleryAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class GalleryAction {
        PHOTO_SELECT,
    }

    val items = ArrayList<MediaFile>()

    /**
     * Both cell sides come from screen.x in init, which makes the cells square; a screen.x of 1080
     * gives 270 by 270.
     */
    private val screen = activity.getScreen()
    private val cellSize: Point = Point()

    override fun getItemCount() = items.size

    /**
     * Every row uses the same layout, so the layout id serves as the single view type.
     */
    override fun getItemViewType(position: Int) = R.layout.item_gallery_image

    override fun getItemId(position: Int) = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.item_gallery_image,
            parent,
            false
        )
        return ImageViewHolder(binding as ItemGalleryImageBinding)
    }

    init {
        cellSize.x = (screen.x / 4f).toInt()
        cellSize.y = (screen.x / 4f).toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> holder.bind(items[position])
        }
    }

    inner class ImageViewHolder(private val binding: ItemGalleryImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(media: MediaFile) {
            binding.container.apply {
                // Only the height is set, from cellSize.x; the width is left to the layout.
                layoutParams.height = cellSize.x
                requestLayout()
                setOnClickListener {
                    // Redraws the tapped row before the listener hears of the selection.
                    updateItem(adapterPosition)
                    Log.d(GalleryAction.PHOTO_SELECT.name, media.uri.toString())
                    listener.onAction(GalleryAction.PHOTO_SELECT, media)
                }
            }
            try {
                // Posted so the image view is measured first; the load is then resized to a third
                // of the view's size, so 270 by 270 becomes 90 by 90, and center-cropped to fill
                // it.
                binding.galleryImage.post {
                    Picasso.get().load(media.uri)
                        .resize(
                            (binding.galleryImage.width / 3f).toInt(),
                            (binding.galleryImage.height / 3f).toInt()
                        )
                        .centerCrop()
                        .into(binding.galleryImage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun reload(files: ArrayList<MediaFile>) {
        items.clear()
        items.addAll(files)
        notifyDataSetChanged()
    }

    fun add(files: ArrayList<MediaFile>) {
        val previousSize = items.size
        items.addAll(files)
        // Example: with 20 items and 10 new files, rows 20 to 29 are announced as inserted and the
        // existing rows are not rebound.
        notifyItemRangeInserted(previousSize, files.size)
    }

    private fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    interface IGalleryAdapterListener : IBaseCallback
}
