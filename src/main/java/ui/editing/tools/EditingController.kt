/*
 * An Android view model that keeps the editing screen's state in LiveData fields and turns user
 * actions into value changes that views observe. Those actions include tool picks, image taps,
 * templates, text, subtitles, drawing and audio. Most actions go through setCurrentTool to switch
 * the active tool and through notifyChangesMade to move a running edit counter. A
 * FreeTransformListener built in init reacts to gestures on transformable items: it selects shapes
 * or text for editing, raises transform and delete flags, and snaps dragged positions to a
 * screen-center X and a configured Y. Subtitle configs live in a map keyed by transform id, filled
 * by setSubtitle and trimmed when an item is deleted.
 */
package ui.editing.tools

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData

import data.dao.ImageDao
import data.model.content.Image
import data.source.ImageDataSourceType
import data.util.Content
import data.util.ContentType

import belvalia.capshot.databinding.EditingTextViewBinding

import io.realm.Realm

import java.io.File

import kotlin.math.abs

import ui.editing.model.SpeechBubbleStyle
import ui.editing.model.ToolType
import ui.editing.tools.drawing.DrawUiController
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.meme.model.MemeTemplate
import ui.editing.tools.meme.templates.MemeTemplateData
import ui.editing.tools.subtitles.SubtitleConfig
import ui.editing.tools.text.FreeTransformListener
import ui.editing.tools.text.FreeTransformListenerAdapter
import ui.editing.tools.text.model.AudioBitConfig
import ui.editing.tools.text.model.TextStyleConfig
import ui.editing.tools.utils.ImageTransformable
import ui.editing.tools.utils.TextTransformable
import ui.editing.tools.utils.Transformable
import ui.editing.tools.utils.gesture.ViewTransform
import ui.handlers.BitmapClickHandler
import ui.search.SearchController
import ui.util.ClickIntent

import util.ErrorLog
import util.Utils
import util.exts.lazyBind

/**
 * Every LiveData write here uses setValue, which Android requires to happen on the main thread, so
 * these methods must be called from UI code.
 */
class EditingController(
    var content: Content,
    val snappingConfig: SnappingConfig
) : PlaybackViewModel(), BitmapClickHandler, SearchController, DrawUiController {
    /**
     * Net count of edits: Additive adds one, Subtractive takes one away, Irrelevant overwrites it
     * with 5000, and an unset value counts as 0.
     */
    var changesMade = MutableLiveData<Int>()

    /**
     * Null until setContentViewDimens is called.
     */
    var contentViewWidth: Int? = null
    var contentViewHeight: Int? = null

    /**
     * Null means no meme template is applied, which isMemeTemplateApplied and setNewContent rely
     * on.
     */
    val currentMemeTemplate = MutableLiveData<MemeTemplateData?>()
    override var searchQueryMut = MutableLiveData<String>()

    override val isDrawingMutable = MutableLiveData<Boolean>()

    var drawingChangesMade = MutableLiveData<Boolean>()
    val colorMutable = MutableLiveData<Int>()
    val colorPalleteMutable = MutableLiveData<Int>()
    val isTransformingMutable = MutableLiveData<Boolean?>()
    val isDeletingMutable = MutableLiveData<Boolean?>()
    /**
     * Holds ToolType.value integers rather than ToolType instances, so comparisons elsewhere are
     * made against .value.
     */
    var currentToolType = MutableLiveData<Int?>()
    var textStyleConfig: TextStyleConfig? = null
    /**
     * Set when text is tapped and cleared on a tap that hits no item.
     */
    var currentTextTransformItem: TextTransformable? = null
    var onPreTransitionToTransform = MutableLiveData<Boolean?>()
    val onUndo = MutableLiveData<Boolean?>()
    val onDrawingStrokeWidthChange = MutableLiveData<Float?>()
    val onAddImage = MutableLiveData<Image>()
    val onDrawableAdded = MutableLiveData<Int?>()
    val saveToPhoneClicked = MutableLiveData<Boolean?>()
    val sendClicked = MutableLiveData<Boolean?>()

    var mainContentLoaded = MutableLiveData<File?>()

    /**
     * Non-null while a shape is selected for color editing; a second shape tap, a tap on empty
     * space or the start of a move clears it.
     */
    val editCurrentDrawableEI = MutableLiveData<Transformable?>()
    val onEditText = MutableLiveData<Boolean?>()
    var showOnlyContent = MutableLiveData<Boolean>()
    var currentLayoutSelected = MutableLiveData<LayoutTemplateConfig?>()
    var currentSubtitleTransformable = MutableLiveData<TextTransformable?>()
    /**
     * Keyed by the subtitle's editing transform id, so one text item has at most one entry.
     */
    val subtitlesList = HashMap<String, SubtitleConfig>()
    val onPromotedToSubtitle = MutableLiveData<String>()

    val onMoveSubtitleText = MutableLiveData<TextStyleConfig>()
    val onAddText = MutableLiveData<TextStyleConfig>()
    var freeTransformListener: FreeTransformListener

    val isSnappingHori = MutableLiveData<Boolean?>()
    val isSnappingVert = MutableLiveData<Boolean?>()

    /**
     * freeTransformListener has no initializer, so it must be assigned here; the tool is set to
     * Transform first so observers start from that tool.
     */
    init {
        showOnlyContent.value = false
        setCurrentTool(ToolType.Transform)
        // Horizontal snap target: the middle of the screen
        val horCenter = Utils.getDeviceScreenWidth() / 2F

        freeTransformListener = object : FreeTransformListenerAdapter() {
            // Removes any subtitle entry for this id, which does nothing if the item never was a
            // subtitle, and counts the deletion as a subtractive change.
            override fun onDelete(transformable: Transformable) {
                removeSubtitle(transformable.id)
                notifyChangesMade(ChangeType.Subtractive)
            }

            // Only text items on video content can become subtitles; on image content a long press
            // does nothing.
            override fun onLongPress(transformable: Transformable) {
                if(getVideoFile() != null && transformable is TextTransformable){
                    setTextStyleConfig(transformable)
                    showSubtitleTool(transformable)
                }
            }

            override fun onClickMiss(currentTransformable: Transformable?) {
                currentTextTransformItem = null
                if (editCurrentDrawableEI.value != null) editCurrentDrawableEI.value = null
            }

            // Works as a toggle: if any shape is already selected, this tap deselects it and
            // returns to Transform, even when a different shape was tapped.
            override fun onShapeClick(imageTransformItem: ImageTransformable) {
                if (editCurrentDrawableEI.value != null) {
                    editCurrentDrawableEI.value = null
                    setCurrentTool(ToolType.Transform)
                } else {
                    editCurrentDrawableEI
                    editCurrentDrawableEI.value = imageTransformItem
                    setCurrentTool(ToolType.ColorSelection)
                }
            }

            override fun onTextClick(textTransformItem: TextTransformable) {
                currentTextTransformItem = textTransformItem
                // The original text view is hidden while the text edit tool is shown; the !!
                // throws if the item has no view.
                currentTextTransformItem?.view!!.visibility = View.INVISIBLE
                setTextStyleConfig(textTransformItem)
                setCurrentTool(ToolType.TextEdit)
            }

            override fun onClick(transformable: Transformable) {}

            override fun afterMove(transformable: Transformable, deltaX: Float, deltaY: Float) {}
            // Lifting the finger clears all four gesture flags together so no snap or delete
            // indicator stays visible.
            override fun onUpDone() {
                isTransformingMutable.value = false
                isDeletingMutable.value = false
                isSnappingHori.value = false
                isSnappingVert.value = false
            }

            // Starting a move drops any shape color selection first; the transforming flag is
            // raised once per gesture, and the delete flag only for deletable items.
            override fun beforeMove(currentTransformingItem: Transformable?) {
                if (editCurrentDrawableEI.value != null) {
                    editCurrentDrawableEI.value = null
                    setCurrentTool(ToolType.Transform)
                }
                currentTransformingItem?.let {
                    if (isTransformingMutable.value == null || (isTransformingMutable.value != null && isTransformingMutable.value != true)) {
                        isTransformingMutable.value = true
                        if (currentTransformingItem.isDeletable)
                            isDeletingMutable.value = true
                    } else Unit
                }
            }

            // Snaps X to half the screen width. For example, with a 1080 px screen and
            // snappingDistance 20, horCenter is 540: dx 530 is 10 away, so 540 is returned and the
            // device vibrates only on the first snapped frame; dx 600 is returned unchanged and
            // the flag resets.
            override fun getFinalX(dx: Float): Float {
                val snappedX = if (abs(dx - horCenter) < snappingConfig.snappingDistance) {
                    if (isSnappingHori.value != true) {
                        vibrate()
                        isSnappingHori.value = true
                    }
                    horCenter
                } else {
                    isSnappingHori.value = false
                    dx
                }
                return snappedX
            }

            // Same rule as getFinalX, but against snappingConfig.centerVert instead of the screen
            // center.
            override fun getFinalY(dy: Float): Float {
                val snappedY =
                    if (abs(dy - snappingConfig.centerVert) < snappingConfig.snappingDistance) {
                        if (isSnappingVert.value != true) {
                            vibrate()
                            isSnappingVert.value = true
                        }
                        snappingConfig.centerVert
                    } else {
                        isSnappingVert.value = false
                        dy
                    }
                return snappedY
            }
        }
    }


    enum class ChangeType {
        Additive, Subtractive, Irrelevant
    }

    fun removeSubtitle(transformId: String) {
        subtitlesList.remove(transformId)
    }

    fun setTextStyleConfig(textTransformItem: TextTransformable) {
        textStyleConfig = createTextStyleConfig(textTransformItem)
    }

    private fun showSubtitleTool(transformable: TextTransformable) {
        currentSubtitleTransformable.value = transformable
        setCurrentTool(ToolType.Subtitles)
    }

    /**
     * The Realm instance is opened and closed by use around the usage-count update; the image is
     * then posted for the view to add, and the change counts as additive.
     */
    override fun onBitmapClick(
        bitmap: Bitmap?,
        drawable: Drawable?,
        image: Image,
        clickIntent: ClickIntent
    ) {
        setCurrentTool(ToolType.Transform)
        Realm.getDefaultInstance().use { realm ->
            ImageDao.incUsedCountAndPersistIfNeedTo(
                realm,
                image
            )
        }
        onAddImage.value = image
        notifyChangesMade(ChangeType.Additive)
    }

    fun undo() {
        // Setting true on every call still notifies observers, because setValue dispatches even
        // when the value is unchanged.
        onUndo.value = true
    }

    fun setCurrentTool(toolType: ToolType) {
        currentToolType.value = toolType.value
    }

    /**
     * Passing null removes the template and counts as a subtractive change, so apply-then-clear
     * nets the counter back to where it was.
     */
    fun applyMemeTemplate(data: MemeTemplateData?) {
        currentMemeTemplate.value = data
        setCurrentTool(ToolType.Transform)
        if (data != null)
            notifyChangesMade(ChangeType.Additive)
        else
            notifyChangesMade(ChangeType.Subtractive)
    }

    /**
     * Same counting as applyMemeTemplate: a config counts as additive, null as subtractive.
     */
    fun applyLayout(config: LayoutTemplateConfig?) {
        currentLayoutSelected.value = config
        setCurrentTool(ToolType.Transform)
        if (config != null)
            notifyChangesMade(ChangeType.Additive)
        else
            notifyChangesMade(ChangeType.Subtractive)
    }

    /**
     * Unlike the other add actions, this does not touch the change counter.
     */
    fun addDrawable(drawable: Int) {
        onDrawableAdded.value = drawable
        setCurrentTool(ToolType.Transform)
    }

    fun saveToPhone() {
        saveToPhoneClicked.value = true
    }

    fun handleSend() {
        sendClicked.value = true
    }

    override fun searchTextChanged(searchQuery: CharSequence) {
        searchQueryMut.value = searchQuery.toString()
    }

    fun showOnlyContent(show: Boolean) {
        showOnlyContent.value = show
    }

    /**
     * True only when the selected item is an ImageTransformable whose image comes from the
     * Drawable source type.
     */
    fun isEditingAShape(): Boolean {
        if (editCurrentDrawableEI.value is ImageTransformable) {
            if ((editCurrentDrawableEI.value as ImageTransformable).image != null) {
                val image: Image? = (editCurrentDrawableEI.value as ImageTransformable).image
                if (image != null && image.sourceType == ImageDataSourceType.Drawable.value) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only the BlackFramed and TwitterPost meme templates count as transforming the content; every
     * other template, or none, returns false.
     */
    fun isContentTransformed(): Boolean {
        if (currentMemeTemplate.value?.template == MemeTemplate.BlackFramed || currentMemeTemplate.value?.template == MemeTemplate.TwitterPost)
            return true
        return false
    }

    /**
     * Any applied template or layout is cleared for the new content, and each clearing also lowers
     * the change counter by one.
     */
    fun setNewContent(content: Content) {
        Log.d(
            "🔵",
            "Setting new content: ${content.uri} of type: ${
                ContentType.fromInt(
                    content.type
                )
            }"
        )
        this.content = content
        if (isMemeTemplateApplied())
            applyMemeTemplate(null)
        if (isLayoutTemplateApplied())
            applyLayout(null)
        setCurrentTool(ToolType.Transform)
    }

    private fun isLayoutTemplateApplied(): Boolean {
        return currentLayoutSelected.value != null
    }

    private fun isMemeTemplateApplied(): Boolean {
        return currentMemeTemplate.value != null
    }

    fun setContentViewDimens(width: Int, height: Int) {
        contentViewWidth = width
        contentViewHeight = height
    }

    /**
     * An existing entry with the same transform id is replaced; observers are told which id was
     * promoted.
     */
    fun setSubtitle(subtitleConfig: SubtitleConfig) {
        subtitlesList[subtitleConfig.editingTransformId] = subtitleConfig
        onPromotedToSubtitle.value = subtitleConfig.editingTransformId
        setCurrentTool(ToolType.Transform)
    }

    /**
     * Non-null only for video content; the long-press subtitle path uses this as its video check.
     */
    fun getVideoFile(): File? {
        return if (content.type == ContentType.Video.value)
            File(content.uri)
        else null
    }

    fun moveSubtitleText(textTransformable: TextTransformable) {
        onMoveSubtitleText.value = createTextStyleConfig(textTransformable)
    }

    fun addText(textStyleConfig: TextStyleConfig?) {
        onAddText.value = textStyleConfig
        notifyChangesMade(ChangeType.Additive)
    }

    /**
     * Example: from unset, Additive gives 1, then Subtractive gives 0; Irrelevant jumps straight
     * to 5000 whatever came before.
     */
    internal fun notifyChangesMade(changeType: ChangeType) {
        changesMade.value = when (changeType) {
            ChangeType.Additive -> (changesMade.value ?: 0) + 1
            ChangeType.Subtractive -> (changesMade.value ?: 0) - 1
            ChangeType.Irrelevant -> 5000
        }
        ErrorLog.e("🔵", "changesMade: ${changesMade.value}")
    }

    /**
     * Does nothing if Transform is already active; otherwise it clears shape selection and posts
     * onPreTransitionToTransform before the tool change, so observers see the pre-transition
     * signal first.
     */
    fun resetUi() {
        if (currentToolType.value == null || currentToolType.value != ToolType.Transform.value) {
            if (editCurrentDrawableEI.value != null) {
                editCurrentDrawableEI.value = null
            }
            onPreTransitionToTransform.value = true
            currentToolType.value = ToolType.Transform.value
        } else return
    }

    /**
     * Only true counts as a change; setting false leaves the counter as it is.
     */
    override fun setDrawingChangesMadeValue(value: Boolean) {
        drawingChangesMade.value = value
        if (value)
            notifyChangesMade(ChangeType.Additive)
    }

    override fun getDrawingChangesMadeValue(): Boolean? {
        return drawingChangesMade.value
    }

    /**
     * The change is counted before the base class handles the audio.
     */
    override fun setMainAudio(audioUri: String) {
        notifyChangesMade(ChangeType.Additive)
        super.setMainAudio(audioUri)
    }

    /**
     * Same order as setMainAudio: count first, then delegate.
     */
    override fun setAudioBit(audioBitConfig: AudioBitConfig) {
        notifyChangesMade(ChangeType.Additive)
        super.setAudioBit(audioBitConfig)
    }

    /**
     * snappingDistance is compared with the same position values passed to getFinalX and
     * getFinalY; centerVert is the Y those positions snap to.
     */
    data class SnappingConfig(val snappingDistance: Int, val centerVert: Float)

    companion object {
        /**
         * Throws through !! if the item has no textView or view; a true isSpeechBubble on the
         * binding maps to LowerRight, while false or null maps to None.
         */
        fun createTextStyleConfig(textTransformItem: TextTransformable): TextStyleConfig {
            val editedTextView = textTransformItem.textView!!
            val bindedView = (textTransformItem.view!!.lazyBind() as EditingTextViewBinding)
            return TextStyleConfig(
                textView = editedTextView,
                speechBubbleStyle = if (bindedView.isSpeechBubble == true) SpeechBubbleStyle.LowerRight else SpeechBubbleStyle.None,
                viewTransform = ViewTransform(textTransformItem.view!!),
                transformId = textTransformItem.id
            )
        }
    }
}
