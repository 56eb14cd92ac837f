/*
 * Runs the media editing screen. It loads a Content record by the id in the fragment arguments,
 * wraps it in an EditingController and binds that controller to the layout. Most behaviour comes
 * from LiveData observers registered in onCreateView: tool changes swap an overlay fragment on the
 * activity back stack and restyle buttons, text edits are applied to the transform layers, and
 * layout or meme template changes re-render the content view. In parallel it uploads the unedited
 * source so the original can be restored later, storing the returned URL in the content's JSON
 * extra. Sending, sharing and saving run as blocking tasks on MainActivity, and destroyEditing
 * tears down the controller, uploads, pipeline jobs and temporary files.
 */
package ui.editing

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import api.Glide.GlideApp
import api.Json.MoshiInstance

import base.CoreActivity

import data.dao.ChatMessageDao
import data.dao.ContentDao
import data.dao.TutorialDao
import data.dao.UserDao
import data.dao.executeTransactionSafe
import data.util.Content
import data.util.ContentExtra
import data.util.ContentType
import data.util.RenderParams
import data.util.TutorialPlaces

import belvalia.capshot.R
import belvalia.capshot.databinding.ContentEditingBinding

import io.reactivex.disposables.Disposable
import io.realm.Realm

import java.io.File

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.content.CapshotContentService
import network.content.S3Service

import ui.editing.model.ContentIntent
import ui.editing.model.ToolType
import ui.editing.tools.EditingController
import ui.editing.tools.layout.LayoutTemplateFragment
import ui.editing.tools.meme.MemeTemplateSelectionFragment
import ui.editing.tools.sticker.StickerSelectionFragment
import ui.editing.tools.subtitles.SubtitleToolFragment
import ui.editing.tools.text.TextEditFragment
import ui.editing.tools.utils.ImageTransformable
import ui.editing.tools.utils.TextTransformable
import ui.editing.tools.utils.gesture.ViewTransform
import ui.editing.tools.voice.VoiceOverFragment
import ui.handlers.OnMediaSaved
import ui.handlers.OnMuxingDone
import ui.main.CapshotPostBlockingTask
import ui.main.MainActivity
import ui.tabs.mediacapture.streams.ContentCaptureFragment
import ui.util.CapshotToast
import ui.util.StyleDefs
import ui.util.configs.BackStackEntryData
import ui.util.configs.ToolTipConfig
import ui.util.configs.ToolTipStyle
import ui.widgets.fragment.StandaloneFullscreenFragment
import ui.widgets.views.ContentDisplayView
import ui.widgets.views.ContentView

import util.AVUtils
import util.ErrorLog
import util.FileManager
import util.MemoryManager
import util.Utils
import util.av.AvPipeline
import util.setIntegerStateStyle
import util.exts.handleBaseUI
import util.exts.getContentTypeFromFileExt
import util.exts.getDrawableCompat
import util.exts.px
import util.exts.string
import util.exts.getContentIntentFromBundle
import util.exts.getContentIdFromBundle
import util.exts.isValid

/**
 * Most members dereference binding and editingController with !!, so they may only be used after
 * onCreateView has found the content and created the controller.
 */
class ContentEditingFragment: StandaloneFullscreenFragment(), LifecycleOwner {

    lateinit var binding: ContentEditingBinding
    /**
     * Stays null when no content is found; onCreateView then returns early and registers no
     * observers.
     */
    var editingController: EditingController? = null
    /**
     * Becomes non-null in addUnedited, either as the uploaded URL or, for a chat intent whose
     * upload failed, as the local file path. Non-null means the original can be shown without
     * uploading again.
     */
    var unEditedGetUrl: String? = null
    /**
     * Tool fragment last added by setOverlayFragment. A non-null value tells removeOverlayFragment
     * that there is a back stack entry to pop.
     */
    private var overlayFragment: Fragment? = null
    /**
     * Set while an upload started by uploadUnedited is in flight, so repeated calls don't start a
     * second upload. Both upload callbacks clear it again.
     */
    var handledUneditedUpload = false
    /**
     * Callbacks for the pending upload. Each call to uploadUnedited overwrites them, so the single
     * completion notifies whichever caller stored them last.
     */
    private var uploadUneditedSuccess: (()->Unit)? = null
    private var uploadUneditedFailure: (()->Unit)? = null

    /**
     * Fixed ids passed to setIntegerStateStyle together with the current tool value to pick each
     * button's style.
     */
    enum class BtnIds(val value: Int){
        MemeToolBtn(-13),
        CloseBtn(-7),
        VoiceOverBtn(-14),
        StickersBtn(-11),
        DrawingBtn(-12),
        TextEditBtn(-60)
    }

    /**
     * Builds the controller and then wires every observer and click listener. Registration happens
     * once per view, with viewLifecycleOwner scoping the LiveData observers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_editing, container, false)
        binding.lifecycleOwner = this


        val content = getContentFromBundle()
        // Without content the bare layout is returned with no controller, so every later handler
        // that needs one is never attached.
        if(content == null){
            CapshotToast.show(context, "Content is null")
            return binding.root
        }

        val contentIntent = getContentIntent()

        // The snap centre is half the height of a 9:16 frame at full screen width. For example, a
        // width of 1080 gives 1080 / 0.5625 = 1920, so the centre is 960.
        val screenWidth = Utils.getDeviceScreenWidth()
        val ratio = 9f / 16f
        val height = screenWidth / ratio
        val snappingDifferentialPx = px(10f)

        val snappingConfig = EditingController.SnappingConfig(snappingDifferentialPx, height / 2)
        editingController = EditingController(content, snappingConfig)

        handleBaseUI(editingController!!)

        binding.editingController = editingController

        // Forwards this fragment's lifecycle events to the content view. The cast throws if that
        // view is not a LifecycleObserver.
        lifecycle.addObserver(binding.contentViewView as LifecycleObserver)



        // Only forgets the overlay reference and does not pop, so the next removeOverlayFragment
        // will not pop an entry for it.
        editingController?.onPreTransitionToTransform?.observe(viewLifecycleOwner, Observer {
            if(it == true) {
                overlayFragment = null
            }
        })

        // Each tool change replaces the overlay tool fragment through handleToolChange.
        editingController?.currentToolType?.observe(viewLifecycleOwner, Observer { type->
            handleToolChange(type)
        })

        MemoryManager.clearMemoryForEditing(context!!.applicationContext)

        editingController?.saveToPhoneClicked?.observe(viewLifecycleOwner, CaptureModeObserver(this, content))

        // True shows the centre play/pause button and hides the drawing and free-transform layers.
        // False does the reverse, and null leaves everything unchanged.
        editingController?.showOnlyContent?.observe(viewLifecycleOwner, Observer {
            if(it != null) {
                if (it == true) {
                    binding.centerPlayPause.visibility = View.VISIBLE
                } else {
                    binding.centerPlayPause.visibility = View.GONE
                }

                val visibility = if (it == true) View.GONE else View.VISIBLE
                binding.drawingViewView.visibility = visibility
                binding.freeTransformViewView.visibility = visibility
            }
        })

        // Uses the intent read at creation, which is PostCreateContent when the arguments carry
        // none.
        editingController?.sendClicked?.observe(viewLifecycleOwner, ContentIntentObserver(this, contentIntent))

        binding.originalBtn.setOnClickListener{
            // With no stored URL, the upload path runs first and the download starts only if a URL
            // was stored by the time success runs. Otherwise the stored URL is downloaded
            // directly.
            if(unEditedGetUrl == null){
                handleUploadUnedited(getContentIntent(), success={
                    unEditedGetUrl?.also{
                        showUnedtedFromS3(it)
                    }
                }, failure = {
                    CapshotToast.show(context, "Could not show original content")
                })
            }else{
                showUnedtedFromS3(unEditedGetUrl!!)
            }
        }



        // Restyles every control for the new tool value. The layout button appears only for
        // non-video content while the Transform tool is active.
        editingController?.currentToolType?.observe(viewLifecycleOwner, Observer { currentToolType->
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, BtnIds.CloseBtn.value, binding.editingCloseBtn, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -8, binding.colorSlider, context!!)

            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -9, binding.editingNeg9, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -10, binding.editingNeg10, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -20, binding.editingNeg20, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -30, binding.editingNeg30, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -40, binding.editingNeg40, context!!)

            setIntegerStateStyle(StyleDefs.Editing, currentToolType, BtnIds.MemeToolBtn.value, binding.memeToolBtn, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, BtnIds.VoiceOverBtn.value, binding.voiceOverBtn, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, BtnIds.StickersBtn.value, binding.stickersBtn, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, BtnIds.DrawingBtn.value, binding.drawingBtn, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, BtnIds.TextEditBtn.value, binding.textEditBtn, context!!)




            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -50, binding.editingNeg50, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -51, binding.editingNeg51, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -72, binding.editingNeg72, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -80, binding.editingNeg80, context!!)
            setIntegerStateStyle(StyleDefs.Editing, currentToolType, -80, binding.editingNeg800, context!!)



            // Video content never shows the layout button, whatever tool is active.
            if (editingController!!.content.type == ContentType.Video.value){
                binding.layoutBtn.visibility = View.GONE
            }else {
                if (currentToolType == ToolType.Transform.value) {
                    binding.layoutBtn.visibility = View.VISIBLE
                } else {
                    binding.layoutBtn.visibility = View.GONE
                }
            }
        })

        // Posted to the root view, so the unedited upload starts only after onCreateView has
        // returned and the view is attached.
        binding.root.post{
            handleUploadUnedited(contentIntent)
        }


        //Animates the subtitles to be visible based on the playback progress
        editingController!!.playbackValueAnimation.addUpdateListener { animation ->
            val percentageValue = animation.animatedValue as Float
            // Shows each subtitle only while the playback fraction lies within its inclusive
            // [startTime, endTime]. For example, with 0.2 to 0.5, the values 0.2 and 0.5 show it
            // and 0.51 hides it. Every subtitle must have a transform item with its id, or the !!
            // throws.
            for(subtitle in editingController!!.subtitlesList.values) {
                var currentTextTransformItem = binding.subtitlesParentViewView.freeTransformTool!!.getById(subtitle.editingTransformId)!!
                val currentTextItemView = currentTextTransformItem.view!!
                if(percentageValue >= subtitle.startTime && percentageValue <= subtitle.endTime){
                    currentTextItemView.visibility = View.VISIBLE
                }else{
                    currentTextItemView.visibility = View.GONE
                }
            }
        }

        // Both colour sources tint the drawable of the image currently being edited. With no image
        // being edited, a new colour is ignored. The cast requires that value to be an
        // ImageTransformable.
        editingController?.colorMutable?.observe(viewLifecycleOwner, Observer { newColor->
            if(newColor != null) {
                if (editingController?.editCurrentDrawableEI?.value != null) {
                    val imageTransform = editingController?.editCurrentDrawableEI?.value as ImageTransformable
                    DrawableCompat.setTint(imageTransform.getImageView().drawable, newColor)
                }
            }
        })

        editingController?.colorPalleteMutable?.observe(viewLifecycleOwner, Observer { newColor->
            if(newColor != null) {
                if (editingController?.editCurrentDrawableEI?.value != null) {
                    val imageTransform =  editingController?.editCurrentDrawableEI?.value as ImageTransformable
                    DrawableCompat.setTint(imageTransform.getImageView().drawable, newColor)
                }
            }
        })

        // Runs only when a text style config was produced. The main transform tool is used if it
        // is editing; otherwise the subtitle tool is used.
        editingController!!.onEditText.observe(viewLifecycleOwner, Observer {
            if(editingController?.textStyleConfig != null) {
                val currentTransformFragment =
                    if (binding.freeTransformViewView.freeTransformTool != null && binding.freeTransformViewView.freeTransformTool!!.isEditing)
                        binding.freeTransformViewView.freeTransformTool!!
                    else
                        binding.subtitlesParentViewView.freeTransformTool!!

                // Editing an existing item: valid text restyles it, while emptied text removes it
                // only if it is SIMPLE. The edit is then released. With no edit in progress, valid
                // text is added as a new item.
                if (currentTransformFragment.isEditing) {
                    //Now update text view with new style
                    val currentTextTransformItem = editingController!!.currentTextTransformItem!!
                    currentTextTransformItem.view?.also{
                        it.visibility = View.VISIBLE
                    }
                    if (editingController?.textStyleConfig != null) {
                        if (editingController?.textStyleConfig?.text?.isValid() == true) {
                            //Apply the changes from the textStyle and update the view
                            currentTextTransformItem.updateFromConfig(editingController!!.textStyleConfig!!, true)
                        }else {
                            if(currentTextTransformItem.type == TextTransformable.Type.SIMPLE)
                                currentTransformFragment.removeCurrent()
                        }
                        currentTransformFragment.releaseEdit()
                    }
                } else {
                    if (editingController?.textStyleConfig?.text?.isValid() == true) {
                        editingController!!.addText(editingController!!.textStyleConfig)
                    }
                }
                // Clearing the config makes a later onEditText emission with no new config do
                // nothing.
                editingController!!.textStyleConfig = null
            }
        })

        (activity as CoreActivity?)?.preBackPressed?.observe(viewLifecycleOwner, Observer{
            if(it == true){
                // While a blocking task runs, back cancels it and is consumed. Otherwise, outside
                // free drawing, back tears down editing and falls through to normal back handling.
                if((activity as MainActivity).getCurrentBlockingTask() != null){
                    cancelBlockingTasks()
                    (activity as CoreActivity).setBackPressHandled()
                }else if(editingController?.currentToolType?.value != ToolType.FreeDrawing.value){
                    destroyEditing()
                }
            }
        })

        (activity as CoreActivity?)?.preBackPressed?.observe(viewLifecycleOwner, Observer{
            // This second back handler covers free drawing: it resets the tool UI and consumes the
            // press. The first handler skips destroyEditing in that mode, but if a blocking task
            // is running both handlers act on the same press.
            if(it == true){
                if(editingController?.currentToolType?.value == ToolType.FreeDrawing.value){
                    editingController?.resetUi()
                    (activity as CoreActivity?)?.setBackPressHandled()
                }
            }
        })

        // Tool buttons only set the controller's tool. The currentToolType observers then swap the
        // overlay and restyle the buttons.
        binding.memeToolBtn.setOnClickListener{
            editingController!!.setCurrentTool(ToolType.MemeSelection)
        }

        binding.layoutBtn.setOnClickListener{
            editingController!!.setCurrentTool(ToolType.Layout)
        }

        binding.voiceOverBtn.setOnClickListener{
            editingController!!.setCurrentTool(ToolType.VoiceOver)
        }

        binding.stickersBtn.setOnClickListener{
            editingController!!.setCurrentTool(ToolType.StickerSelection)
        }

        binding.drawingBtn.setOnClickListener{
            editingController!!.setCurrentTool(ToolType.FreeDrawing)
        }

        binding.textEditBtn.setOnClickListener{
            // With no active tool, a text item is added at once with a null config. Otherwise the
            // TextEdit tool opens TextEditFragment.
            val currentToolType = editingController?.currentToolType?.value
            if (currentToolType == null) {
                editingController!!.addText(null)
            }else {
                editingController!!.setCurrentTool(ToolType.TextEdit)
            }
        }


        binding.me = UserDao.findMe()


        binding.editingCloseBtn.setOnClickListener{
            // Tears down first and then pops this screen's own back stack entry.
            destroyEditing()
            activity?.supportFragmentManager?.popBackStack()
        }


        val newContentExtra = getContentExtra()

        // The original button is only offered for remixes, and for chat replies only when the unedited source is known
        if ((newContentExtra?.chatMessageServerId == null && contentIntent.isRemixType)
            || (contentIntent.isRemixType && newContentExtra?.chatMessageServerId != null
                    && ChatMessageDao.findUneditedFromResponseMessage(newContentExtra.chatMessageServerId!!) != null)){
            binding.originalBtn.visibility = View.VISIBLE

            // The tooltip config is set only when useTutorialShown returns false for this place.
            if (!TutorialDao.useTutorialShown(TutorialPlaces.UneditedBtn)) {
                binding.uneditedToolTipConfig = ToolTipConfig(context?.getString(R.string.tap_to_clear_any_edits) ?: "Tap to clear any edits",
                    style = ToolTipStyle.White)
            }
        }else{
            binding.originalBtn.visibility = View.GONE
        }

        if(editingController?.content?.type == ContentType.Video.value){
            if(!TutorialDao.useTutorialShown(TutorialPlaces.SubtitleTip1)) {
                (activity as MainActivity?)?.showPopUpDialog(context?.getString(R.string.in_videos_you_can_add_text) ?: "In videos you can add text and convert them to subtitles. Try it!")
            }
        }

        if(!TutorialDao.useTutorialShown(TutorialPlaces.EditingTools)) {
            EditingToolsTutorialFragment().show(childFragmentManager, null)
        }

        // Only non-remix intents report a change, of type Irrelevant, as soon as the screen opens.
        if(!contentIntent.isRemixType) {
            editingController?.notifyChangesMade(EditingController.ChangeType.Irrelevant)
        }


        // Template and layout changes re-render together. A new template is applied with the
        // current layout. A new layout is applied with the current template if there is one, and
        // otherwise on its own.
        editingController?.currentMemeTemplate?.observe(viewLifecycleOwner, Observer { memeTemplate->
            val layoutConfig = editingController?.currentLayoutSelected?.value
            ContentView.setMemeTemplate(binding.contentViewView, binding.contentViewView as ContentDisplayView,
                memeTemplate, layoutConfig, editingController!!.content)
        })

        editingController?.currentLayoutSelected?.observe(viewLifecycleOwner, Observer { layoutConfig->
            val memeTemplate = editingController?.currentMemeTemplate?.value
            if(memeTemplate != null) {
                ContentView.setMemeTemplate(binding.contentViewView, binding.contentViewView as ContentDisplayView, memeTemplate,
                    layoutConfig, editingController!!.content)
            }else{
                ContentView.setLayout(binding.contentViewView, binding.contentViewView as ContentDisplayView, layoutConfig,
                    editingController!!.content)
            }
        })

        // Any non-null value stops the loading animation.
        editingController?.mainContentLoaded?.observe(viewLifecycleOwner, Observer{
            if(it != null){
                binding.loadingView.cancelAnimation()
            }
        })


        return binding.root
    }

    /**
     * Stops the controller and resumes Glide requests. It then removes the recorded unedited
     * upload and cancels the current upload and blocking tasks before clearing files. For chat
     * intents whose unedited URL is an existing local file, such as the fallback stored after a
     * failed chat upload, the captured files are kept.
     */
    private fun destroyEditing(){
        Log.e("\uD83D\uDD35", "destroyEditing")
        editingController?.onDestroy()
        Log.e("\uD83D\uDD35", "destroyEditing editingController?.onDestroy()")
        GlideApp.with(activity!!.applicationContext).resumeRequests()
        Log.e("\uD83D\uDD35", "destroyEditing resumeRequests")

        if(unEditedGetUrl != null) {
            CapshotContentService.deleteS3Content(unEditedGetUrl!!)
            Log.e("\uD83D\uDD35", "destroyEditing deleteS3Content")
        }

        (activity as MainActivity).cancelCurrentUpload()
        Log.e("\uD83D\uDD35", "destroyEditing cancelCurrentUpload")

        cancelBlockingTasks()
        Log.e("\uD83D\uDD35", "destroyEditing cancelBlockingTasks")

        val uneditedUrl = editingController!!.content.jsonExtra?.let{ MoshiInstance.getFromJson(ContentExtra::class.java, it)}?.uneditedUrl
        if(getContentIntent().isForChat() && uneditedUrl != null && File(uneditedUrl).exists()) {
            FileManager.clearAfterEditingExceptCaptured()
            Log.e("\uD83D\uDD35", "destroyEditing clearAfterEditingExceptCaptured")
        }else{
            FileManager.clearAfterEditing()
            Log.e("\uD83D\uDD35", "destroyEditing clearAfterEditing")
        }
    }

    /**
     * Downloads the original and swaps it in as new content. The type comes from the file
     * extension, render params are Normal, and jsonExtra is kept. The view is then reloaded and
     * the toggle switches to the edited label and icon. Results that arrive after the fragment is
     * detached are ignored, and errors only show a toast.
     */
    internal fun showUnedtedFromS3(uneditedUrl: String){
        S3Service.download(uneditedUrl, object: io.reactivex.Observer<File>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(getUrl: File) {
                if (isAdded && context != null) {
                    AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.Unedited)

                    val eitherEnum = getUrl.getContentTypeFromFileExt()
                    editingController?.setNewContent(Content(getUrl.absolutePath, eitherEnum.value, RenderParams.Normal.value,
                        editingController?.content?.jsonExtra))

                    binding.contentViewView.reload()
                    binding.originalToggleText.text = string(R.string.edited)

                    binding.uneditedIcon.setImageDrawable(context?.getDrawableCompat(R.drawable.ic_edited_white_32))
                }
            }

            override fun onError(e: Throwable) {
                CapshotToast.show(context, "Could not download original content")
            }
        })
    }

    /**
     * Each send path hands an action object, with the current content uri, to MainActivity as a
     * Preparing blocking task; the action does the actual work.
     */
    internal fun handleSendChatMessage(){
        (activity as MainActivity).setCurrentBlockingTask(CapshotPostBlockingTask.Preparing,
            editingController!!.content.uri, SendChatMessageAction(this))
    }

    internal fun handlePostCreateContent(){
        (activity as MainActivity).setCurrentBlockingTask(CapshotPostBlockingTask.Preparing,
            editingController!!.content.uri, PostCreateContentAction(this))
    }

    internal fun getContentIntent(): ContentIntent {
        // Defaults to PostCreateContent when the arguments carry no intent.
        return getContentIntentFromBundle() ?: ContentIntent.PostCreateContent
    }

    /**
     * Unlike the other paths, this one passes the intent to the action and tolerates a null or
     * non-MainActivity host.
     */
    internal fun handleDeckRemixReply(){
        (activity as MainActivity?)?.setCurrentBlockingTask(CapshotPostBlockingTask.Preparing,
            editingController!!.content.uri, DeckRemixReplyAction(this, getContentIntent()))
    }

    internal fun shareExternally(){
        // The watermark stays visible while the Preparing task is shown; the action removes it.
        addWatermark()
        (activity as MainActivity).setCurrentBlockingTask(CapshotPostBlockingTask.Preparing,
            editingController!!.content.uri, ShareExternallyAction(this))
    }

    internal fun handleSaveToGallery(content: Content, saveIntent: AVUtils.SaveIntent){
        // The watermark is shown before muxing so the saved render includes it.
        addWatermark()
        (activity as MainActivity).setCurrentBlockingTask(CapshotPostBlockingTask.Preparing,
            editingController!!.content.uri, SaveToGalleryAction(this, content, saveIntent))
    }

    /**
     * Called from cancelBlockingTasks and by the share action, so the watermark is hidden again
     * after an export or a cancel.
     */
    internal fun removeWatermark(){
        binding.watermark.visibility = View.GONE
    }

    private fun addWatermark(){
        binding.watermark.visibility = View.VISIBLE
        val currentUser = UserDao.findMe()
        if(currentUser != null) {
            val usernameStyled = "@" + currentUser.userName
            binding.watermarkUsername.text = usernameStyled
        }else{
            binding.watermarkUsername.text = ""
        }
    }

    /**
     * Cases are checked in order. Anonymous users fail. An existing URL succeeds at once.
     * Non-remix intents fetch the content file and upload it. Remix intents succeed without
     * uploading or setting a URL.
     */
    internal fun handleUploadUnedited(contentIntent: ContentIntent, success: (()->Unit)? = null, failure: (()->Unit)? = null){
        if(UserDao.isAnonymousUser()){
            failure?.invoke()
        } else if(unEditedGetUrl != null){
            success?.invoke()
        }else if(!contentIntent.isRemixType) {
            // The first callback assumes a non-null file. The second reports failure.
            binding.contentViewView?.getContentFile({ contentFile ->
                uploadUnedited(contentFile!!.absolutePath, success, failure)
            }, {
                failure?.invoke()
            })
        }else{
            success?.invoke()
        }
    }


    /**
     * On success the uploaded URL is recorded. On error, chat intents record the local path as the
     * unedited source and still report success, and other intents report failure.
     */
    private fun uploadUnedited(contentUri: String, success: (()->Unit)? = null, failure: (()->Unit)? = null){

        uploadUneditedSuccess = success
        uploadUneditedFailure = failure

        if(!handledUneditedUpload) {
            handledUneditedUpload = true
            (activity as MainActivity).uploadToS3(
                ContentType.fromInt(editingController!!.content.type)!!, contentUri,
                onSuccess = { getUrl: String ->

                    addUnedited(getUrl)
                    handledUneditedUpload = false
                    uploadUneditedSuccess?.invoke()

                    ErrorLog.e("\uD83D\uDD35", "Unedited Upload: Success")

                }, onError = {
                    if (getContentIntent().isForChat()) {
                        addUnedited(contentUri)
                        handledUneditedUpload = false
                        uploadUneditedSuccess?.invoke()
                    } else {
                        handledUneditedUpload = false
                        uploadUneditedFailure?.invoke()
                        ErrorLog.e("\uD83D\uDD35", "Unedited Upload: Failure")
                    }
                })

        }
    }

    /**
     * Keeps any existing extras and falls back to a fresh ContentExtra when none parse. The
     * updated JSON is written inside a Realm transaction because the content may be the object
     * loaded from Realm in getContentFromBundle.
     */
    private fun addUnedited(getUrl: String){
        unEditedGetUrl = getUrl
        val contentExtra = if (editingController!!.content.jsonExtra == null) {
            ContentExtra()
        } else {
            getContentExtra() ?: ContentExtra()
        }

        contentExtra.uneditedUrl = unEditedGetUrl

        val realm = Realm.getDefaultInstance()
        realm.executeTransactionSafe {
            editingController!!.content.jsonExtra = contentExtra.toString()
        }
        realm.close()
    }


    /**
     * Null when the content has no extra or Moshi returns nothing for it.
     */
    internal fun getContentExtra(): ContentExtra? {
        val contextExtra = editingController!!.content.jsonExtra?.let{
            MoshiInstance.getFromJson(ContentExtra::class.java, it)
        }

        return contextExtra
    }

    /**
     * After teardown, pops back to just below the capture screen when it sits three or two entries
     * from the top. Otherwise only one entry is popped. For example, with [A, Capture, Editing,
     * Overlay] the entry at index 1 is Capture, so it is popped inclusively. Entry names are
     * parsed as BackStackEntryData JSON; unnamed or unknown entries fall through.
     */
    internal fun goBack(){

        destroyEditing()

        val classContentFullscreen = ContentCaptureFragment::class.java.name
        var goBackThreeBack = false

        with(activity!!.supportFragmentManager) {
            if (backStackEntryCount > 3) {
                val backStackEntryBefore = getBackStackEntryAt(backStackEntryCount - 3)

                val backEntryDataBefore = backStackEntryBefore.name?.let {
                    MoshiInstance.getFromJson(BackStackEntryData::class.java, it)
                }
                val fragmentClassNameBefore = backEntryDataBefore?.fragmentName

                if (fragmentClassNameBefore == classContentFullscreen) {
                    goBackThreeBack = true
                    popBackStack(backStackEntryBefore.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }

            if (!goBackThreeBack && backStackEntryCount > 2) {
                val backStackEntryBefore = getBackStackEntryAt(backStackEntryCount - 2)

                val backEntryDataBefore = backStackEntryBefore.name?.let {
                    MoshiInstance.getFromJson(BackStackEntryData::class.java, it)
                }
                val fragmentClassNameBefore = backEntryDataBefore?.fragmentName


                if (fragmentClassNameBefore == classContentFullscreen) {
                    goBackThreeBack = true
                    popBackStack(backStackEntryBefore.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }

            if (!goBackThreeBack) {
                popBackStack()
            }
        }
    }

    /**
     * Playback is paused first so the render starts from a fixed position. The view transform and
     * current frame are passed only when the content was transformed, and the transform also needs
     * a surface texture view.
     */
    internal fun saveCurrentEditingStateToPhone(content: Content, saveIntent: AVUtils.SaveIntent, onMuxingDone: OnMuxingDone?){
        val muxingStartTime = System.currentTimeMillis()
        editingController!!.pause()

            val renderParams = RenderParams.fromInt(content.renderParams)!!
            AVUtils.handleSave(
                renderParams, saveIntent, binding.editingView, binding.editingView.contentView!!.imgView,
                    binding.editingView.getAllGifs(), editingController!!.playBackTime, editingController!!.audioBits.values.toList(), editingController!!.isVideoMuted() ?: false,
                    object: OnMediaSaved {

                        override fun failure() {
                            (activity as MainActivity?)?.setCurrentBlockingTask(null)
                            onMuxingDone?.failure()
                        }

                        override fun success(savedUri: String, contentType: ContentType) {
                            // Elapsed time in seconds, for example 2500 ms gives 2.5f.
                            val muxingTime =
                                (System.currentTimeMillis() - muxingStartTime) / 1000f
                            Log.e(
                                "\uD83D\uDD35",
                                "MUX Finished in: ${System.currentTimeMillis() - muxingStartTime}ms"
                            )
                            // The video is restored before the caller is notified.
                            binding.editingView.contentView!!.restoreVideoAfterMux()

                            onMuxingDone?.success(savedUri, contentType, muxingTime)
                        }
                    },
                    if (editingController!!.isContentTransformed() && binding.editingView.contentView?.surfaceTextureView != null) ViewTransform(
                    binding.editingView.contentView!!.surfaceTextureView!!
                ) else null,
                    if (editingController!!.isContentTransformed()) (binding.editingView.contentView?.currentContentFrame!!) else null,
                    editingController!!.getVideoFile(),
                    editingController!!.subtitlesList.values.toList(),
                    binding.subtitlesParentViewView
            )
    }

    override fun onStop() {
        Log.e("\uD83D\uDD35", "EDIT STOP")
        super.onStop()
    }

    override fun onDestroy() {
        Log.e("\uD83D\uDD35", "EDIT DESTROY")
        super.onDestroy()
    }

    override fun onPause() {
        Log.e("\uD83D\uDD35", "EDIT PAUSE")
        super.onPause()
        // The controller is paused after super and resumed after super in onResume.
        editingController?.onPause()
    }

    override fun onResume() {
        Log.e("\uD83D\uDD35", "EDIT RESUME")
        super.onResume()

        editingController?.onResume()

        FileManager.printInternal()
    }


    /**
     * Clears the blocking task, kills every job of the AV pipeline, and hides the watermark that
     * share or save may have added.
     */
    private fun cancelBlockingTasks(){

        (activity as MainActivity).setCurrentBlockingTask(null)
        Log.e("\uD83D\uDD35", "cancelBlockingTasks setCurrentBlockingTask null")
        AvPipeline.getInstance()!!.killAll()
        Log.e("\uD83D\uDD35", "cancelBlockingTasks killAll")

        removeWatermark()
        Log.e("\uD83D\uDD35", "cancelBlockingTasks removeWatermark")
    }

    private var currentToolType: Int? = -99

    /**
     * The previous overlay is always removed first. Only tools with a panel add a new one, so
     * values such as Transform, FreeDrawing or null leave no overlay.
     */
    private fun handleToolChange(toolTypeValue: Int?){
        currentToolType = toolTypeValue
        removeOverlayFragment()

        if(toolTypeValue == ToolType.TextEdit.value){
            setOverlayFragment(TextEditFragment())
        }else if(toolTypeValue == ToolType.StickerSelection.value){
            setOverlayFragment(StickerSelectionFragment())
        }else if(toolTypeValue == ToolType.MemeSelection.value){
            setOverlayFragment(MemeTemplateSelectionFragment())
        }else if(toolTypeValue == ToolType.Layout.value){
            setOverlayFragment(LayoutTemplateFragment())
        }else if(toolTypeValue == ToolType.VoiceOver.value){
            setOverlayFragment(VoiceOverFragment())
        }else if(toolTypeValue == ToolType.Subtitles.value){
            setOverlayFragment(SubtitleToolFragment())
        }
    }

    private fun removeOverlayFragment(){
        if(overlayFragment != null) {
            val activityT = activity!!

            // Pops the top entry of the activity's stack, which is expected to be the overlay
            // transaction added by setOverlayFragment.
            activityT.supportFragmentManager.popBackStack()
            overlayFragment = null
        }
    }

    private fun setOverlayFragment(fragment: Fragment){
        overlayFragment = fragment

        activity!!.supportFragmentManager.beginTransaction().apply {
            // Added to the back stack so that a pop, or a back press, removes the panel again.
            replace(R.id.editingOverlayFragment, overlayFragment!!).addToBackStack(null).commit()
        }
    }


    /**
     * Returns null and logs when the arguments have no content id; otherwise returns whatever
     * ContentDao.findById gives for the default Realm instance.
     */
    internal fun getContentFromBundle(): Content? {
        var contentT: Content? = null

        val contentId = getContentIdFromBundle()

        if (contentId != null) {
            val realm = Realm.getDefaultInstance()
            contentT = ContentDao.findById(realm, contentId)
        } else {
            ErrorLog.e("Error", "Content id not found from bundle")
        }

        return contentT
    }
}
