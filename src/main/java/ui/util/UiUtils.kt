/*
 * Provides stateless Android view helpers for keyboard control, user-list rows, follow buttons,
 * relative time labels, duration and count formatting, bottom-sheet expansion, clipboard copy and
 * a strip of video thumbnails. Most helpers are independent and touch only the views and values
 * passed in. setUserListItemUi hands this object to the follow-toggle binding as utils, so that
 * layout's expressions can reach getRelationActionString. addVideoFrames is the one multi-step
 * flow. It measures the container after layout, deletes earlier temp_videotrim files, has
 * AvPipeline extract new frames, and adds one ImageView per extracted file before calling onDone.
 */
package ui.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import api.Glide.GlideApp

import data.dao.UserDao
import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.User
import data.model.user.utils.UserRelationType

import belvalia.capshot.R
import belvalia.capshot.databinding.EditingTextViewBinding
import belvalia.capshot.databinding.FollowUnfollowToggleBinding

import java.io.File
import java.util.Calendar

import ui.editing.model.SpeechBubbleStyle
import ui.editing.tools.text.model.TextStyleConfig
import ui.handlers.UserClickHandler

import util.ContentUtils
import util.ErrorLog
import util.FileManager
import util.Utils
import util.addInFile
import util.appendArgs
import util.av.AvPipeline
import util.av.FFmpegExecuteResponseHandler
import util.exts.capitaliseFirstLetter
import util.exts.getActivity
import util.exts.setTextColorNullSafe
import util.loadProfileImage

object UiUtils {
    fun showKeyboard(view: View?){
        // Gets the input method service through the view's activity. If the view is null or has no
        // activity, imm is null and the request does nothing.
        val imm: InputMethodManager? = view?.getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides by window token rather than by view, so any view in the same window can close a
     * keyboard that another field opened.
     */
    fun hideKeyboard(view: View){
        val imm: InputMethodManager? = view.getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Logs the view's global visible rectangle, its top offset, its measured height and its screen
     * and window origins under fixed tags, then separator lines.
     */
    fun debugCoords(view: View){
        val rect = Rect()
        val screenLocation = IntArray(2)
        val windowLocation = IntArray(2)
        view.getGlobalVisibleRect(rect)
        view.getLocationOnScreen(screenLocation)
        view.getLocationInWindow(windowLocation)
        Log.d("WIDTH        :",rect.width().toString())
        Log.d("HEIGHT       :",rect.height().toString())
        Log.d("left         :",rect.left.toString())
        Log.d("right        :",rect.right.toString())
        Log.d("top          :",rect.top.toString())
        Log.d("bottom       :",rect.bottom.toString())

        Log.d("HeightHeight :",view.top.toString())
        Log.d("MeasHeight   :",view.measuredHeight.toString())
        Log.d("X - Screen   :",screenLocation[0].toString())
        Log.d("Y - Screen   :",screenLocation[1].toString())
        Log.d("X - Win      :",windowLocation[0].toString())
        Log.d("Y - Win      :",windowLocation[1].toString())
        Log.d("","------------------------------------")
        Log.d("","------------------------------------")
        Log.d("","------------------------------------")



    }

    fun updateFollowUi(relation: UserRelationType, followUi:View) =
        when(relation) {
            else -> {

            }
        }

    /**
     * Maps the current relation to the label of the action a tap would perform. With a null
     * context the literal after the elvis is returned instead, and a null relationType falls to
     * else and yields Follow.
     */
    fun getRelationActionString(context: Context?,relationType: UserRelationType?): String{
        return  when(relationType){
            UserRelationType.MeIsFollowingThis -> context?.getString(R.string.unfollow) ?: "Unfollow"
            UserRelationType.Bidirectional -> context?.getString(R.string.unfollow) ?: "Unfollow"
            UserRelationType.MeHasSentFollowToThis -> context?.getString(R.string.cancel) ?: "Cancel"
            UserRelationType.ThisHasSentFollowToMe -> context?.getString(R.string.accept) ?: "Accept"
            UserRelationType.ThisIsFollowingMe -> context?.getString(R.string.follow_back) ?: "Follow Back"
            UserRelationType.Blocked -> context?.getString(R.string.cancel) ?: "--"
            UserRelationType.NoRelation -> context?.getString(R.string.follow) ?: "Follow"
            UserRelationType.Invalid -> context?.getString(R.string.follow) ?: "Follow"
            else -> context?.getString(R.string.follow) ?: "Follow"
        }
    }

    fun setSignupFollowUi(userView:View,isFollow:Boolean,isFollowText:String,unfollowText:String){
        val followText: TextView = userView.findViewById<TextView>(R.id.followText)!!
        // Rows without a followWrapper, such as invite rows, fall back to inviteWrapper; the
        // double-bang throws if neither id exists.
        val followContainer: View = userView.findViewById<View>(R.id.followWrapper) ?: userView.findViewById<View>(R.id.inviteWrapper)!!
        val plusImage : View? = userView.findViewById(R.id.plusImage)

        // true gives white text on a blue circle with the plus icon shown; false gives black text
        // on a white bordered circle with the plus icon removed from layout.
        if(isFollow){
            followText.text = isFollowText
            followText.setTextColorNullSafe(ContextCompat.getColor(userView.context, R.color.white))

            followContainer.background =         ContextCompat.getDrawable(userView.context,R.drawable.blue_circle)
            plusImage?.visibility = View.VISIBLE
        } else{
            followText.text = unfollowText
            followText.setTextColorNullSafe(ContextCompat.getColor(userView.context, R.color.black));

            followContainer.background =         ContextCompat.getDrawable(userView.context,R.drawable.white_circle_with_greye5_border)
            plusImage?.visibility = View.GONE
        }
    }

    fun setUserListItemUi(view:View, user:User,styleType: UserListItemUiType?,container:ViewGroup, clickHandler: UserClickHandler?= null,onUiSetCallback:((view:View,user:User) -> Unit)? = null ) {
        // Stores the user id on the row so the user can be identified from the view alone.
        view.tag  = user.userId;

        val imgv = view.findViewById<ImageView>(R.id.image)!!
        loadProfileImage(imgv,user.profileImage?.previewUrl)
        // Picks the first case that applies: a non-empty userName, then "phone/email" when both
        // exist, then phone alone, otherwise email.
        val userName = when {
            user.userName.length > 0 -> user.userName
            user.phone != null && user.email != null -> {
                "${user.phone}/${user.email}"
            }
            user.phone != null -> user.phone.toString()
            else -> user.email.toString()
        }
        // For InviteContacts the two text fields swap, so the full name takes the primary slot and
        // the derived identifier goes below it.
        view.findViewById<TextView>(R.id.userName)!!.text = if(styleType != UserListItemUiType.InviteContacts) userName else user.fullName

        view.findViewById<TextView>(R.id.userFullname)!!.text = if(styleType != UserListItemUiType.InviteContacts)  user.fullName else userName

        // The current user's own row gets no action control; only rows for other users reveal one.
        if(!UserDao.isMe(user.userId)){
            when(styleType){
                UserListItemUiType.InviteContacts -> {
                    val button = view.findViewById<View>(R.id.inviteWrapper)!!
                    button.visibility = View.VISIBLE

                    button.setOnClickListener {
                        clickHandler?.onActionClick(it,user)
                    }
                }
                UserListItemUiType.FollowOnly -> {
                    val followRoot = view.findViewById<View>(R.id.followWrapper)!!

                    followRoot.visibility = View.VISIBLE
                    // Binds the toggle layout and passes it the relation and this object, so the
                    // layout can compute its label through getRelationActionString.
                    val binding :FollowUnfollowToggleBinding = DataBindingUtil.bind(followRoot)!!
                    binding.relationType = UserRelationType.fromInt(user.relationTypeWithMe)
                    binding.utils = this

                    followRoot.setOnClickListener {
                        clickHandler?.onActionClick(it,user)
                    }
                }
                UserListItemUiType.Remove -> {
                    val removeView = view.findViewById<View>(R.id.remove_item)!!

                    removeView.visibility = View.VISIBLE
                    removeView.setOnClickListener {
                        clickHandler?.onActionClick(it,user)
                    }
                }
                UserListItemUiType.SelectToggle -> {
                    val selectionToggleView = view.findViewById<View>(R.id.selectToggleView)!!

                    selectionToggleView.visibility = View.VISIBLE
                    // Only binds the toggle view; no click listener is attached here.
                    DataBindingUtil.bind<ViewDataBinding>(selectionToggleView)

                }
                UserListItemUiType.MoreOnly -> {
                    val moreView = view.findViewById<View>(R.id.moreBtn)!!

                    moreView.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }


        // Runs after all the setup above, whatever the style and whether or not the user is the
        // current one, so callers can adjust anything set here.
        onUiSetCallback?.invoke(view,user)
    }


    /**
     * Formats relative to the current time, with a minute as the smallest unit and abbreviated
     * relative wording.
     */
    fun getTimeAgo(time: Long) : String {
        val cal = Calendar.getInstance()
        return DateUtils.getRelativeTimeSpanString(time, cal.timeInMillis,
            DateUtils.MINUTE_IN_MILLIS,  DateUtils.FORMAT_ABBREV_RELATIVE).toString()
    }

    fun getTimeAgoShort(time: Long,addSpace:Boolean = false): String = run {
        // Elapsed minutes as a float, truncated in each branch. For example, 90 minutes gives 1h
        // and 1500 minutes gives 1d, and addSpace renders them as "1 h" and "1 d".
        val min = (System.currentTimeMillis() - time) / 1000f / 60f
        when{
            min < 60-> "${min.toInt()}${if(addSpace) " " else ""}m"
            min < 60*24-> "${(min / 60f).toInt()}${if(addSpace) " " else ""}h"
            // A year is counted as 365 days, so 400 days falls through to else and gives 1y.
            min < 60*24*365-> "${(min / 60 / 24f).toInt()}${if(addSpace) " " else ""}d"
            else-> "${(min / 60 / 24 / 365f).toInt()}${if(addSpace) " " else ""}y"
        }

    }


    fun addVideoFrames(videoFile:String,framesContainer:ViewGroup,withFragment:Fragment,noOfFramesToAdd:Int=7,overrideFrameWidth:Int?=null,onDone : (() -> Unit)?= null) {

            // Divides by 1000 before computing the rate. A zero length adds nothing and returns
            // without calling onDone.
            val videoLength = ContentUtils.getVideoTime(File(videoFile)) / 1000f
            if(videoLength == 0f){
                ErrorLog.e("\ud83d\udd35","Video length is 0")
                return
            }
            framesContainer.post { // POST is REQUIRED, ELSE width = 0

                Log.d("\ud83d\udd35","no Of Frames To Add = $noOfFramesToAdd")
                // The default splits the container width evenly. For example, 700 px across 7
                // frames gives frames 100 px wide.
                val frameWidth =(overrideFrameWidth ?: framesContainer.width / noOfFramesToAdd)
                Log.d("\ud83d\udd35","video Length = $videoLength")
                // Spreads the requested frames over the clip: 7 frames over a 14-second clip gives
                // 0.5 fps, one frame every two seconds.
                val fpsForExtraction = (noOfFramesToAdd / videoLength)
                Log.d("\ud83d\udd35","fps For Extraction = $fpsForExtraction")

            val context: Context =
                withFragment.context!! // whenever used it shall have value

            // Clears frames left by earlier runs so that the listing in onSuccess sees only this
            // run's output.
            FileManager.getAllStartingWith("temp_videotrim").let { fileList ->
                fileList.forEach {
                    it.delete()
                }
                Log.d("\ud83c\udfa5", "Deleted ${fileList.size} temp files")
            }
            // With a finite non-zero length, the rate is zero only when noOfFramesToAdd is 0. In
            // that case a single Glide-decoded frame of the video is added and no extraction runs.
            if(fpsForExtraction == 0f) {
                val imgv = ImageView(context, null).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Disk and memory caching are both off, so each call decodes the image again.
                    GlideApp.with(withFragment)
                        .load(videoFile)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .override(frameWidth)
                        .into(this)
                }
                framesContainer?.addView(imgv)
                framesContainer?.post {
                    onDone?.invoke()
                }
            } else AvPipeline.getInstance()!!
                .execute(
                    arrayListOf<String>().addInFile(File(videoFile))
                        .appendArgs("-vf fps=$fpsForExtraction ${context.filesDir}/temp_videotrim%d.jpg")
                    .toTypedArray(),
                    object : FFmpegExecuteResponseHandler {
                        override fun onStart() {
                            Log.d("\ud83d\udd35", "addVideoFrames Started")
                        }

                        // Runs when the job ends; killAll stops any work still held by the
                        // pipeline.
                        override fun onFinish() {
                            Log.d("\ud83d\udd35", "addVideoFrames Finished")
                            AvPipeline.getInstance()!!.killAll()
                        }

                        override fun onSuccess(message: String?) {
                            Log.d("\ud83d\udd35", "addVideoFrames onSuccess $message\n")
                            // Each file with the prefix becomes one fixed-width ImageView,
                            // appended in listing order. onDone is posted after them so it runs
                            // after the new children are queued.
                            FileManager.getAllStartingWith("temp_videotrim").let { fileLIst->
                                Log.d("\ud83d\udd35","generated ${fileLIst.size} files")
                                fileLIst.forEach {
                                    val imgv =ImageView(context, null).apply {
                                        layoutParams = LinearLayout.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                                        GlideApp.with(withFragment)
                                            .load(it)
                                            .centerCrop()
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .override(frameWidth)
                                            .into(this)
                                    }
                                    framesContainer.addView(imgv)
                                }
                                framesContainer.post {
                                    onDone?.invoke()
                                }
                            }
                        }

                        // Only logs the failure; no frames are added and onDone is never invoked
                        // on this path.
                        override fun onFailure(message: String?) {
                            Log.d("\ud83d\udd35", "addVideoFrames onFailure $message\n")
                        }

                        override fun onProgress(message: String?) {
                            Log.d("\ud83d\udd35", "addVideoFrames onProgress $message\n")
                        }
                    }
                )
            }

    }

    /**
     * Copies typeface, colour and gravity to the view, and sets the binding's speech-bubble flag
     * for every style other than None.
     */
    fun copyTextStyleFromConfig(textView:TextView, textStyleConfig: TextStyleConfig, editingTextViewBinding:EditingTextViewBinding){
        textView.typeface = textStyleConfig.typeface
        textView.setTextColorNullSafe(textStyleConfig.currentTextColor)
        textView.gravity = textStyleConfig.gravity
        editingTextViewBinding.isSpeechBubble = textStyleConfig.speechBubbleStyle != SpeechBubbleStyle.None
    }

    fun formatDuration(duration: Long?) = let{
        if(duration == null) {
            null
        } else {
            // Adds one second before truncating to whole seconds, then pads minutes and seconds to
            // two digits. For example, 59500 ms gives 60.5, truncated to 60, shown as 01:00; 0 ms
            // shows 00:01; null returns null.
            val totalSeconds = (duration / 1000f + 1f).toInt()
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            val minutesStr = if(minutes < 10) "0$minutes" else "$minutes"
            val secondsStr = if(seconds < 10) "0$seconds" else "$seconds"
            "${minutesStr.substring(0, 2)}:${secondsStr.substring(0, 2)}"
        }

    }

    /**
     * Configures the sheet inside the show listener, looking up the Material design_bottom_sheet
     * container when the dialog appears so it opens fully expanded.
     */
    fun expandBsDialog(context: Context?, bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // skipCollapsed makes a downward drag from expanded go straight to hidden instead of
            // stopping at the collapsed height.
            behaviour.skipCollapsed = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // The peek height is 300 dp converted to pixels for this context.
            behaviour.peekHeight =
                Utils.pxFromDp(context, 300f).toInt()
        }
    }
    /**
     * Only counts strictly above 1000 switch to thousands, with one decimal in the default locale:
     * 1000 stays "1000", 1500 gives "1.5k" and 12345 gives "12.3k".
     */
    fun getShortCount(count: Int) = when(count > 1000) {
        true -> "${String.format("%.1f",count / 1000f)}k"
        false -> "$count"
    }

    /**
     * Lowercases the whole string before capitaliseFirstLetter runs, so capitals after the first
     * character are dropped; null yields null.
     */
    fun capitaliseOnlyFirstLetter(string:String?) = string?.lowercase()?.capitaliseFirstLetter()

    /**
     * Returns without doing anything on a null context or null or blank text. Otherwise it copies
     * the text as plain text under the label "label" and shows a confirmation toast.
     */
    fun copyToClipboard(context: Context?,text:String?){
        if(context == null) return
        if(text.isNullOrBlank()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label",text)
        clipboard.setPrimaryClip(clip)
        CapshotToast.show(context,"Copied!")
    }

    /**
     * Prefixes the user name with "@" for mention display.
     */
    fun getUsernameTagString(user: UserMinResponseObject) = "@${user.userName}"

    /**
     * Expects 1-based months: 1 gives Jan and 12 gives Dec; any other value, including 0, gives
     * "_err".
     */
    fun monthAbrr(month: Int) = when (month - 1) {
        0 -> "Jan"
        1 -> "Feb"
        2 -> "Mar"
        3 -> "Apr"
        4 -> "May"
        5 -> "Jun"
        6 -> "Jul"
        7 -> "Aug"
        8 -> "Sep"
        9 -> "Oct"
        10 -> "Nov"
        11 -> "Dec"
        else -> "_err"
    }
}
