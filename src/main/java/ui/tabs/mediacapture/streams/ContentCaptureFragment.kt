/*
 * Runs the camera capture screen: it builds a CameraController from the content intent stored in
 * the fragment arguments, binds it to the layout, and reacts to its LiveData to size the preview
 * borders, load gallery thumbnails and put overlay fragments (meme selection, GIF media selection)
 * into the overlay container. currentSelectionFragment is the state shared by the back-press
 * observer, the mode observer, onPause and removeOverlay, and it records which overlay is showing.
 * Content picked from the device comes back through onActivityResult and is routed by the
 * ContentIntent either to an activity callback or to editing, where long videos are trimmed first.
 * The binding and controller must exist before handleCurrentModeChange runs, because it observes
 * the controller.
 */
package ui.tabs.mediacapture.streams

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import api.Glide.GlideApp

import base.CoreActivity

import data.dao.ContentDao
import data.model.capshot.CapshotMediaType
import data.providers.image.DeviceImagesCapshotContentProvider
import data.providers.image.DeviceVideosContentProvider
import data.source.ImageDataSourceType
import data.util.Content
import data.util.ContentType

import belvalia.capshot.R
import belvalia.capshot.databinding.ContentCaptureBinding

import java.io.File

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService

import ui.editing.model.ContentIntent
import ui.main.MainActivity
import ui.tabs.mediacapture.streams.camera.CameraController
import ui.tabs.mediacapture.streams.camera.model.CaptureMode
import ui.tabs.mediacapture.streams.meme.MediaSelectionFragment
import ui.tabs.mediacapture.streams.meme.MemeSelectionFragment
import ui.util.CapshotToast
import ui.util.UiMode
import ui.widgets.activity.imagepicker.ImagePickerActivity
import ui.widgets.fragment.FullScreenFragment
import ui.widgets.fragment.ReplyContentPickerDialog

import util.IMAGE_PICKER_REQUEST_CODE
import util.Arr
import util.ErrorLog
import util.FileManager
import util.GlideUtils
import util.MediaUtils
import util.Utils
import util.exts.showContentEditing
import util.exts.getContentIntentFromBundle
import util.exts.getUiModeBundle
import util.exts.putContentIntentBundle
import util.exts.putMediaTypeBundle
import util.exts.getImageUrlFromIntent
import util.exts.getContentTypeFromIntent
import util.exts.putContentType
import util.exts.findLifecycleFromBinding

class ContentCaptureFragment : FullScreenFragment() {

    /**
     * Assigned in onCreateView; being lateinit, any use before the view is created throws.
     */
    private lateinit var binding: ContentCaptureBinding
    /**
     * Built once per view in onCreateView; onResume and onPause forward the lifecycle to it.
     */
    private lateinit var cameraController: CameraController
    /**
     * Overlay currently placed in cameraOverlayFragment, or null; while it is non-null, a back
     * press or pause must remove it and restore the showUi and showScreenBtns flags.
     */
    private var currentSelectionFragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.content_capture,
                container,
                false
            )
        // Needed so LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this

        // *** Init view behavior code ***
        cameraController = CameraController(
            getContentIntentFromBundle()!!,
            activity as AppCompatActivity,
            binding.cameraTextureView
        )
        // The controller is assigned to the binding before handleCurrentModeChange, which reads
        // cameraController.
        binding.controller = cameraController
        binding.arr = Arr
        // This registers its currentMode observer before the border-sizing one further down, so on
        // each mode change the overlay is swapped first and the borders are sized second.
        handleCurrentModeChange()

        // handle the back press from main activity's
        (activity as CoreActivity?)?.preBackPressed?.observe(viewLifecycleOwner, Observer {
            // The UI flags are restored on every back press; only when an overlay was open is the
            // press marked as handled, so the activity does not also pop the screen.
            cameraController.showUi.value = true
            cameraController.showScreenBtns.value = true
            if (currentSelectionFragment != null) {
                removeOverlay()
                (activity as CoreActivity).setBackPressHandled()
            }
            currentSelectionFragment = null
        })

        // The hint is cleared while the UI is hidden (false or null) and recomputed by setShowHint
        // once the UI shows again.
        cameraController.showUi.observe(viewLifecycleOwner, Observer { showUi ->
            // reset hint when UI toggle because this happens on screen transitions
            if (showUi != true) {
                cameraController.showHint.value = false
            } else {
                cameraController.setShowHint()
            }
        })

        // Both mode buttons are hidden first, and each branch below re-shows only the ones its
        // mode uses.
        cameraController.currentMode.observe(viewLifecycleOwner, Observer {
            cameraController.setShowHint()

            binding.giphyBtn.visibility = View.GONE
            binding.fromDeviceImageView.visibility = View.GONE

            // size the preview frame borders for the mode
            var borderOffset = when (it) {
                // In run, the receiver is the border height returned by getBorderOffsetHeight, and
                // this@run hands it back after the thumbnail side effect. The thumbnail is the
                // first device video shown as a 32dp circle; if the list is null or empty, the
                // view stays visible with no image.
                CaptureMode.Video.value -> {
                    cameraController.getBorderOffsetHeight().run {
                        binding.fromDeviceImageView.visibility = View.VISIBLE
                        DeviceVideosContentProvider.contentList.value?.let {
                            if (it.isNotEmpty()) {
                                GlideApp.with(this@ContentCaptureFragment)
                                    .load(it.first().url)
                                    .centerCrop()
                                    .override(Utils.pxFromDp(requireContext(), 32f).toInt())
                                    .apply(GlideUtils.circleTransform)
                                    .into(binding.fromDeviceImageView)
                            }
                        }
                        this@run
                    }
                }
                // Picture mode uses zero borders, so the preview fills the frame, and it shows the
                // newest device image as a thumbnail.
                CaptureMode.Picture.value -> {
                    binding.fromDeviceImageView.visibility = View.VISIBLE
                    DeviceImagesCapshotContentProvider.contentList.value?.let {
                        if (it.isNotEmpty()) {
                            GlideApp.with(this@ContentCaptureFragment)
                                .load(it.first().url)
                                .centerCrop()
                                .override(Utils.pxFromDp(requireContext(), 32f).toInt())
                                .apply(GlideUtils.circleTransform)
                                .into(binding.fromDeviceImageView)
                        }
                    }
                    0f
                }
                // Gif mode uses the same border height as video and shows the giphy button instead
                // of a thumbnail.
                CaptureMode.Gif.value -> {
                    cameraController.getBorderOffsetHeight().run {
                        binding.giphyBtn.visibility = View.VISIBLE
                        this@run
                    }
                }
                else -> {
                    // Any other mode value, the memes mode included, gets no borders.
                    0f
                }
            }

            // toInt truncates, so an offset of 120.7f gives 120px to both frames; requestLayout is
            // needed because changing layoutParams in place does not trigger a new layout.
            binding.previewFrameTop.layoutParams.height = borderOffset.toInt()
            binding.previewFrameBottom.layoutParams.height = borderOffset.toInt()
            binding.previewFrameTop.requestLayout()
            binding.previewFrameBottom.requestLayout()
        })

        // Zoom changes from the tool are forwarded to the controller.
        binding.zoomTool = ZoomTool(requireContext(),
            object : ZoomTool.ZoomListener {
                override fun onZoomChanged(zoomValue: Float) {
                    cameraController.setZoom(zoomValue)
                }
            }
        )

        // handle smooth pager interactions
        binding.smoothPagerParent.setOnTouchListener(object :
            View.OnTouchListener {
            // Returning true consumes every event, so the parent's own touch handling never runs
            // and each gesture goes only to the pager.
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                binding.smoothPager.handleTouchEvent(event)
                return true
            }
        })

        // In reply mode the screen sits inside a ReplyContentPickerDialog, found two parents above
        // the root, so the dialog is dismissed instead of popping the back stack.
        binding.closeBtn.setOnClickListener {
            if (cameraController.contentIntent == ContentIntent.OnylGetContentForReply) {
                val reply = (binding.root.parent.parent as View?)?.findLifecycleFromBinding() as ReplyContentPickerDialog?
                reply?.dismiss()
            } else {
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        // Delete any capture files and start new session.
        FileManager.deleteAllCaptureFiles()
        // The capture files were cleared above before the view is returned, so each view creation
        // starts a new session.
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Don't init camera if were tossing a workflow
        if (activity == null || activity is MainActivity) {
            // With no activity, the safe cast yields null, which is not true, so the code falls
            // through and resumes the camera.
            if ((activity as? MainActivity)?.needsToUseLastSavedContent() == true) {
                return
            }
        }

        // Reached for any activity other than MainActivity, or when MainActivity has no saved
        // content to use.
        cameraController.onResume()
    }

    /**
     * Outside UiMode.Standard the screen is shown full-screen, so the main tabs are hidden while
     * it is visible.
     */
    override fun onStart() {
        super.onStart()

        // If not a full screen container mode
        if (getUiModeBundle() != UiMode.Standard) {
            // If there's an activity present and it's a MainActivity class or there's no activity
            if (activity == null || activity is MainActivity) {
                (activity as? MainActivity)?.hideMainTabs()
            }
        }
    }

    /**
     * The tabs come back when the fragment is destroyed, except in reply mode, where they stay as
     * they are.
     */
    override fun onDestroy() {
        super.onDestroy()

        // If not a full screen container mode
        if (getUiModeBundle() != UiMode.Standard) {
            // If there's an activity present and it's a MainActivity class or there's no activity
            if (activity == null || activity is MainActivity) {
                if (getContentIntentFromBundle() != ContentIntent.OnylGetContentForReply) {
                    (activity as? MainActivity)?.showMainTabs()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Ordering matters: removeOverlay reads currentSelectionFragment before the block below
        // sets it to null.
        cameraController.onPause()
        removeOverlay()
        currentSelectionFragment?.let {
            cameraController.showUi.value = true
            cameraController.showScreenBtns.value = true
            currentSelectionFragment = null
        }
    }

    /**
     * This only removes the fragment from the manager; callers clear currentSelectionFragment
     * themselves.
     */
    private fun removeOverlay() {
        currentSelectionFragment?.let {
            requireActivity().supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only the image picker request is handled; other request codes are ignored. Each
        // return@run leaves only the run block.
        when (requestCode) {
            IMAGE_PICKER_REQUEST_CODE -> {
                run {
                    if (resultCode != Activity.RESULT_OK) {
                        return@run
                    }

                    val uri: String? = intent?.getImageUrlFromIntent()
                    if (uri == null) {
                        ErrorLog.e("MediaCapture", "Cannot open editing, uri is null :(")
                        return@run
                    }

                    // intent is non-null here because uri was read from it; a missing content type
                    // defaults to Image.
                    val type = intent!!.getContentTypeFromIntent() ?: ContentType.Image

                    handleContentChosenFromGallery(uri, type)
                }
            }
        }
    }

    /**
     * Three intents hand the content straight to an activity callback and return; any other
     * intent, or none in the arguments, falls through to analytics and editing.
     */
    private fun handleContentChosenFromGallery(contentUri: String, contentType: ContentType) {

        getContentIntentFromBundle()?.let {
            when (it) {
                ContentIntent.OnlyGetContent -> {
                    (activity as CoreActivity?)?.onGetContentReady(Content(contentUri, contentType.value))
                    return
                }
                ContentIntent.OnylGetContentForReply -> {
                    (activity as MainActivity?)?.onReplyContentPicked(Content(contentUri, contentType.value))
                    return
                }
                ContentIntent.OnlyTakePicOrChooseFromGallery -> {
                    (activity as MainActivity?)?.onUserPictureChosen(contentUri)
                    return
                }
                else -> {}
            }
        }

        val bundle = Bundle()
        // Gifs are logged with the DeviceVideos source, the same as videos.
        val from = when (contentType) {
            ContentType.Image -> ImageDataSourceType.DeviceImages.toString()
            ContentType.Video -> ImageDataSourceType.DeviceVideos.toString()
            ContentType.Gif -> ImageDataSourceType.DeviceVideos.toString()
            ContentType.Audio -> ImageDataSourceType.DeviceAudio.toString()
            else -> "_err"
        }
        bundle.putString("source", from)
        AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.CaptureContent, bundle = bundle)

        // Videos go through the duration check; every other type gets a content record and opens
        // editing, and the !! throws if ContentDao.create returns null.
        when (contentType) {
            ContentType.Video -> {
                handleVideoContentEdit(activity as MainActivity?,
                    contentUri,
                    getContentIntentFromBundle()!!)
            }
            else -> {
                val text = ContentDao.create(contentUri, contentType)!!
                (activity as MainActivity).showContentEditing(text, getContentIntentFromBundle()!!)
            }
        }
    }

    companion object {
        /**
         * Lives in the companion so it can run without a fragment instance; a null activity means
         * nothing is trimmed or opened.
         */
        fun handleVideoContentEdit(activity: MainActivity?,
                                   contentUri: String,
                                   contentIntent: ContentIntent) {
            val videoDuration = MediaUtils.getDurationMilli(contentUri)
            // Videos of unknown or too long duration go through trimming first
            if (videoDuration == null || videoDuration > 30000f) {
                // The callback receives the trimmed file path, or null when trimming gives no
                // output, in which case a toast is shown instead of the editor.
                activity?.trimVideo(File(contentUri)) { outputPath ->
                    if (outputPath != null) {
                        val text = ContentDao.create(outputPath, ContentType.Video)!!
                        activity.showContentEditing(text, contentIntent)
                    } else {
                        CapshotToast.show(activity as AppCompatActivity, "Video must be of max 12 seconds")
                    }
                }
            } else {
                val text = ContentDao.create(contentUri, ContentType.Video)!!
                activity?.showContentEditing(text, contentIntent)
            }
        }
    }

    /**
     * Registers the overlay-swapping observers; the two selection fragments are created once per
     * call, so once per view creation.
     */
    private fun handleCurrentModeChange() {

        // Reuse one fragment instance across mode changes
        val memeSelectionFragment = MemeSelectionFragment()
        // The !! throws if the arguments carry no content intent.
        memeSelectionFragment.putContentIntentBundle(getContentIntentFromBundle()!!)

        val manager = requireActivity().supportFragmentManager
        cameraController.currentMode.observe(viewLifecycleOwner, Observer {
            // A null mode leaves the current overlay as it is.
            if (it == null) {
                return@Observer
            }
            when (it) {

                // Show meme selection fragment
                CaptureMode.Memes.value -> {

                    // Announce the current overlay
                    currentSelectionFragment = memeSelectionFragment

                    // Set the overlay
                    manager.beginTransaction()
                        .replace(binding.cameraOverlayFragment.id, currentSelectionFragment!!)
                        .commit()

                    // hide the screen buttons when the meme target selector is present
                    cameraController.showScreenBtns.value = false
                }
                else -> {
                    // Leaving memes mode removes whichever overlay is open, the GIF selector
                    // included, and restores both UI flags.
                    currentSelectionFragment?.let {
                        manager.beginTransaction().remove(it).commit()
                        // unh-hide the screen buttons when removed
                        cameraController.showUi.value = true
                        cameraController.showScreenBtns.value = true
                        currentSelectionFragment = null
                    }
                }
            }
        })

        // Reuse one fragment instance across mode changes
        val mediaSelectionFragment = MediaSelectionFragment()
        // The bundle returned by putMediaTypeBundle is passed on, so the Gif media type and the
        // content intent are stored together; the intent defaults to PostCreateContent.
        val mediaBundle = mediaSelectionFragment.putMediaTypeBundle(CapshotMediaType.Gif)
        mediaSelectionFragment.putContentIntentBundle(
            getContentIntentFromBundle() ?: ContentIntent.PostCreateContent,
            mediaBundle
        )

        // What the from-device button does depends on the current mode; in any mode not listed it
        // does nothing.
        cameraController.onFromDeviceClicked.observe(viewLifecycleOwner, Observer {
            when (cameraController.currentMode.value) {
                // permissionGate runs the lambda once storage access is available; the picker
                // result comes back in onActivityResult.
                CaptureMode.Picture.value -> {
                    (activity as CoreActivity).permissionGate(Manifest.permission.READ_EXTERNAL_STORAGE, {
                        Intent(activity, ImagePickerActivity::class.java).run {
                            startActivityForResult(this, IMAGE_PICKER_REQUEST_CODE)
                        }
                    })
                }
                CaptureMode.Video.value -> {
                    (activity as CoreActivity).permissionGate(Manifest.permission.READ_EXTERNAL_STORAGE, {
                        Intent(activity, ImagePickerActivity::class.java).run {
                            // Marks the picker request with the Video content type before it
                            // starts.
                            this.putContentType(ContentType.Video)
                            startActivityForResult(this, IMAGE_PICKER_REQUEST_CODE)
                        }
                    })
                }
                CaptureMode.Gif.value -> {
                    // Unlike memes mode, which hides only the screen buttons, the GIF selector
                    // hides the whole UI until a back press or a mode change restores it.
                    currentSelectionFragment = mediaSelectionFragment

                    // Set the overlay
                    manager.beginTransaction()
                        .replace(binding.cameraOverlayFragment.id, currentSelectionFragment!!)
                        .commit()

                    // hide the UI while the selector is shown
                    cameraController.showUi.value = false
                }
            }
        })
    }
}
