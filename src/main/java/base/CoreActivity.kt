/*
 * Hosts the shared flows that screens in this app drive through their activity: binding to the
 * upload service, picking or capturing images, audio and video, trimming media, choosing a save
 * type, confirmation dialogs, runtime permissions and Facebook login. Most flows store a single
 * pending callback in a field, open a fragment, dialog or activity, and later invoke and clear
 * that callback from a public method such as onGetContentReady, setAudioClip or
 * confirmationConfirmed, or from onActivityResult. Starting a second flow of the same kind before
 * the first finishes replaces the stored callback. Back presses are broadcast through LiveData so
 * observers can suppress the default behaviour.
 */
package base

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import data.model.user.FacebookMe
import data.providers.image.CapshotContentProvider
import data.util.Content
import data.util.ContentType

import belvalia.capshot.R

import java.io.File

import service.UploadAndSendService

import ui.editing.model.ContentIntent
import ui.editing.util.SaveAsDialogFragment
import ui.tabs.mediacapture.streams.ContentCaptureFragment
import ui.util.CapshotToast
import ui.util.ToastUtils
import ui.util.UiMode
import ui.util.configs.DialogConfig
import ui.widgets.activity.VideoTrimActivity
import ui.widgets.activity.audio.AudioClipPickerFragment
import ui.widgets.activity.imagepicker.ImagePickerActivity
import ui.widgets.fragment.BSAudioTrimmingFragment
import ui.widgets.fragment.BSSelectPhotoOptionsDialog
import ui.widgets.fragment.ConfirmationDialog
import ui.widgets.fragment.SignupPromptBSDialog

import util.AVUtils
import util.IMAGE_PICKER_REQUEST_CODE
import util.VIDEO_TRIM_REQUEST_CODE
import util.ErrorLog
import util.PermissionUtil
import util.exts.observeFinalNew
import util.exts.toJson
import util.exts.getImageUrlFromIntent
import util.exts.getUriFromIntent
import util.exts.putChatMessageId
import util.exts.putContentIntentBundle
import util.exts.putContentType
import util.exts.putFileName
import util.exts.putImageDataSourceBundle
import util.exts.putJsonStringToBundle
import util.exts.putMaxAudioLengthToBundle
import util.exts.putMaxAudioLengthToIntent
import util.exts.putUiModeToBundle
import util.exts.putUriToBundle
import util.exts.putUriToIntent

private const val LOG_TAG = "\u2764\ufe0f"

/**
 * Abstract base that subclasses extend to get these flows; callers reach it from fragments and
 * dialogs and call its request and result methods in pairs.
 */
abstract class CoreActivity : BaseActivity() {

    /**
     * Set to true just before back handling and reset to null right after, so an observer can call
     * setBackPressHandled during that window to skip the default back action.
     */
    val preBackPressed = MutableLiveData<Boolean?>()
    val onFbPicChose = MutableLiveData<Boolean>()
    /**
     * Set to true after back handling finishes, then reset to null so a later observer never sees
     * a stale value.
     */
    private val postBackPressed = MutableLiveData<Boolean?>()

    /**
     * Observed inside getMeAPic; posting a non-null Content pops the fragment back stack and hands
     * the content to the pending onPicTaken callback.
     */
    var picTakenMut = MutableLiveData<Content>()

    /**
     * Maps each permission string to the request code used for it; a code is assigned once, so
     * asking for the same permission again reuses it.
     */
    val permRequestCodes = HashMap<String, Int>()

    /**
     * getMeAPic observes this and, on true, closes the photo options dialog and opens the capture
     * fragment.
     */
    val onTakeAPicture = MutableLiveData<Boolean>()
    /**
     * getMeAPic observes this and, on true, closes the photo options dialog and starts
     * ImagePickerActivity for a result.
     */
    val onChooseFromGallery = MutableLiveData<Boolean>()

    /**
     * These fields hold the arguments of the latest permissionGate call so
     * onRequestPermissionsResult can rerun it; they are set before any request code exists, so the
     * result handler never reads them uninitialised.
     */
    private lateinit var currentPermissionRequest: String
    private lateinit var currentPermissionCallback: () -> Unit
    private var currentPermissionDeniedCallback: (() -> Unit)? = null
    private lateinit var currentPermissionTitle: String
    private lateinit var currentPermissionMessage: String

    // Next request code handed out to a permission not seen before
    private var requestCodeInts = 0

    private var mUploadServiceBounded = false
    /**
     * Null until onServiceConnected runs; every call on it uses ?. so it does nothing before the
     * bind completes or after a disconnect.
     */
    private var mUploadServiceBinder: UploadAndSendService? = null

    /**
     * Single-slot pending callbacks, one per flow; each request method overwrites its slot and the
     * matching result method clears it after one invocation.
     */
    private var onContentReadyCallback: ((Content) -> Unit)? = null
    private var onPicTaken: ((Content) -> Unit)? = null
    private var onVideoTrimmed: ((String) -> Unit)? = null
    private var saveTypeCallback: ((AVUtils.SaveIntent) -> Unit)? = null
    private var onAudioTrimmed: ((String) -> Unit)? = null
    private var onAudioClipReady: ((String) -> Unit)? = null

    private var onConfirmationCallback: (() -> Unit)? = null
    private var onConfirmationCancelCallback: (() -> Unit)? = null

    private var getMeNewContentCallback: ((Content) -> Unit)? = null

    /**
     * Kept so the observers registered in getMeAPic can dismiss the dialog they were opened from.
     */
    private var selectPhotoOptionsBSDialog: BSSelectPhotoOptionsDialog? = null
    /**
     * Remembers which FragmentManager received the capture fragment so onGetContentReady pops the
     * same back stack.
     */
    private var getContentFm: FragmentManager? = null
    /**
     * Soft input mode captured in onCreate and restored by resetSoftInputMode.
     */
    private var initWindowSoftInputMode: Int = 0

    /**
     * Set by setBackPressHandled during preBackPressed dispatch and reset at the end of every
     * onBackPressed.
     */
    private var backPressedHandled = false

    /**
     * Receives activity results in onActivityResult and routes Facebook login results to the
     * callback registered in facebookLogin.
     */
    private val fbCallbackManager = CallbackManager.Factory.create()

    private var uploadServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            mUploadServiceBounded = false
            mUploadServiceBinder = null
        }

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The binder is cast to the service's LocalBinder; a binder of any other type throws
            // ClassCastException here.
            mUploadServiceBinder = (binder as UploadAndSendService.LocalBinder).service
            mUploadServiceBounded = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, UploadAndSendService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running, so the binder becomes
        // available soon after onCreate.
        bindService(intent, uploadServiceConnection, Context.BIND_AUTO_CREATE)

        val coreVm = ViewModelProviders.of(this).get(CoreViewModel::class.java)
        // Each true value from the view model opens a new signup prompt sheet.
        coreVm.userNotLoggedIn.observe(this, Observer {
            if (it == true) {
                val signupPromptBs = SignupPromptBSDialog()
                signupPromptBs.show(supportFragmentManager, null)
            }
        })

        initWindowSoftInputMode = window.attributes.softInputMode
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds from the connection bound in onCreate so the activity does not keep the service
        // connection past its lifetime.
        unbindService(uploadServiceConnection)
        mUploadServiceBounded = false
    }

    override fun onBackPressed() {
        // LiveData setValue on the main thread notifies active observers synchronously, so any of
        // them can set backPressedHandled before the check below.
        preBackPressed.value = true
        if (!backPressedHandled) {
            super.onBackPressed()
        }
        // Cleared after each press so the next press takes the default path unless an observer
        // claims it again.
        backPressedHandled = false
        postBackPressed.value = true
        preBackPressed.value = null
        postBackPressed.value = null
    }

    fun setBackPressHandled() {
        backPressedHandled = true
    }

    /**
     * Opens the capture fragment in get-content mode inside the given container and stores
     * onContentReady until onGetContentReady delivers a result.
     */
    fun getMeContent(
        fm: FragmentManager,
        overlayId: Int,
        uiMode: UiMode?,
        onContentReady: (Content) -> Unit
    ) {
        onContentReadyCallback = onContentReady
        val contentCaptureFragment = ContentCaptureFragment()
        val bundle = Bundle()
        // The UI mode is written to the bundle only when one is given; otherwise the fragment gets
        // no mode entry.
        uiMode?.run {
            contentCaptureFragment.putUiModeToBundle(this, bundle)
        }
        contentCaptureFragment.putContentIntentBundle(ContentIntent.OnlyGetContent, bundle)
        getContentFm = fm
        getContentFm?.beginTransaction()
            ?.replace(overlayId, contentCaptureFragment)
            ?.addToBackStack(contentCaptureFragment::class.java.name)
            ?.commitAllowingStateLoss()
    }

    /**
     * Pops the capture fragment from the stored manager, then delivers the content once and clears
     * the callback so repeat calls do nothing.
     */
    fun onGetContentReady(content: Content) {
        getContentFm?.popBackStack()
        getContentFm = null
        onContentReadyCallback?.invoke(content)
        onContentReadyCallback = null
    }

    /**
     * Shows the photo options sheet; the gallery path returns through onActivityResult, the camera
     * path through picTakenMut, and both feed onPicTaken.
     */
    fun getMeAPic(onPicTakenHandler: (Content) -> Unit, uiMode: UiMode? = null) {
        onPicTaken = onPicTakenHandler
        selectPhotoOptionsBSDialog = BSSelectPhotoOptionsDialog()
        selectPhotoOptionsBSDialog?.show(supportFragmentManager, null)
        onChooseFromGallery.observeFinalNew(this, Observer {
            if (it == true) {
                selectPhotoOptionsBSDialog?.dismiss()
                val intent = Intent(this, ImagePickerActivity::class.java)
                startActivityForResult(intent, IMAGE_PICKER_REQUEST_CODE)
            }
        })
        onTakeAPicture.observeFinalNew(this, Observer {
            if (it == true) {
                selectPhotoOptionsBSDialog?.dismiss()
                takeAPic(uiMode)
            }
        })
        // Pops the capture fragment opened by takeAPic before invoking the handler, then clears it
        // so only one picture is delivered per request.
        picTakenMut.observeFinalNew(this, Observer {
            it?.run {
                supportFragmentManager.popBackStack()
                onPicTaken?.invoke(this)
                onPicTaken = null
            }
        })
    }

    /**
     * Adds the clip picker on top of the editing overlay (add, not replace, so the fragment under
     * it stays); setAudioClip later delivers the chosen clip.
     */
    fun getMeAnAudioClip(
        maxAudioLengthSeconds: Float? = null,
        audioProvider: CapshotContentProvider, onAudioClipReady: (String) -> Unit
    ) {
        this.onAudioClipReady = onAudioClipReady
        val audioClipFrag = AudioClipPickerFragment()
        val bundle =
            audioClipFrag.putImageDataSourceBundle(audioProvider.type)
        // The length limit goes into the bundle only when a value is given.
        maxAudioLengthSeconds?.run {
            audioClipFrag.putMaxAudioLengthToIntent(this,bundle)
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.editingOverlayFragment, audioClipFrag)
            .addToBackStack(audioClipFrag::class.java.name)
            .commitAllowingStateLoss()
    }

    /**
     * Delivers the clip to the callback stored by getMeAnAudioClip once and then clears it.
     */
    fun setAudioClip(audioClip: String) {
        this.onAudioClipReady?.invoke(audioClip)
        this.onAudioClipReady = null
    }

    /**
     * Opens the capture fragment in take-picture-only mode in the main overlay; the back stack
     * entry is popped by the picTakenMut observer in getMeAPic.
     */
    private fun takeAPic(uiMode: UiMode?) {
        val captureContentFragment = ContentCaptureFragment()
        val bundle = Bundle()
        uiMode?.run {
            captureContentFragment.putUiModeToBundle(this, bundle)
        }
        captureContentFragment
            .putContentIntentBundle(
                ContentIntent.OnlyTakePic,
                bundle
            )
        supportFragmentManager.beginTransaction()
            .replace(R.id.overlayFragment, captureContentFragment)
            .addToBackStack(captureContentFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    /**
     * Starts UploadAndSendService with the file name, content type and optional chat message id in
     * the intent. Success and error callbacks are attached only when the service is already bound;
     * with a null binder the ?. calls skip them.
     */
    fun uploadToS3(
        contentType: ContentType,
        contentUri: String,
        chatMessageId: String? = null,
        onSuccess: ((result: String) -> Unit)? = null,
        onError: ((msg: String) -> Unit)? = null
    ) {
        mUploadServiceBinder?.uploadDoneCallback = onSuccess
        mUploadServiceBinder?.uploadErrorCallback = onError
        fun serviceIntent(): Intent = Intent(this, UploadAndSendService::class.java).apply {
            putFileName(contentUri)
            putContentType(contentType)
            chatMessageId?.run {
                putChatMessageId(chatMessageId)
            }
        }
        // When the file is missing, the error is reported through the passed onError callback
        // and the service is never started.
        if (!File(contentUri).exists()) {
            ToastUtils.somethingWentWrong(this)
            onError?.invoke("File does not exist")
            return
        }
        val intent = serviceIntent()
        // From Android O on, a service started while the app may be in the background has to be
        // started with startForegroundService and must then call startForeground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /**
     * Starts Facebook login for email and public profile; the result comes back through
     * onActivityResult and fbCallbackManager to the callback registered here, which then fetches
     * the profile.
     */
    fun facebookLogin(
        onSuccess: (FacebookMe) -> Unit,
        onCancel: () -> Unit,
        onError: (String) -> Unit
    ) {
        LoginManager.getInstance().logIn(this as Activity?, listOf("email", "public_profile"))

        LoginManager.getInstance().registerCallback(
            fbCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    // A success with no access token is reported as an error rather than passed
                    // on.
                    if (result?.accessToken != null) {
                        getFBUserDataFromToken(result.accessToken, onSuccess, onError)
                    } else {
                        ErrorLog.e(LOG_TAG, "Login failed, invalid data")
                        onError("Login failed, invalid data")
                    }
                }

                override fun onCancel() {
                    ErrorLog.e(LOG_TAG, "Login Cancelled")
                    onCancel()
                }

                override fun onError(error: FacebookException?) {
                    ErrorLog.e(
                        LOG_TAG,
                        "FB Login Error: ${error?.message}"
                    )
                    onError("FB Login Error: ${error?.message}")
                }
            }
        )
    }

    /**
     * Runs an asynchronous Graph "me" request for the fields set below and maps the JSON reply to
     * FacebookMe, calling onError when the reply is empty or lacks an email or id.
     */
    private fun getFBUserDataFromToken(
        accessToken: AccessToken,
        onSuccess: (FacebookMe) -> Unit,
        onError: (String) -> Unit
    ) {
        val request = GraphRequest.newMeRequest(
            accessToken
        ) { json, _ ->
            Log.d(LOG_TAG, "Facebook user data: ${json}")
            // With no JSON, a toast is shown and onError is called.
            if (json == null) {
                CapshotToast.show(this, "Unable to login")
                onError("Unable to login")
                return@newMeRequest
            }
            // The values are cast to String, so a non-string email or id in the reply throws
            // ClassCastException.
            val fbEmail: String? = if (json.has("email")) json["email"] as String else null
            val fbId: String? = if (json.has("id")) json["id"] as String else null

            // Both email and id are required; an empty string counts as missing, for example an id
            // present with an empty email goes to the error path.
            if (fbEmail.isNullOrEmpty() || fbId.isNullOrEmpty()) {
                CapshotToast.show(this, "Unable to login, please provide your email")
                onError("Unable to retrieve your profile details")
                return@newMeRequest
            }

            // Name, birthday and picture are optional and become null when absent; the picture URL
            // is read only when the nested picture, data and url keys all exist.
            onSuccess(
                FacebookMe(
                    fullName = if (json.has("name")) json.getString("name") else null,
                    fbUserId = fbId,
                    birthday = if (json.has("birthday")) json.getString("birthday") else null,
                    profilePicUrl = if (
                        json.has("picture") &&
                        json.getJSONObject("picture").has("data") &&
                        json.getJSONObject("picture").getJSONObject("data").has("url")
                    ) json.getJSONObject("picture").getJSONObject("data").getString("url")
                    else null,
                    token = accessToken.token,
                    email = fbEmail
                )
            )
        }
        val parameters = Bundle()
        // Only these fields are requested, so only these keys can appear in the reply.
        parameters.putString("fields", "id,name,birthday,email,picture")
        request.apply {
            this.parameters = parameters
        }.executeAsync()
    }

    /**
     * Records the request, assigns a request code if needed, then lets PermissionUtil choose one
     * of four outcomes: ask, explain then ask, send to settings, or run callback at once.
     */
    fun permissionGate(
        manifestPermissionId: String,
        callback: () -> Unit,
        deniedCallback: (() -> Unit)? = null,
        title: String = getString(R.string.need_permission),
        message: String = getString(R.string.capshot_needs_your_permission2)
    ) {
        this.currentPermissionRequest = manifestPermissionId
        this.currentPermissionCallback = callback
        this.currentPermissionDeniedCallback = deniedCallback
        this.currentPermissionTitle = title
        this.currentPermissionMessage = message

        // Codes count up from zero in first-seen order, for example camera then microphone get 0
        // and 1, and a repeat camera request keeps 0.
        if (!permRequestCodes.containsKey(manifestPermissionId)) {
            permRequestCodes[manifestPermissionId] = requestCodeInts++
        }
        PermissionUtil.checkPermission(this,
            manifestPermissionId,
            object : PermissionUtil.PermissionAskListener {
                override fun onNeedPermission() {
                    ActivityCompat.requestPermissions(
                        this@CoreActivity,
                        arrayOf(manifestPermissionId),
                        permRequestCodes[manifestPermissionId]!!
                    )
                }

                // After an earlier denial a confirmation dialog explains the need; OK asks again,
                // cancel runs deniedCallback.
                override fun onPermissionPreviouslyDenied() {
                    getConfirmation(
                        title,
                        message,
                        getString(R.string.ok),
                        {
                            ActivityCompat.requestPermissions(
                                this@CoreActivity,
                                arrayOf(manifestPermissionId),
                                permRequestCodes[manifestPermissionId]!!
                            )
                        },
                        {
                            deniedCallback?.invoke()
                        }
                    )
                }

                // deniedCallback runs first, then a toast and a dialog whose button opens the
                // app's system settings page.
                override fun onPermissionDisabled() {
                    deniedCallback?.invoke()
                    CapshotToast.show(this@CoreActivity, getString(R.string.permission_disabled))
                    getConfirmation(
                        getString(R.string.permission_disabled),
                        getString(R.string.capshot_needs_your_permission),
                        getString(R.string.go_to_settings),
                        {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The package URI points the settings screen at this app's own details
                            // page.
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        })
                }

                override fun onPermissionGranted() {
                    callback()
                }
            })
    }

    /**
     * The grant results are not read; for any code this activity issued, permissionGate reruns
     * with the stored arguments so PermissionUtil rechecks the state and picks the callback or a
     * denial path.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (permRequestCodes.containsValue(requestCode)) {
            permissionGate(
                currentPermissionRequest,
                currentPermissionCallback,
                currentPermissionDeniedCallback,
                currentPermissionTitle,
                currentPermissionMessage
            )
        }
    }

    /**
     * Facebook results are forwarded first; only RESULT_OK results for the picker and video
     * trimmer are handled, and other results leave their callbacks set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        super.onActivityResult(requestCode, resultCode, intentData)
        fbCallbackManager.onActivityResult(requestCode, resultCode, intentData)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_PICKER_REQUEST_CODE && intentData != null) {
                onPicTaken?.run {
                    val contentUri = intentData.getImageUrlFromIntent()
                    // A missing image URL is passed on as an empty string with the Image content
                    // type.
                    invoke(Content(contentUri ?: "", ContentType.Image.value))
                }
                onPicTaken = null
            }
            if (requestCode == VIDEO_TRIM_REQUEST_CODE && intentData != null) {
                // The trimmed video path is delivered once, with a missing URI passed as an empty
                // string.
                onVideoTrimmed?.invoke(intentData.getUriFromIntent() ?: "")
                onVideoTrimmed = null
            }
        }
    }

    /**
     * Does nothing while the service is not bound.
     */
    fun cancelCurrentUpload() {
        mUploadServiceBinder?.cancelCurrentUpload()
    }

    /**
     * Starts VideoTrimActivity with the file path; onActivityResult later passes the trimmed path
     * to onSuccess.
     */
    fun trimVideo(
        videoFile: File,
        onSuccess: (String) -> Unit
    ) {
        val intent = Intent(this, VideoTrimActivity::class.java).also {
            it.putUriToIntent(videoFile.absolutePath)
        }
        startActivityForResult(intent, VIDEO_TRIM_REQUEST_CODE)
        onVideoTrimmed = onSuccess
    }

    /**
     * Shows the audio trimming sheet with the clip and optional length limit; audioTrimSuccess
     * delivers the trimmed file path.
     */
    fun trimAudio(audioClip: String, maxAudioLengthSeconds: Float? = null, success: (String) -> Unit) {
        onAudioTrimmed = success
        val audioTrimmingBs = BSAudioTrimmingFragment().also {
            it.putUriToBundle(audioClip, it.putMaxAudioLengthToBundle(maxAudioLengthSeconds))
        }
        audioTrimmingBs.show(supportFragmentManager, null)
    }

    /**
     * Passes the absolute path to the stored callback; the callback is not cleared here, so a
     * later call invokes it again.
     */
    fun audioTrimSuccess(trimmedAudioCliip: File) {
        onAudioTrimmed?.invoke(trimmedAudioCliip.absolutePath)
    }

    /**
     * Shows the save-as dialog; setSaveContentAs delivers the choice once.
     */
    fun getSaveAsType(saveTypeCallback: (AVUtils.SaveIntent) -> Unit) {
        this.saveTypeCallback = saveTypeCallback
        val saveAsDialog = SaveAsDialogFragment()
        saveAsDialog.show(supportFragmentManager, null)
    }

    fun setSaveContentAs(saveIntent: AVUtils.SaveIntent) {
        this.saveTypeCallback?.invoke(saveIntent)
        this.saveTypeCallback = null
    }

    /**
     * Restores the mode read from the window in onCreate, undoing later changes made by screens.
     */
    fun resetSoftInputMode() {
        window.setSoftInputMode(initWindowSoftInputMode)
    }

    /**
     * Finishing this activity returns to whatever activity is beneath it on the task stack.
     */
    fun goBackToOnboarding() {
        this.finish()
    }

    /**
     * Shows a ConfirmationDialog configured from a JSON string of message, button text and title;
     * confirmationConfirmed or confirmationCanceled runs the matching stored action.
     */
    fun getConfirmation(
        title: String,
        message: String,
        positiveBtn: String,
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        onConfirmationCallback = onConfirm
        onConfirmationCancelCallback = onCancel
        val dialog = ConfirmationDialog().also {
            it.putJsonStringToBundle(DialogConfig(message, positiveBtn, title).toJson().toString())
        }
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Runs the confirm action once and clears it; the cancel action stays stored until the next
     * getConfirmation.
     */
    fun confirmationConfirmed() {
        onConfirmationCallback?.invoke()
        onConfirmationCallback = null
    }

    /**
     * Runs the optional cancel action once and clears it; with no cancel action given this does
     * nothing.
     */
    fun confirmationCanceled() {
        onConfirmationCancelCallback?.invoke()
        onConfirmationCancelCallback = null
    }
}
