/*
 * Hosts a camera panel and a gallery panel side by side in a container twice the screen width, and
 * switches between them by sliding the container sideways. Taps arrive through MediaViewModel and
 * swipes through the container's page listener. Both set mediaState and then call onAction with
 * UPDATE_MEDIA_STATUS, which colours the two tab labels and, when it gets non-null data, animates
 * the slide. The chosen media comes back to the caller as an activity result, either directly from
 * setSelectedImage or forwarded from the editor screen in onActivityResult.
 */
package hu.peltafen.tablogworker.view.media

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.databinding.ActivityMediaBinding
import hu.peltafen.tablogworker.model.data.MediaFile
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.getScreen
import hu.peltafen.tablogworker.view.custom.VerticalSwipeView
import hu.peltafen.tablogworker.view.media.camera.CameraFragment
import hu.peltafen.tablogworker.view.media.gallery.GalleryAdapter
import hu.peltafen.tablogworker.view.media.gallery.GalleryFragment
import android.media.MediaScannerConnection

/**
 * The request code that onActivityResult matches for results from the editor.
 */
private const val EDITOR_REQUEST = 1001

class MediaActivity : BaseActivity(), MediaViewModel.ISocialMediaListener, GalleryAdapter.IGalleryAdapterListener {

    /**
     * Both fragments are created once per activity; loadFragments attaches them and updateLayout
     * refreshes them.
     */
    val cameraFragment = CameraFragment.newInstance()
    val galleryFragment = GalleryFragment.newInstance()

    var binding: ActivityMediaBinding? = null
    var viewModel: MediaViewModel? = null
    var selectedUri: MediaFile? = null
    var fromOverview: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = CompanyHelper.getPrimaryColor()
        // The first creation inflates the layout and creates the view model; otherwise the view
        // model is taken back from the existing binding.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this@MediaActivity, R.layout.activity_media)
            viewModel = MediaViewModel(this@MediaActivity)
            binding?.vm = viewModel

            initLayout()
        } else {
            viewModel = binding?.vm
        }
    }

    override fun initLayout() {
        val screen = getScreen(this)
        binding!!.let { binding ->
            binding.pagerContainer.layoutParams.width = (screen.x * 2 * 1.0f).toInt()
            binding.pagerContainer.requestLayout()
            // Posted so that the initial CAMERA state is applied after the resized container has
            // been laid out.
            binding.pagerContainer.post {
                viewModel?.mediaState = MediaViewModel.MediaState.CAMERA
                onAction(MediaViewModel.SocialMediaAction.UPDATE_MEDIA_STATUS)
            }

            binding.pagerContainer.screen = screen
            binding.pagerContainer.setOnPageChangeListener(object : VerticalSwipeView.OnPageChangeListener {
                override fun onPageChanged() {
                    changeState()
                }
            })
        }
        binding!!.bottomActionContainer.clipToPadding = false
        binding!!.bottomActionContainer.clipToOutline = false

        loadFragments()
    }

    override fun updateLayout() {
        val primaryColor = CompanyHelper.getPrimaryColor()
        window.statusBarColor = primaryColor
        cameraFragment.updateLayout()
        galleryFragment.updateLayout()
    }

    override fun onError(error: Error) {
    }

    // * Private methods.

    private fun loadFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.camera_container, cameraFragment)
        transaction.replace(R.id.gallery_container, galleryFragment)
        // This commit still goes through after the activity has saved its state, at the cost that
        // the change may be lost if the state is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The panel is chosen by the container's x after a swipe, with the halfway point as the
     * threshold. With a 1080-pixel screen, x = -600 is below -540, so GALLERY is chosen. Passing 0
     * as non-null data makes onAction animate the container to that panel's exact position.
     */
    private fun changeState() {
        val screen = getScreen(this)
        val translationX = binding!!.pagerContainer.x
        if (translationX < screen.x / 2f * -1) {
            viewModel?.mediaState = MediaViewModel.MediaState.GALLERY
            onAction(MediaViewModel.SocialMediaAction.UPDATE_MEDIA_STATUS, 0)
        } else {
            viewModel?.mediaState = MediaViewModel.MediaState.CAMERA
            onAction(MediaViewModel.SocialMediaAction.UPDATE_MEDIA_STATUS, 0)
        }
    }

    /**
     * Runs the gallery fragment's onStart logic again so that it can act on newly granted
     * permissions.
     */
    fun notifyAfterPermissionRequest() {
        galleryFragment.onStart()
    }

    // * MediaViewModel.ISocialMediaListener
    override fun onAction(action: Any, data: Any?) {
        when (action) {
            MediaViewModel.SocialMediaAction.UPDATE_MEDIA_STATUS -> {
                // Nothing is updated if the layout or view model has not been created yet.
                val binding = binding ?: return
                val viewModel = viewModel ?: return

                val mainColor = CompanyHelper.getPrimaryColor()
                val subColor = ContextCompat.getColor(this, R.color.colorText4)

                when (viewModel.mediaState) {
                    MediaViewModel.MediaState.CAMERA -> {
                        binding.mediaCameraAction.setTextColor(mainColor)
                        binding.mediaGalleryAction.setTextColor(subColor)
                        // The slide is animated only when data is non-null; otherwise only the
                        // label colours change.
                        if (data != null) {
                            binding.pagerContainer.animate().translationX(0f).setDuration(200).start()
                        }
                    }
                    MediaViewModel.MediaState.GALLERY -> {
                        binding.mediaCameraAction.setTextColor(subColor)
                        binding.mediaGalleryAction.setTextColor(mainColor)
                        if (data != null) {
                            val screen = getScreen(this)
                            binding.pagerContainer.animate().translationX(screen.x * -1f).setDuration(200).start()
                        }
                    }
                }
            }
            MediaViewModel.SocialMediaAction.BACK -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * Back goes through the same BACK action as the toolbar button, so the activity finishes with
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        onAction(MediaViewModel.SocialMediaAction.BACK)
    }

    /**
     * Asks the media scanner to index the file so that it appears in the media store; the callback
     * only logs the scanned path.
     */
    fun scanFile(filePath: String) {
        MediaScannerConnection.scanFile(this, arrayOf(filePath), null, { path, uri ->
            Log.i("TAG", "Finished scanning " + path)
        })
    }

    /**
     * True only when every listed permission is granted; an empty array also gives true.
     */
    fun hasPermissions(permissions: Array<String>): Boolean = permissions.none { ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }

    /**
     * Does nothing until a media file has been selected. Otherwise it returns that file's uri as
     * the result data with RESULT_OK.
     */
    fun setSelectedImage() {
        if (selectedUri == null) return
        val returnIntent = Intent()
        returnIntent.data = selectedUri?.uri
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            EDITOR_REQUEST -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // When the editor succeeds, its result intent is forwarded unchanged as
                        // this activity's result.
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                    Activity.RESULT_CANCELED -> {
                        // When the editor is cancelled, a "uris" extra holds a JSON list of
                        // MediaFile, and its first entry becomes the current selection; without
                        // the extra, the selection is cleared.
                        if (data != null && data.hasExtra("uris")) {
                            selectedUri = null
                            val listType = object : TypeToken<ArrayList<MediaFile>>() {}.type
                            val list = Gson().fromJson<ArrayList<MediaFile>>(data.getStringExtra("uris"), listType)
                            selectedUri = list.first()
                        }else {
                            selectedUri = null
                        }
                    }
                }
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
