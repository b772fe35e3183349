/*
 * Runs a Camera2 preview and still capture inside MediaActivity. onResume checks the camera
 * permission and either shows the lock overlay or waits for the TextureView's surface. openCamera
 * then picks a lens, sizes an ImageReader and opens the device on a private HandlerThread, and
 * onOpened leads to startPreview, which puts the preview surface and the reader's surface into one
 * session. The shutter sends a still request to the reader, whose listener writes the JPEG to the
 * cache folder and hands it to MediaActivity on the UI thread. closeCamera runs on pause and on a
 * lens switch, releasing everything and resetting the fields that openCamera's guard checks.
 */
package hu.peltafen.tablogworker.view.media.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.FragmentCameraBinding
import hu.peltafen.tablogworker.model.data.MediaFile
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs
import hu.peltafen.tablogworker.view.media.MediaActivity
import hu.peltafen.tablogworker.view.media.camera.CameraViewModel.SocialMediaCameraAction
import java.io.File

private const val TAG = "CameraFragment"
private const val REQUEST_CAMERA_PERMISSIONS = 0X01

/**
 * The camera page of MediaActivity: a preview on the AutoFitTextureView, the shutter and the
 * switch between the back and front cameras. A photo is saved to a file of the app's cache and
 * handed back to MediaActivity as its result.
 */
class CameraFragment : Fragment(), CameraViewModel.ISocialMediaCameraListener {

    companion object {
        fun newInstance() = CameraFragment()
    }

    /**
     * Kept across view recreations: onCreateView inflates and wires it only while it is still
     * null, so later calls return the same root.
     */
    var binding: FragmentCameraBinding? = null
    var viewModel: CameraViewModel? = null

    /**
     * The cast throws ClassCastException if any other activity hosts the fragment; because it is
     * lazy, it happens on first use, not at construction.
     */
    val controllerActivity: MediaActivity by lazy { activity as MediaActivity }

    /**
     * The lens direction openCamera looks for; SWITCH_CAMERA flips it between back and front.
     */
    private var facing = CameraCharacteristics.LENS_FACING_BACK
    /**
     * camera, session, imageReader and cameraThread are set by openCamera or its callbacks and
     * cleared together by closeCamera; a non-null camera or cameraThread means a camera is open or
     * being opened.
     */
    private var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    private var cameraThread: HandlerThread? = null
    private var cameraHandler: Handler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false)
            viewModel = CameraViewModel(this)
            binding!!.vm = viewModel
            binding!!.shutter.setOnClickListener { takePicture() }
            updateLayout()
        }
        return binding!!.root
    }

    fun updateLayout() {
        binding?.permissionLockOverlayBg?.setBackgroundColor(CompanyHelper.getPrimaryColor())
    }

    /**
     * Checked on every resume, so a permission granted in the system settings page takes effect
     * when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        if (controllerActivity.hasPermissions(arrayOf(Manifest.permission.CAMERA))) {
            viewModel?.permissionLockOverlayVisibility?.set(View.GONE)
            startPreviewWhenReady()
        } else {
            viewModel?.permissionLockOverlayVisibility?.set(View.VISIBLE)
        }
    }

    /**
     * Closing before super.onPause releases the device while this page is hidden; onResume opens
     * it again.
     */
    override fun onPause() {
        closeCamera()
        super.onPause()
    }

    /**
     * The camera can open only once the TextureView has a SurfaceTexture, because startPreview
     * builds its preview Surface from it; if the surface is not ready yet, the listener defers
     * openCamera until it is.
     */
    private fun startPreviewWhenReady() {
        val texture = binding?.textureview ?: return
        if (texture.isAvailable) {
            openCamera()
        } else {
            texture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = openCamera()
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        // Stops a second open, for example when onResume and a permission grant both reach
        // startPreviewWhenReady; cameraThread is set before onOpened arrives, so this also blocks
        // calls made while the device is still opening.
        if (camera != null || cameraThread != null) return
        runCatching {
            val manager = controllerActivity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // Takes the first id whose lens faces the wanted way, else the first id of all; with
            // no camera at all, first() throws and the runCatching below logs it.
            val id = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == facing
            } ?: manager.cameraIdList.first()
            // The largest JPEG size the camera gives, or a plain one when it names none.
            val size = manager.getCameraCharacteristics(id).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width * it.height }
            // Example: JPEG sizes 4000x3000 (12,000,000 pixels) and 1920x1080 (2,073,600) give
            // 4000x3000; with no map or no JPEG sizes, the fallback 1280x960 is used.
            val width = size?.width ?: 1280
            val height = size?.height ?: 960
            // Height is passed first, so a 4000x3000 capture size gives the view the ratio 3000 to
            // 4000.
            binding?.textureview?.setAspectRatio(height, width)
            // The device callbacks, session callbacks and the reader's listener all run on this
            // thread, away from the UI thread.
            cameraThread = HandlerThread(TAG).also { it.start() }
            cameraHandler = Handler(cameraThread!!.looper)
            // The reader holds at most one image, so each image must be closed before the next can
            // be acquired; use closes it once its JPEG bytes are copied out of plane 0 and passed
            // to savePhoto on the camera thread.
            imageReader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 1).apply {
                setOnImageAvailableListener({ reader -> reader.acquireLatestImage()?.use { savePhoto(it.planes[0].buffer.let { b -> ByteArray(b.remaining()).also { a -> b.get(a) } }, width, height) } }, cameraHandler)
            }
            manager.openCamera(id, object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) {
                    camera = device
                    startPreview(device)
                }

                override fun onDisconnected(device: CameraDevice) = device.close()
                // Clearing camera alone does not let openCamera run again, because its guard also
                // checks cameraThread, which only closeCamera clears.
                override fun onError(device: CameraDevice, error: Int) {
                    log(TAG, "camera error $error")
                    device.close()
                    camera = null
                }
            }, cameraHandler)
        }.onFailure { log(TAG, it) }
    }

    private fun startPreview(device: CameraDevice) {
        runCatching {
            // Both surfaces must be in the session's configuration for any request to target them;
            // the repeating request below targets only the preview, and takePicture targets only
            // the reader.
            val preview = Surface(binding!!.textureview.surfaceTexture)
            val targets = listOf(preview, imageReader!!.surface)
            @Suppress("DEPRECATION")
            device.createCaptureSession(targets, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(captureSession: CameraCaptureSession) {
                    session = captureSession
                    // Repeats with no result callback until the session is closed or replaced.
                    val request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(preview) }
                    runCatching { captureSession.setRepeatingRequest(request.build(), null, cameraHandler) }.onFailure { log(TAG, it) }
                }

                override fun onConfigureFailed(captureSession: CameraCaptureSession) {
                    log(TAG, "preview session failed")
                }
            }, cameraHandler)
        }.onFailure { log(TAG, it) }
    }

    /**
     * Does nothing until onOpened has set camera and openCamera has built the reader; if the
     * session is not configured yet, the ?. call skips the capture.
     */
    private fun takePicture() {
        val device = camera ?: return
        val reader = imageReader ?: return
        runCatching {
            val request = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(reader.surface)
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            }
            session?.capture(request.build(), null, cameraHandler)
        }.onFailure { log(TAG, it) }
    }

    /**
     * Runs on the camera thread, so the file write stays off the UI thread; only the handoff to
     * MediaActivity is posted to the UI thread.
     */
    private fun savePhoto(bytes: ByteArray, width: Int, height: Int) {
        // The millisecond timestamp gives each shot its own name in the cache folder.
        val file = File(controllerActivity.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        file.writeBytes(bytes)
        controllerActivity.runOnUiThread {
            // The third argument is the current time in seconds and the Point is the reader's
            // capture size.
            controllerActivity.selectedUri = MediaFile(0, Uri.fromFile(file), System.currentTimeMillis() / 1000, Point(width, height))
            controllerActivity.setSelectedImage()
        }
    }

    /**
     * Each close is wrapped on its own, so an exception in one does not skip the rest; quitSafely
     * lets messages already queued on the camera thread finish before its looper stops. Nulling
     * the fields lets openCamera's guard pass again.
     */
    private fun closeCamera() {
        runCatching { session?.close() }
        runCatching { camera?.close() }
        runCatching { imageReader?.close() }
        cameraThread?.quitSafely()
        session = null
        camera = null
        imageReader = null
        cameraThread = null
    }

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            // Closing and reopening moves to the other lens; on a device with only one lens
            // direction, openCamera's fallback to the first id opens the same camera again.
            SocialMediaCameraAction.SWITCH_CAMERA -> {
                facing = if (facing == CameraCharacteristics.LENS_FACING_BACK) CameraCharacteristics.LENS_FACING_FRONT
                else CameraCharacteristics.LENS_FACING_BACK
                closeCamera()
                startPreviewWhenReady()
            }
            // Asks for the camera permission through Dexter; a grant hides the overlay and starts
            // the preview, and a denial shows the overlay again.
            SocialMediaCameraAction.CHECK_PERMISSIONS -> Dexter.withActivity(controllerActivity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        viewModel?.permissionLockOverlayVisibility?.set(View.GONE)
                        startPreviewWhenReady()
                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                        GeneralDialogs.createOptionDialog(
                            controllerActivity,
                            controllerActivity.resources.getString(R.string.permissions_label),
                            controllerActivity.resources.getString(R.string.camera_permission_text),
                            controllerActivity.resources.getString(R.string.permission_enable_label),
                            controllerActivity.resources.getString(R.string.cancel_label),
                            object : IBaseCallback {
                                override fun onAction(action: Any, data: Any?) {
                                    // Only the dialog's positive button lets the request go on;
                                    // any other action cancels it.
                                    if (action === GeneralDialogs.DialogAction.POSITIVE) token?.continuePermissionRequest()
                                    else token?.cancelPermissionRequest()
                                }
                            }).show()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        viewModel?.permissionLockOverlayVisibility?.set(View.VISIBLE)
                        // After a permanent denial only the app's settings page can grant it.
                        if (response?.isPermanentlyDenied == true) {
                            // The settings page opens as a new task; when the user returns,
                            // onResume checks the permission again.
                            startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + controllerActivity.packageName))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    }
                }).check()
        }
    }
}
