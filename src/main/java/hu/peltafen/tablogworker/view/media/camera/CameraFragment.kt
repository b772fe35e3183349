package hu.peltafen.tablogworker.view.media.camera

private const val TAG = "CameraFragment"
/**
 * Identifies the camera permission request when its result comes back.
 */
private const val REQUEST_CAMERA_PERMISSIONS = 0X01
