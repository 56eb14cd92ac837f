/*
 * Shows an editable mock social-media post inside the meme editor, with the user's content placed
 * in a frame that can be moved and scaled. onCreateView inflates the layout and loads either the
 * raw content or the selected layout into that frame. It then fills the post fields from a saved
 * TwitterPostTemplateConfig, or, when there is none, from the current user's record and the
 * current time. The companion helpers fill a binding from a config. postBind must run after the
 * age text is set, because it rebuilds that text with a colored span.
 */
package ui.editing.tools.meme.templates

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import api.Glide.GlideApp

import data.dao.UserDao
import data.util.Content

import belvalia.capshot.R
import belvalia.capshot.databinding.TwitterPostTemplateBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ui.editing.tools.meme.MemeTemplateFragment
import ui.editing.tools.meme.model.MemeTemplate
import ui.widgets.views.ContentView

import util.GlideUtils
import util.exts.makeSingleTransformable

import base.CoreActivity
import ui.util.UiMode

class TwitterPostTemplateFragment : MemeTemplateFragment() {
    lateinit var binding: TwitterPostTemplateBinding

    companion object {
        /**
         * Copies the four text fields and the profile picture from the config. It does not touch
         * the content frame. postBind runs last so that the span applies to the age text just set.
         */
        fun bind(binding: TwitterPostTemplateBinding, templateData: TwitterPostTemplateConfig) {
            binding.postEditText.setText(templateData.postText)
            binding.usernameEditText.setText(templateData.usernameText)
            binding.profileNameEditText.setText(templateData.profileNameText)
            binding.ageEditText.setText(templateData.ageText)


            loadProfileImage(binding, templateData.profileImageContent)

            postBind(binding)
        }

        // Colors the "Twitter for Android" part of the age line in Twitter blue
        fun postBind(binding: TwitterPostTemplateBinding) {
            val twitterForAndroid = binding.ageEditText.text
            // Only the first occurrence is colored, because indexOf finds the first one. If the
            // phrase is absent, the text is left unchanged.
            if (twitterForAndroid.contains("Twitter for Android")) {
                val spannable = SpannableString(twitterForAndroid)
                val twitterBlue = ContextCompat.getColor(binding.root.context, R.color.twitter_blue)
                val indexStart = twitterForAndroid.indexOf("Twitter for Android")
                // For example, with the text "A • Twitter for Android", indexStart is 4 and
                // indexEnd is 4 + 19 = 23.
                val indexEnd = indexStart + "Twitter for Android".length

                spannable.setSpan(
                    ForegroundColorSpan(twitterBlue),
                    indexStart, indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // This replaces the field's text. Calling postBind again builds a new
                // SpannableString from the current text.
                binding.ageEditText.setText(spannable)
            }
        }

        fun loadProfileImage(binding: TwitterPostTemplateBinding, content : Content?) {
            // A null content leaves whatever picture is already shown.
            if (content == null) return
            binding.profileImage.also { imageView ->
                imageView.scaleX = ContentView.getPrerenderScaleX(content)
                GlideApp.with(binding.twitterPostTemplateParentView)
                    .load(content.uri)
                    .centerCrop()
                    .apply(GlideUtils.circleTransform)
                    .override(200)
                    .into(imageView)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<TwitterPostTemplateBinding>(
            inflater, R.layout.twitter_post_template, container, false
        )
        binding.apply {
            lifecycleOwner = this@TwitterPostTemplateFragment
            isEditing = true
            // The !! throws if the editing controller has not been set before the view is created.
            with(editingController!!) {
                val currentLayout = currentLayoutSelected.value
                // With no layout, the content is loaded into contentImage and the image itself
                // becomes transformable. With a layout, the whole frame becomes transformable
                // inside contentFrameParent.
                if (currentLayout == null) {
                    ContentView.load(
                        content,
                        contentImage,
                        contentFrame,
                        onResourceLoaded = { res ->
                            contentFrame.post {
                                contentImage.makeSingleTransformable(
                                    res,
                                    contentFrame,
                                    viewTransform = (currentMemeTemplate.value as? TwitterPostTemplateConfig)?.viewTransform,
                                    onTransform = { viewModel.hasChanged(MemeTemplate.TwitterPost) }
                                )
                            }
                        })
                } else {
                    ContentView.setLayout(contentFrame, null, currentLayout, content)
                    contentFrame.post {
                        contentFrame.makeSingleTransformable(
                            contentFrameParent,
                            viewTransform = (currentMemeTemplate.value as? TwitterPostTemplateConfig)?.viewTransform,
                            onTransform = { viewModel.hasChanged(MemeTemplate.TwitterPost) }
                        )
                    }
                }

                // Tapping the picture asks the activity for a new image. A null result is ignored.
                profileImage.setOnClickListener {
                    (activity as CoreActivity).getMeAPic(
                        onPicTakenHandler = { content ->
                            content?.let {
                                tapToChangeText.text = ""
                                // This resolves to the private overload, which also records the
                                // picture in viewModel.
                                loadProfileImage(it)
                            }
                        },
                        uiMode = UiMode.Standard
                    )
                }

                val memeTemplateData = currentMemeTemplate.value
                val twitterTemplateData = memeTemplateData is TwitterPostTemplateConfig

                // A saved config restores the earlier post; otherwise the fields get defaults.
                if (twitterTemplateData) {
                    val postTemplate = memeTemplateData as TwitterPostTemplateConfig
                    bind(binding, postTemplate)
                    if (postTemplate.profileImageContent != null) {
                        // bind already showed this picture; this call also stores it in viewModel.
                        loadProfileImage(postTemplate.profileImageContent)
                    }
                } else {
                    // If no user is found, the name fields keep the layout's own text.
                    val me = UserDao.findMe()
                    me?.apply {
                        loadProfileImage(Content(profileImage?.url ?: ""))

                        usernameEditText.setText("@$userName")
                        profileNameEditText.setText(fullName)
                    }

                    // "hh" is the 12-hour clock without an AM/PM marker, so 14:05 shows as 02:05.
                    val formattedDate =
                        SimpleDateFormat("hh:mm • dd/MM/yyyy", Locale.US).format(Date())

                    ageEditText.setText("$formattedDate • Twitter for Android")
                }
                // This is needed for the default branch. For a saved config, bind has already
                // applied the span and this rebuilds it.
                postBind(binding)
                // Each field is given the text it started with: the saved text, or an empty string
                // for a new post.
                handleTextChanged(
                    postEditText,
                    originalText = if (twitterTemplateData) (memeTemplateData as TwitterPostTemplateConfig).postText else ""
                )
                handleTextChanged(
                    profileNameEditText,
                    originalText = if (twitterTemplateData) (memeTemplateData as TwitterPostTemplateConfig).profileNameText else ""
                )
                handleTextChanged(
                    usernameEditText,
                    originalText = if (twitterTemplateData) (memeTemplateData as TwitterPostTemplateConfig).usernameText else ""
                )
            }
        }
        return binding.root
    }

    /**
     * Stores the picture in viewModel before displaying it through the companion helper.
     */
    private fun loadProfileImage(content: Content) {
        viewModel.setProfilePicUrl(content)
        loadProfileImage(binding, content)
    }
}
