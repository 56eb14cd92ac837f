/*
 * Drives the legacy android.hardware.Camera for a capture screen. It opens the back or front
 * camera onto a TextureView, takes still pictures, records video and GIF clips with MediaRecorder
 * while the capture button is held, and sends either a captured file or a gallery pick to the
 * activity according to contentIntent. UI state lives in MutableLiveData fields that the screen
 * observes, and observers registered in init react to camera flips and mode changes. The camera
 * opens only when the texture is available (initCamera, then initCameraPreview), is released in
 * onPause and is reopened in onResume, which also clears the per-cycle capture flags.
 */
package ui.tabs.mediacapture.streams.camera

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Surface
import android.view.TextureView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import base.CoreActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.dao.ContentDao
import data.dao.ImageDao
import data.model.content.Image
import data.providers.image.DeviceImagesCapshotContentProvider
import data.providers.image.DeviceVideosContentProvider
import data.source.ImageDataSourceType
import data.util.Content
import data.util.ContentExtra
import data.util.ContentType
import data.util.RenderParams
import io.realm.Realm
import java.io.File
import java.io.FileOutputStream
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.editing.model.ContentIntent
import ui.handlers.BitmapClickHandler
import ui.handlers.HoldPressHandler
import ui.main.MainActivity
import ui.state.RecorderState
import ui.tabs.mediacapture.model.PlaybackType
import ui.tabs.mediacapture.streams.camera.model.CameraUi
import ui.tabs.mediacapture.streams.camera.model.CaptureMode
import ui.util.CapshotToast
import ui.util.ClickIntent
import ui.util.ToastUtils
import util.ErrorLog
import util.FileManager
import util.MediaUtils
import util.PermissionUtil
import util.Utils
import util.exts.showContentEditing
import util.exts.tryPrintErr

/**
 * The activity must be a CoreActivity, and for most content intents a MainActivity, because it is
 * cast to those types throughout. type defaults to PlaybackType.Video.
 */
class CameraController(override val contentIntent: ContentIntent, private val activity: AppCompatActivity, private val cameraTextureView: TextureView, override val type: PlaybackType = PlaybackType.Video) : CameraUi, RecorderState, BitmapClickHandler, HoldPressHandler {

    /**
     * Null until initCamera opens a device. It is released on pause and before each camera flip.
     */
    var camera: Camera? = null
    /**
     * Index of the opened device, passed to Camera.getCameraInfo in initCameraPreview.
     */
    private var cameraId: Int = 0
    /**
     * Chosen in initCameraPreview. Used for the texture scale and as the fallback in
     * getBorderOffsetHeight.
     */
    var cameraPreviewSize: Camera.Size? = null

    // Video
    private var canStopVideo: Boolean = false
    /**
     * Created fresh by each startVideo call. On a start failure it is released and set back to
     * null.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Tracks the hold-press state so the zero-delay timer in toggleVideoCapture can tell whether
     * the button was already released.
     */
    private var isStartBtnDown: Boolean = false
    /**
     * Stays null if MediaUtils.getVideoDimens fails. In that case startVideo falls back to the
     * 480p CamcorderProfile.
     */
    var videoSize: Camera.Size? = null

    /**
     * Set once a recording stops, and it blocks any new recording until onResume or an
     * invalid-file result in stopVideo clears it.
     */
    private var isVideoRecorded: Boolean = false
    /**
     * Guards takePic so that only one capture is in flight.
     */
    private var isTakingPicture: Boolean =false

    override val isRecording = MutableLiveData<Boolean>()

    /**
     * Delay in milliseconds for the auto-stop runnable. It starts at 30 and becomes 3000 or 30000
     * once the mode observer sees Gif or Video.
     */
    override var MAX_RECORD_TIME: Long = 30f.toLong()

    override var isMediaSet = MutableLiveData<Boolean>()

    override val currentMode = MutableLiveData<Int>()

    override val isFlashAvailable = MutableLiveData<Boolean>()

    override val flashMode = MutableLiveData<Int>()

    override val isFrontCamera = MutableLiveData<Boolean>()

    override val shouldEnableCameraFlip = MutableLiveData<Boolean?>()

    override val onFromDeviceClicked = MutableLiveData<Boolean?>()

    override val showUi = MutableLiveData<Boolean>()

    override val showScreenBtns = MutableLiveData<Boolean?>()

    override val showHint = MutableLiveData<Boolean?>()

    /**
     * Shared by the picture delay and the recording auto-stop, so clearing it in one path also
     * drops any pending runnable from the other.
     */
    private val handler = Handler()
    private val timerHandler = Handler()

    private var currentCameraType: CameraType = CameraType.Back
    /**
     * Placeholder of 90 until getCorrectCameraOrientation runs. It is used for JPEG rotation,
     * recorder orientation and video render params.
     */
    private var correctCameraOrientation: Int = 90

    /**
     * Opens the camera of the current type once the TextureView's surface exists, because
     * initCameraPreview returns early while the view is unavailable.
     */
    private val surfaceTextureListener = object: TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            initCamera(currentCameraType)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    init {
        // Picture mode and flash off are the starting state. isFrontCamera stays unset, so the
        // flip observer does nothing until the UI assigns it.
        currentMode.value = CaptureMode.Picture.value
        flashMode.value = FlashMode.Off.value
        showUi.value = true
        showScreenBtns.value = true

        (activity as CoreActivity).permissionGate(Manifest.permission.CAMERA, {
            (activity as CoreActivity).permissionGate(Manifest.permission.RECORD_AUDIO, {
                (activity as CoreActivity).permissionGate(Manifest.permission.READ_EXTERNAL_STORAGE, {
                    // Reached only after CAMERA, RECORD_AUDIO and READ_EXTERNAL_STORAGE have all
                    // passed their gates, in that order. Attaching the listener here defers
                    // opening the camera until every permission is held.
                    cameraTextureView.surfaceTextureListener = surfaceTextureListener

                    DeviceImagesCapshotContentProvider.init(activity as CoreActivity)
                    DeviceVideosContentProvider.init(activity as CoreActivity)
                })
            })
        })

        // Each flip releases the current device before opening the other facing one. Flash is
        // reported as unavailable on the front camera.
        isFrontCamera.observe(activity, Observer { isFront ->
            camera?.release()
            if (isFront == true) {
                isFlashAvailable.value = false
                initCamera(CameraType.Front)
            } else {
                isFlashAvailable.value = true
                initCamera(CameraType.Back)
            }

        })

        // Picture mode leaves MAX_RECORD_TIME as it was. For example, switching from Gif to
        // Picture keeps 3000 ms.
        currentMode.observe(activity, Observer { mode ->
            if (mode == CaptureMode.Gif.value) {
                MAX_RECORD_TIME = 3000f.toLong()
            } else if (mode == CaptureMode.Video.value){
                MAX_RECORD_TIME = 30000f.toLong()
            }
        })

        // Auto flash is not offered in video mode, so an Auto setting is promoted to On. With On,
        // startVideo then turns the torch on.
        currentMode.observe(activity, Observer {
            if(it == CaptureMode.Video.value) {
                if (flashMode.value == FlashMode.Auto.value) {
                    flashMode.value = FlashMode.On.value
                }
            }
        })
    }

    override fun onBitmapClick(bitmap: Bitmap?, drawable: Drawable?, image: Image, clickIntent: ClickIntent) {
        // Images from the three GIF-based sources are treated as Gif content. All other sources
        // become Image.
        val contentType = if (image.sourceType == ImageDataSourceType.RecentGifs.value
                || image.sourceType == ImageDataSourceType.TrendingStickerGifs.value
                || image.sourceType == ImageDataSourceType.TrendingGifs.value) {
            ContentType.Gif
        } else {
            ContentType.Image
        }

        // A default Realm instance is opened only for the usage-count update and is closed before
        // routing. A failed save is logged but does not stop the pick.
        val realm = Realm.getDefaultInstance()
        val savedImage = ImageDao.incUsedCountAndPersistIfNeedTo(realm, image)

        if(savedImage == null) {
            ErrorLog.e("Error", "Could not save image while incrementing used count")
        }
        realm.close()

        handleBitmapClicked(image, contentType)
    }

    private fun handleBitmapClicked(image: Image, contentType: ContentType): Unit {
        // Only the three listed intents hand the URL straight back to the activity. Every other
        // intent, including OnlyTakePic, saves a Content record and opens editing.
        when(contentIntent) {
            ContentIntent.OnlyGetContent -> {
                (activity as CoreActivity?)?.onGetContentReady(
                        Content(image.url, contentType.value)
                )
            }
            ContentIntent.OnlyTakePicOrChooseFromGallery -> {
                (activity as MainActivity?)?.onUserPictureChosen(image.url)
            }
            ContentIntent.OnylGetContentForReply -> {
                (activity as MainActivity?)?.onReplyContentPicked(
                        Content(image.url, contentType.value)
                )
            }
            else -> {
                // The current capture mode is stored in ContentExtra so the editor knows which tab
                // produced the content.
                val content: Content? = ContentDao.create(uri = image.url, contentType = contentType, extra = ContentExtra(null, null, currentMode.value))
                if(content != null) {

                    AnalyticsService.logFirebaseEvent(activity, AnalyticsEvent.CaptureContent, bundle = Bundle().apply {
                        // The image source type is converted to its enum name for the analytics
                        // "source" parameter.
                        putString("source", ImageDataSourceType.fromInt(image.sourceType).toString())
                    })

                    (activity as MainActivity?)?.showContentEditing(content, contentIntent)
                } else {
                    ErrorLog.e("Error", "Cannot edit content, content is null")
                }
            }
        }
    }

    override fun setCurrentMode(mode: Int) {
        // The value is assigned only on a real change, because setting LiveData dispatches to
        // observers even when the value is the same.
        if(currentMode.value == null || currentMode.value != mode) {
            currentMode.value = mode
        }
    }

    override fun cameraBtnClick() {
        // A single tap captures only in Picture mode. Video and GIF recording are driven by
        // onActionDown and onActionUp.
        if(currentMode.value == CaptureMode.Picture.value) {
            takePic()
        }
    }

    override fun onActionDown() {
        isStartBtnDown = true

        // Down starts a recording and up stops it. Both go through toggleVideoCapture, which
        // decides from isRecording which action to take.
        if (isVideoRecordingMode()) {
            toggleVideoCapture()
        }
    }

    override fun onActionUp() {
        isStartBtnDown = false

        if (isVideoRecordingMode()) {
            toggleVideoCapture()
        }
    }

    fun fromDeviceClicked(): Unit {
        // The screen observes this LiveData to open the device gallery.
        onFromDeviceClicked.value = true
    }

    /**
     * Picture mode cycles On, Auto, Off. Other modes toggle only between On and Off. Auto and Off
     * are pushed to the camera here; On takes effect as torch at capture time.
     */
    fun flashClicked() {
        if(currentMode.value == CaptureMode.Picture.value) {
            if(flashMode.value == FlashMode.On.value) {
                flashMode.value = FlashMode.Auto.value
            } else if(flashMode.value == FlashMode.Auto.value) {
                flashMode.value = FlashMode.Off.value
            } else if(flashMode.value == FlashMode.Off.value) {
                flashMode.value = FlashMode.On.value
            }
        } else {
            if(flashMode.value != FlashMode.On.value) {
                flashMode.value = FlashMode.On.value
            } else {
                flashMode.value = FlashMode.Off.value
            }
        }


        // The new flash value is pushed to the camera immediately. On is not applied here.
        handleFlashModeSet()
    }

    fun onPause(): Unit {
        // The inner block keeps a torch failure from skipping the recording stop and the camera
        // release. An active recording is finalised through stopVideoRecording but is not sent to
        // editing.
        tryPrintErr {
            tryPrintErr {
                setFlashTorch(false)
            }
            isRecording.value?.let {
                if(it) {
                    stopVideoRecording()
                }
            }

            camera?.release()
        }
    }

    fun onResume() {
        // If the surface already exists, no availability callback will come, so the camera must be
        // opened here. Otherwise the listener opens it later.
        if(cameraTextureView.isAvailable) {
            initCamera(currentCameraType)
        } else {
            cameraTextureView.setSurfaceTextureListener(surfaceTextureListener)
        }

        // Clearing these flags re-enables one picture or one recording for the new resume cycle.
        isVideoRecorded = false
        isTakingPicture = false
        isRecording.value = false

        setShowHint()
    }

    internal fun setShowHint() {
        // The hint is shown only in the hold-to-record modes.
        if(currentMode.value == CaptureMode.Video.value  || currentMode.value == CaptureMode.Gif.value) {
            showHint.value = true
        } else {
            showHint.value = false
        }
    }

    private fun isVideoRecordingMode(): Boolean {
        return (currentMode.value == CaptureMode.Gif.value || currentMode.value == CaptureMode.Video.value)
    }

    private fun handleFlashModeSet() {
        // Auto maps to FLASH_MODE_AUTO and Off switches the torch off. On changes nothing here
        // because the torch is applied at capture time.
        if(flashMode.value == FlashMode.Auto.value) {
            return setFlashAuto()
        } else if(flashMode.value == FlashMode.Off.value) {
            setFlashTorch(false)
        }
    }

    private fun toggleVideoCapture(): Unit {
        // Nothing happens without an open camera. A missing CAMERA or RECORD_AUDIO permission
        // shows a toast instead of starting the recorder.
        camera ?: return

        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            CapshotToast.show(activity, "Permission denied")
            return
        }

        // When a recording is running, the press event stops it. A new recording starts only if
        // none has been completed in this resume cycle.
        if(isRecording.value == true) {
            stopVideo()
        } else if(!isVideoRecorded && isRecording.value != true) {

            // stopVideo ignores stop requests until the timer below flips this flag. An up event
            // that arrives before then is therefore dropped.
            canStopVideo = false

            startVideo()

            handler.removeCallbacksAndMessages(null)
            // Auto-stop fires after MAX_RECORD_TIME. In Gif mode, a clip still held after 3000 ms
            // ends on its own.
            handler.postDelayed({
                if(isRecording.value == true) {
                    stopVideo()
                }
            }, MAX_RECORD_TIME)

            timerHandler.removeCallbacksAndMessages(null)
            // The zero delay runs this on a later message-loop pass. If the button was released in
            // the meantime, the dropped up event is replayed as a stop, so a quick tap still
            // yields a short clip.
            timerHandler.postDelayed({
                canStopVideo = true

                if (!isStartBtnDown) {
                    stopVideo()
                }

            }, 0f.toLong())
        }
    }

    private fun takePic(): Unit {
        // isTakingPicture is reset in onResume or after a failed capture, so one picture is taken
        // per resume cycle.
        if(isTakingPicture) return else isTakingPicture = true
        // When flash is On the torch is switched on, and the capture is then posted 100 ms later
        // on the shared handler.
        handleFlashForPictureStart()
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            try {
                // Only the JPEG callback does work. The shutter and raw callbacks are empty.
                camera?.takePicture(Camera.ShutterCallback {  },
                        Camera.PictureCallback { _, _ ->},
                        Camera.PictureCallback { bytes, _ ->

                            handleFlashForPictureEnd()

                            // The Camera API stops the preview after takePicture, so it is
                            // restarted before the file work.
                            camera?.startPreview()

                            val imageFile = FileManager.getNewCaptureImageFile()
                            // On a write failure the file is deleted, so the exists check below
                            // takes the error path.
                            saveImageToFile(bytes, imageFile)

                            if(imageFile.exists()) {
                                var renderParams: RenderParams = RenderParams.Normal
                                // A front-camera picture is marked WidthHeightInvertedAndFlipped
                                // so the renderer can undo the mirrored, rotated sensor output.
                                if(isFrontCamera.value == true && imageFile.exists()) {
                                    renderParams = RenderParams.WidthHeightInvertedAndFlipped
                                }

                                when(contentIntent) {
                                    // OnlyTakePic publishes through the activity's picTakenMut
                                    // LiveData instead of calling a method.
                                    ContentIntent.OnlyTakePic -> {
                                        (activity as CoreActivity?)?.picTakenMut?.value = Content(
                                                imageFile.absolutePath, ContentType.Image.value, renderParams.value
                                        )
                                    }
                                    ContentIntent.OnlyGetContent -> {
                                        (activity as CoreActivity?)?.onGetContentReady(Content(imageFile.absolutePath, ContentType.Image.value, renderParams.value))
                                    }
                                    ContentIntent.OnlyTakePicOrChooseFromGallery -> {
                                        (activity as MainActivity?)?.onUserPictureChosen(
                                                imageFile.absolutePath
                                        )
                                    }
                                    ContentIntent.OnylGetContentForReply -> {
                                        (activity as MainActivity?)?.onReplyContentPicked(Content(imageFile.absolutePath, ContentType.Image.value, renderParams.value))
                                    }
                                    else -> {
                                        showEditing(imageFile, renderParams)
                                        AnalyticsService.logFirebaseEvent(activity, AnalyticsEvent.CapturePicTaken)
                                    }
                                }

                            } else {
                                ErrorLog.e("\uD83D\uDD35", "Error saving image to file")
                                // Resetting the flag lets the user try again without waiting for
                                // onResume.
                                isTakingPicture = false
                            }
                        }
                )
            } catch (e: RuntimeException) {
                // A RuntimeException from takePicture is reported, the torch is switched back off
                // and capture is unlocked again.
                FirebaseCrashlytics.getInstance().recordException(e)
                handleFlashForPictureEnd()
                isTakingPicture = false
            }


        }, 100L)
    }

    private fun showEditing(imageFile: File, renderParams: RenderParams): Unit {
        // The existence check is repeated because this method can be reached on its own path, and
        // a missing file shows a toast.
        if(!imageFile.exists()) {
            CapshotToast.show(activity, "Oops Something went wrong")
            return
        }
        Log.d("Saved image", "Path: ${imageFile.absolutePath}")

        // The render params chosen for front or back capture are saved with the Content record so
        // editing displays the picture upright.
        val content: Content? = ContentDao.create(imageFile.absolutePath, ContentType.Image, renderParams = renderParams, extra = ContentExtra(null, null, currentMode.value))
        if(content != null) {
            (activity as MainActivity?)?.showContentEditing(content, contentIntent)
        } else {
            ErrorLog.e("Error", "Cannot edit content, content is null")
        }
    }

    private fun handleFlashForPictureEnd() {
        // The torch is used only when flash is On. Auto is left to the camera's own flash
        // handling.
        if(flashMode.value == FlashMode.On.value) {
            setFlashTorch(false)
        }
    }

    private fun handleFlashForPictureStart() {
        if(flashMode.value == FlashMode.On.value) {
            setFlashTorch(true)
        }
    }

    private fun saveImageToFile(bytes: ByteArray, outFile: File) {
        val outputStream = FileOutputStream(outFile)
        try {
            outputStream.write(bytes)
        } catch (e: Exception) {
            ErrorLog.e("Error saving pic: ", e)
            // A partial file is removed so callers treat the write as failed.
            outFile.delete()
        } finally {
            outputStream.close()
        }
    }

    private fun initCamera(cameraType: CameraType) {

        // The loop opens the first camera of the requested facing that succeeds. A failing device
        // is logged and the loop moves on to the next one with that facing.
        var isOpened = false
        val cameraInfo = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == if(cameraType == CameraType.Back) Camera.CameraInfo.CAMERA_FACING_BACK else Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(i)
                    cameraId = i

                    isOpened = true
                    break
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLog.e("\uD83D\uDD35", "Failed to open camera")
                    ErrorLog.e("\uD83D\uDD35", e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        if(!isOpened) {
            // The failure toast is shown only when CAMERA is granted, since a missing permission
            // makes the open failure expected.
            if(PermissionUtil.isGranted(activity, Manifest.permission.CAMERA)) {
                CapshotToast.show(activity, "Failed to open Camera")
            }
            return
        }

        // The type is recorded only after a successful open, so onResume reopens the last camera
        // that actually worked.
        currentCameraType = cameraType

        initCameraPreview()
    }

    /* Set flash torch (ON / OFF) */
    private fun setFlashTorch(torch: Boolean) {
        camera ?: return
        tryPrintErr {
            val params = camera!!.parameters
            params.flashMode = if(torch) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            camera!!.parameters = params
        }
    }

    /* Set flash to Auto */
    private fun setFlashAuto() {
        camera ?: return
        tryPrintErr {
            val params = camera!!.parameters
            params.flashMode = Camera.Parameters.FLASH_MODE_AUTO
            camera!!.parameters = params
        }
    }

    /**
     * Zoom value: 0-1
     * */
    fun setZoom(zoomValue: Float) {
        camera ?: return
        tryPrintErr {
            val params = camera!!.parameters

            val maxZoom = params.maxZoom
            // The scaled value is truncated and not clamped, so callers must keep zoomValue in 0
            // to 1. For example, 0.5 with maxZoom 30 gives 15, and 0.99 with maxZoom 10 gives 9.
            val zoom = (zoomValue * maxZoom).toInt()

            params.zoom = zoom
            camera!!.parameters = params
        }
    }

    private fun initCameraPreview(): Unit {
        camera ?: return

        // Returns quietly while the surface is missing, because the surface listener will call
        // initCamera again once it appears.
        if(!cameraTextureView.isAvailable) {
            return
        }

        val cameraInfo = Camera.CameraInfo()
        try {
            Camera.getCameraInfo(cameraId, cameraInfo)
        } catch (e: RuntimeException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            CapshotToast.show(activity, "Failed to open Camera")
            return
        }

        correctCameraOrientation = getCorrectCameraOrientation(cameraInfo)


        // The preview size is picked from the fallback list in getSupportedVideoSizes against the
        // screen width.
        cameraPreviewSize = MediaUtils.getBestAspectRatioDimen(getSupportedVideoSizes(), Utils.getDeviceScreenWidth())
        val params = camera!!.parameters

        // With a 0 or 180 degree orientation the chosen size's width and height are passed
        // swapped.
        if(correctCameraOrientation == 0 || correctCameraOrientation == 180) {
            params.setPreviewSize(cameraPreviewSize!!.height, cameraPreviewSize!!.width)
        } else {
            params.setPreviewSize(cameraPreviewSize!!.width, cameraPreviewSize!!.height)
        }

        val supportedPictureSizes: List<Camera.Size> = camera!!.parameters.supportedPictureSizes

        // The picture size is chosen independently from supportedPictureSizes by the same
        // aspect-ratio helper.
        val imageDimens: Camera.Size = MediaUtils.getBestAspectRatioDimen(supportedPictureSizes, Utils.getDeviceScreenWidth())
        params.setPictureSize(imageDimens.width, imageDimens.height)

        try {
            // A failure here leaves videoSize at its previous value, which may be null and so
            // leads startVideo to use the 480p profile.
            videoSize = MediaUtils.getVideoDimens(getSupportedVideoSizes())

        } catch (e: Exception) {
            ErrorLog.e("Camera: ", "Video size not found")
        }

        // This rotation is written into the JPEG, so stills come out oriented the same way as
        // recorded video.
        params.setRotation(correctCameraOrientation)

        //Set cameraTextureView proper aspect ratio
        val textureWidth = cameraTextureView.width.toFloat()
        val textureHeight = cameraTextureView.height.toFloat()

        val rotation = (textureHeight / textureWidth)

        // The middle product is integer arithmetic, so it truncates before the float scaling. For
        // a 1080x1920 view and a 1920x1080 preview: 1080*1920/1080 = 1920, and 1.7778*1920/1920 ≈
        // 1.78 for scaleX, while scaleY = 1080/1920 = 0.5625.
        val scaleX = rotation * (cameraTextureView.width * cameraPreviewSize!!.width / cameraPreviewSize!!.height) / textureHeight
        val scaleY = textureWidth / textureHeight

        cameraTextureView.scaleY = scaleY
        cameraTextureView.scaleX = scaleX

        // The view is always rotated by 90 degrees, and the scales above are computed for the
        // unrotated view.
        cameraTextureView.rotation = 90f

        trySetCameraFocusParams()

        try {
            camera!!.parameters = params
            // Parameters are applied first, then the preview is bound to the TextureView's surface
            // and started. Any RuntimeException in these steps aborts with a toast.
            camera!!.setPreviewTexture(cameraTextureView.surfaceTexture)
            camera!!.startPreview()
        } catch (e: RuntimeException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            CapshotToast.show(activity, "Could not start camera preview")
            return
        }
    }

    private fun getSupportedVideoSizes(): MutableList<Camera.Size> {
        // The fallback order is preview sizes, then video sizes, then picture sizes. It requires
        // an open camera because of the non-null assertion on camera.
        var videoSizes = camera!!.parameters?.supportedPreviewSizes

        if (videoSizes == null)
            videoSizes = camera!!.parameters?.supportedVideoSizes

        if (videoSizes == null)
            videoSizes = camera!!.parameters?.supportedPictureSizes

        return videoSizes!!
    }

    private fun trySetCameraFocusParams(): Unit {
        camera ?: return
        tryPrintErr {
            val params = camera!!.parameters

            // Continuous video focus is requested on a fresh Parameters copy.
            params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
            camera!!.parameters = params
        }
    }

    private fun stopVideo(): Unit {
        // Calls made before the zero-delay timer in toggleVideoCapture has fired are ignored, as
        // is any call when nothing is recording.
        if(!canStopVideo) {
            return
        }

        if(isRecording.value!!) {
            stopVideoRecording()

            // The finished file is looked up through FileManager rather than taken from the
            // recorder.
            val videoFile = FileManager.getCaptureVideoFile()

            if(videoFile == null || !videoFile.exists()) {
                ToastUtils.somethingWentWrong(activity)
                isVideoRecorded = false

                return
            } else if (MediaUtils.getVideoDimens(videoFile.absolutePath) == null) {
                ErrorLog.e("\uD83D\uDD35", "Invalid video file")
                isVideoRecorded = false
                showHint.value = true
                return
            }


            val videoPath = videoFile.absolutePath

            if(videoPath == null) {
                ToastUtils.somethingWentWrong(activity)
            } else {
                // Render params come from the camera facing and the computed orientation, so front
                // and back clips are rotated and mirrored accordingly.
                val renderParams: RenderParams = RenderParams.get(isFrontCamera.value == true, correctCameraOrientation)
                val content: Content? = ContentDao.create(uri = videoPath, contentType = ContentType.Video, renderParams = renderParams, extra = ContentExtra(null, null, currentMode.value))

                if (content != null) {
                    AnalyticsService.logFirebaseEvent(activity, AnalyticsEvent.CaptureVideoTaken)
                    (activity as MainActivity?)?.showContentEditing(content, contentIntent)
                } else {
                    ErrorLog.e("Error", "Cannot open editing, content is null")
                }
            }
        }
    }

    private fun stopVideoRecording(): Unit {
        tryPrintErr {
            if(mediaRecorder != null) {
                try {
                    // The finally block makes release run even when stop throws, which
                    // MediaRecorder does for a recording that captured no usable data.
                    mediaRecorder!!.stop()
                } finally {
                    mediaRecorder!!.release()
                }
            }
        }

        setFlashTorch(false)

        isRecording.value = false

        showHint.value = false

        // This marks the cycle's single recording as done, which blocks new recordings in
        // toggleVideoCapture.
        isVideoRecorded = true
    }

    private fun startVideo(): Unit {
        if(camera == null)
            return

        // The torch is on only when flash is On. Any other mode forces it off for the recording.
        setFlashTorch(flashMode.value == FlashMode.On.value)

        mediaRecorder = MediaRecorder()
        if(mediaRecorder != null) {
            try {
                // The camera must be unlocked before MediaRecorder can take it. Sources are set
                // before the output format, and the format before the size and encoders, as
                // MediaRecorder requires.
                camera?.unlock()
                mediaRecorder?.setCamera(camera)
                mediaRecorder?.setOrientationHint(correctCameraOrientation)
                mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                mediaRecorder?.setVideoSource(MediaRecorder.VideoSource.CAMERA)

                if(videoSize != null) {
                    mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    mediaRecorder?.setVideoSize(videoSize!!.width, videoSize!!.height)
                    mediaRecorder?.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                    mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    // The video bit rate is 1,500,000 bits per second when an explicit video size
                    // is known.
                    mediaRecorder?.setVideoEncodingBitRate(1500000)
                } else {
                    // This profile sets the format, encoders and size in a single call.
                    mediaRecorder?.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P))
                }

                // The recorder previews into the same TextureView surface the camera is already
                // using.
                mediaRecorder?.setPreviewDisplay(Surface(cameraTextureView.surfaceTexture))
                mediaRecorder?.setOutputFile(FileManager.getNewCaptureVideoFile().absolutePath)

                mediaRecorder?.prepare()
                mediaRecorder?.start()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
                ErrorLog.e("\uD83D\uDD35", "Could not start Record: $e")
                CapshotToast.show(activity, "Could not start Record")
                // On failure the recorder is released and the camera is relocked so the preview
                // and later captures can use it again. isRecording stays false, so the pending
                // auto-stop does nothing.
                tryPrintErr {
                    mediaRecorder?.release()
                }
                mediaRecorder = null
                tryPrintErr {
                    camera?.lock()
                }
                return
            }

        }

        isRecording.value = true
        showHint.value = false
    }

    /**
     * Combines the display rotation with the camera sensor orientation;
     * the front camera is mirrored, so its rotation is counted the other way.
     * */
    private fun getCorrectCameraOrientation(cameraInfo: Camera.CameraInfo): Int {
        val wm = activity.windowManager

        val rotation = wm.defaultDisplay.rotation

        var degrees: Int = when (rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }


        // Adding 45 and flooring to a multiple of 90 rounds to the nearest quarter turn. For the
        // four ROTATION values it leaves the angle unchanged, for example 90 + 45 = 135, which
        // floors to 90.
        degrees += 45
        degrees = degrees / 90 * 90

        var result: Int
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For example, a front sensor at 270 on a display at ROTATION_90 gives (270 - 90 +
            // 360) % 360 = 180. A back sensor at 90 on ROTATION_0 gives 90.
            result = (cameraInfo.orientation - degrees + 360) % 360
        } else {  // back-facing
            result = (cameraInfo.orientation + degrees) % 360
        }
        return result
    }

    enum class CameraType {
        Front, Back
    }

    /**
     * Returns the gap above and below the video when it is drawn at the full texture width. The
     * size's width is treated as the long side. Returns 0 with no open camera.
     */
    fun getBorderOffsetHeight(): Float {
        if(camera == null) return 0f

        var videoSize = this.videoSize ?: cameraPreviewSize
        if(videoSize == null) {
            FirebaseCrashlytics.getInstance().log("Camera video size and cameraPreviewSize are null")
        }

        // The last fallback builds a size from the texture's height and width. Its aspect ratio
        // matches the view, so the offset comes out as zero.
        videoSize = videoSize ?: camera!!.Size(cameraTextureView.height, cameraTextureView.width)

        val textureHeight = cameraTextureView.height.toFloat()

        // For a 1080x1920 view and a 640x480 video: 1080*640/480 = 1440, so the result is (1920 -
        // 1440) / 2 = 240. A 1280x720 video gives 1920 and an offset of 0.
        val  maybeVideoHeight = cameraTextureView.width.toFloat() * videoSize.width / videoSize.height

        return (textureHeight - maybeVideoHeight) / 2
    }

    /**
     * These integer values are what flashMode stores and what the flash handlers compare against.
     */
    enum class FlashMode(val value: Int) {
        On(0),
        Off(1),
        Auto(2)
    }
}
