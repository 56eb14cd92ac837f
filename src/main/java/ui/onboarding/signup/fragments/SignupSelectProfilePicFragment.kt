/*
 * Runs the signup step where the user picks a profile picture, previews it in a circle and hands
 * the choice to the hosting UserInfoActivity. On creation it seeds the preview from the
 * companion's saved URL and render params. Tapping the button or the image asks the activity for a
 * new picture via getMeAPic, which feeds handlePicTaken. The profilePicUrl field carries the
 * current choice between these paths: while it is empty, next stays disabled. Next writes the URL
 * and the view's mirroring back to the companion, while skip clears them.
 */
package ui.onboarding.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import api.Glide.GlideApp
import base.CoreActivity
import data.util.Content
import data.util.RenderParams
import belvalia.capshot.R
import belvalia.capshot.databinding.SelectProfilePicBinding
import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity
import ui.util.UiUtils
import util.GlideUtils
import util.Utils
import util.exts.getDrawableCompat
import util.exts.string

class SignupSelectProfilePicFragment : FormFragment() {
    lateinit var fragmentView: View
    lateinit var profilePicSelectBtn: TextView
    /**
     * Empty means no picture is chosen yet.
     */
    private var profilePicUrl = ""

    /**
     * A newly picked picture is marked as not yet uploaded before it is shown.
     */
    private val handlePicTaken: (Content?) -> Unit = { content: Content? ->
        userInfoActivity().userCompanion.isPhotoUploaded = false
        initPic(content)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<SelectProfilePicBinding>(
            inflater,
            R.layout.select_profile_pic,
            container,
            false
        ).apply {
            lifecycleOwner = this@SignupSelectProfilePicFragment
            // The shared view model is bound only when the activity is opened for an update.
            if (activity is UserInfoActivity) (activity as UserInfoActivity).let { activity ->
                if (activity.isIntentUpdate)
                    viewModel = activity.userInfoViewModel
            }
        }
        fragmentView = binding.root
        init(fragmentView)
        UiUtils.hideKeyboard(fragmentView)
        profilePicSelectBtn = fragmentView.findViewById<TextView>(R.id.selectProfilePicBtn)!!
        // A null saved URL becomes empty, so the next step starts disabled.
        Content(
            userInfoActivity().userCompanion.profilePicUrl ?: "",
            renderParams = userInfoActivity().userCompanion.profilePicRenderParams
        ).also { content ->
            initPic(content)
        }
        // Both the button and the image open the same picker.
        profilePicSelectBtn.setOnClickListener {
            (activity as CoreActivity).getMeAPic(handlePicTaken)
        }
        getImageView().setOnClickListener {
            (activity as CoreActivity).getMeAPic(handlePicTaken)
        }
        fragmentView.findViewById<View>(R.id.signupNextBtn)!!.setOnClickListener {
            handleDone()
        }
        // Skip stores a null URL and Normal params, whatever picture is shown.
        fragmentView.findViewById<View>(R.id.skipBtn)!!.setOnClickListener {
            userInfoActivity().userCompanion.profilePicUrl = null
            userInfoActivity().userCompanion.profilePicRenderParams = RenderParams.Normal.value
            userInfoActivity().goNext(UserInfoActivity.ScreenType.Profilepic)
        }
        return fragmentView
    }

    /**
     * Unlike skip, an empty URL is stored here as empty, not null.
     */
    fun handleDone() {
        updateRenderParams()
        userInfoActivity().userCompanion.profilePicUrl = profilePicUrl
        userInfoActivity().goNext(UserInfoActivity.ScreenType.Profilepic)
    }

    /**
     * A negative scaleX stores WidthHeightInvertedAndFlipped; any other value stores Normal.
     */
    private fun updateRenderParams() {
        val imageView = getImageView()
        // A mirrored image view means the picture is shown flipped
        if (imageView.scaleX < 0) userInfoActivity().userCompanion.profilePicRenderParams =
            RenderParams.WidthHeightInvertedAndFlipped.value else userInfoActivity().userCompanion.profilePicRenderParams =
            RenderParams.Normal.value
    }

    private fun loadImage(content: Content) {
        if (profilePicUrl.isEmpty()) {
            setCanGoNext(false)
            return
        }
        // The flip is reset to 1 for other content so an earlier mirroring does not carry over.
        getImageView().let { imageView ->
            if (content.renderParams == RenderParams.WidthHeightInvertedAndFlipped.value)
                imageView.scaleX = -1f
            else imageView.scaleX = 1f
            // The 7 dp padding leaves room for the bordered circle background around the picture.
            Utils.pxFromDp(context!!, (7f).toFloat()).toInt()
                .let { dp ->
                    imageView.setPadding(dp, dp, dp, dp)
                    imageView.background = context?.getDrawableCompat(R.drawable.white_circle_with_thicc_grey_border)
                }
            profilePicSelectBtn.text = string(R.string.change_profile_photo)
            // Glide centre-crops, requests a 400 px target and applies the circle transform.
            GlideApp.with(this)
                .load(profilePicUrl)
                .centerCrop()
                .override(400)
                .apply(GlideUtils.circleTransform)
                .into(imageView)
            setCanGoNext(true)
        }


    }


    private fun initPic(content: Content?) {
        // Null content, as when no picture is returned, changes nothing.
        content?.let { content ->
            profilePicUrl = content.uri
            updateRenderParams()
            loadImage(content)
        }
    }

    /**
     * Looks the view up on each call, so fragmentView must be set first.
     */
    private fun getImageView() = fragmentView.findViewById<ImageView>(R.id.profileImageView)!!

}
