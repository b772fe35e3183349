/*
 * Shows the device's images from MediaStore in a four-column grid and passes the chosen image to
 * the hosting MediaActivity. The data binding and the view model are created together on the first
 * onCreateView and reused after that. Each onStart checks the storage permission: if it is held,
 * the grid is reloaded from MediaStore and the lock overlay is hidden; if not, the overlay is
 * shown. The overlay's button reaches onAction through GalleryViewModel as CHECK_PERMISSIONS,
 * which starts a Dexter request whose callbacks load the gallery, ask to continue or cancel, or
 * offer the app settings page. The adapter reports a tapped image to the same onAction as
 * PHOTO_SELECT.
 */
package hu.peltafen.tablogworker.view.media.gallery

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContentResolverCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.FragmentGalleryBinding
import hu.peltafen.tablogworker.model.data.MediaFile
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs
import hu.peltafen.tablogworker.view.media.MediaActivity
import hu.peltafen.tablogworker.view.media.gallery.GalleryViewModel.SocialMediaGalleryAction

class GalleryFragment : Fragment(), GalleryAdapter.IGalleryAdapterListener, GalleryViewModel.ISocialMediaGalleryListener {

    companion object {
        fun newInstance() = GalleryFragment()
    }

    /**
     * Kept across view re-creation, so later onCreateView calls return the same root and
     * initLayout runs only once.
     */
    var binding: FragmentGalleryBinding? = null
    /**
     * Null until the first onCreateView, which is why every access below uses a safe call.
     */
    var viewModel: GalleryViewModel? = null
    /**
     * Only onStart checks this array; the Dexter request in onAction names the same permission
     * directly, so both places must agree.
     */
    private val mediaPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * setHasStableIds must run before the adapter is attached, and it does, because initLayout
     * assigns the adapter only after this block has run.
     */
    private val galleryAdapter by lazy {
        GalleryAdapter(
            controllerActivity,
            this
        ).apply {
            setHasStableIds(true)
        }
    }

    /**
     * The cast runs on first access and throws if the host is not a MediaActivity or if the
     * fragment is not attached yet.
     */
    val controllerActivity: MediaActivity by lazy {
        activity as MediaActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null only on the first call; after that the existing view tree and its view model are
        // reused.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false)
            viewModel = GalleryViewModel(this)
            binding!!.vm = viewModel
            initLayout()

        } else {
            // Restores the field from the binding so that it points to the same view model the
            // layout is bound to.
            viewModel = binding!!.vm
        }
        return binding!!
            .root
    }

    private fun initLayout() {

        binding?.toolbarBg?.setBackgroundColor(CompanyHelper.getPrimaryColor())
        binding?.permissionLockOverlayBg?.setBackgroundColor(CompanyHelper.getPrimaryColor())

        // Turning off padding clipping lets grid items scroll through the RecyclerView's padding
        // area.
        binding!!.galleryRecyclerview.clipToPadding = false
        binding!!.galleryRecyclerview.clipToOutline = false
        binding!!.galleryRecyclerview.layoutManager = GridLayoutManager(controllerActivity, 4)
        binding!!.galleryRecyclerview.adapter = galleryAdapter
    }

    /**
     * Reapplies only the colour step of initLayout, leaving the grid and its adapter as they are.
     */
    fun updateLayout() {
        binding?.toolbarBg?.setBackgroundColor(CompanyHelper.getPrimaryColor())
        binding?.permissionLockOverlayBg?.setBackgroundColor(CompanyHelper.getPrimaryColor())
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment starts, so the grid is queried again and picks up images
        // added while it was stopped.
        if (controllerActivity.hasPermissions(mediaPermissions)) {
            loadGallery()
            viewModel?.permissionLockOverlayVisibility?.set(View.GONE)
        } else {
            viewModel?.permissionLockOverlayVisibility?.set(View.VISIBLE)
        }
    }

    /**
     * The MediaStore query runs on whatever thread calls this, and reload replaces the adapter's
     * contents with the full new list.
     */
    private fun loadGallery() {
        galleryAdapter.reload(fetchGallery())
    }

    /**
     * Actions from both the view model and the adapter arrive here and are matched by identity
     * against enum constants; any other action is ignored.
     */
    override fun onAction(action: Any, data: Any?) {
        if (action === SocialMediaGalleryAction.CHECK_PERMISSIONS) {
            Dexter.withActivity(controllerActivity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    // This hides the overlay and fills the grid with loadGallery, which also runs
                    // from onStart.
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        loadGallery()
                        viewModel?.permissionLockOverlayVisibility?.set(View.GONE)
                    }

                    // Keeps the overlay shown; the positive button continues the pending request,
                    // so the system prompt appears again, and the negative button cancels it.
                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        viewModel?.permissionLockOverlayVisibility?.set(View.VISIBLE)
                        GeneralDialogs.createOptionDialog(
                            controllerActivity,
                            controllerActivity.resources.getString(R.string.permissions_label),
                            controllerActivity.resources.getString(R.string.media_gallery_permission_label),
                            controllerActivity.resources.getString(R.string.permission_enable_label),
                            controllerActivity.resources.getString(R.string.cancel_label),
                            object : IBaseCallback {
                                override fun onAction(
                                    action: Any,
                                    data: Any?
                                ) {
                                    if (action === GeneralDialogs.DialogAction.POSITIVE) {
                                        token?.continuePermissionRequest()
                                    } else if (action === GeneralDialogs.DialogAction.NEGATIVE) {
                                        token?.cancelPermissionRequest()
                                    }
                                }
                            }
                        )
                            .show()
                    }

                    // Any denial leaves the overlay visible, but only a permanent denial changes
                    // its text and offers a shortcut to the settings page.
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        viewModel?.permissionLockOverlayVisibility?.set(View.VISIBLE)
                        if (response?.isPermanentlyDenied() == true) {
                            binding?.permissionText?.text = controllerActivity.resources.getString(
                                R.string.media_storage_disabled_permission_label
                            )

                            GeneralDialogs.createOptionDialog(
                                controllerActivity,
                                controllerActivity.resources.getString(R.string.permissions_label),
                                controllerActivity.resources.getString(R.string.media_storage_disabled_permission_label),
                                controllerActivity.resources.getString(R.string.settings_label),
                                controllerActivity.resources.getString(R.string.cancel_label),
                                object : IBaseCallback {
                                    override fun onAction(
                                        action: Any,
                                        data: Any?
                                    ) {
                                        if (action === GeneralDialogs.DialogAction.POSITIVE) {
                                            // Open the app's system settings page so the user can grant the permission
                                            val intent =
                                                Intent(
                                                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.parse("package:" + controllerActivity.getPackageName())
                                                )
                                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                                            // Starts the settings screen in its own task.
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            startActivity(intent)
                                        }
                                    }
                                }
                            )
                                .show()
                        }
                    }

                }).check()
        }
        else if (action === GalleryAdapter.GalleryAction.PHOTO_SELECT) {
            // Data that is not a MediaFile is ignored, so the selection is left unchanged.
            if (data is MediaFile) {
                controllerActivity.selectedUri = data
                controllerActivity.setSelectedImage()
            }
        } else if (action === SocialMediaGalleryAction.FORWARD) {
            // Reapplies the current selection only if the activity already has one.
            if (controllerActivity.selectedUri != null) {
                controllerActivity.setSelectedImage()
            }
        }
    }

    /**
     * Builds one MediaFile for each row, holding the row id, a content URI, DATE_ADDED and the
     * width and height as a Point. Returns an empty list when the query returns no cursor.
     */
    private fun fetchGallery(): ArrayList<MediaFile> {
        var imagesFound = ArrayList<MediaFile>()
        val columns = arrayOf<String>(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT)
        val orderBy: String = MediaStore.Images.Media.DATE_ADDED

        // The cursor is closed by hand after the loop.
        @SuppressLint("Recycle") val imagecursor: Cursor? = ContentResolverCompat.query(
            controllerActivity.contentResolver,
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
            null, "$orderBy DESC", null)
        if (imagecursor != null) {
            // Visits the rows by position from 0 to count - 1.
            for (i in 0 until imagecursor.count) {
                imagecursor.moveToPosition(i)
                // The column indexes are the same for every row.
                val idcol: Int = imagecursor.getColumnIndex(MediaStore.Images.Media._ID)
                val datecol: Int = imagecursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                val widthcol: Int = imagecursor.getColumnIndex(MediaStore.Images.Media.WIDTH)
                val heightcol: Int = imagecursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)
                val id:Long = imagecursor.getLong(idcol)
                val contentUri: Uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )
                imagesFound.add(MediaFile(imagecursor.getLong(idcol), contentUri, imagecursor.getLong(datecol), Point(imagecursor.getInt(widthcol), imagecursor.getInt(heightcol))))
            }
            // Sorts newest first on the client, which is the same order the query asked for; equal
            // dates keep their query order because the sort is stable.
            imagesFound.sortByDescending {
                it.date
            }
            imagecursor.close()
        }
        return imagesFound
    }
}
