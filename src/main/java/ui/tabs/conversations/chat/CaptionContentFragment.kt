/*
 * Shows an image from the fragment arguments and lets the user attach a text caption before
 * returning to the chat screen. The view model is initialised with the conversation whose id comes
 * from the arguments. The caption button opens a note panel with the keyboard, and the close
 * button or a tap on the panel hides it again. Sending a note, the send button and the back button
 * all hand a result to the chat screen's view model through onCaptionGot, with null meaning no
 * caption.
 */
package ui.tabs.conversations.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import api.Glide.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import data.dao.ConversationDao
import data.model.chat.CaptionContentViewModel
import belvalia.capshot.R
import belvalia.capshot.databinding.CaptionContentBinding
import belvalia.capshot.databinding.ChatBinding
import ui.util.UiUtils
import util.exts.getConversationIdFromBundle
import util.exts.getDrawableCompat
import util.exts.getUriFromBundle

class CaptionContentFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: CaptionContentBinding = DataBindingUtil.inflate(inflater, R.layout.caption_content, container, false)
        binding.lifecycleOwner = this

        val viewModel = ViewModelProviders.of(this).get(CaptionContentViewModel::class.java)

        // Both !! throw if the arguments hold no conversation id or no stored conversation matches
        // it.
        viewModel.init(ConversationDao.findById(getConversationIdFromBundle()!!)!!)

        binding.noteEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The send button turns blue once the field holds any text and back to grey when it is
            // emptied.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.sendNoteBtn.background = context?.getDrawableCompat(R.drawable.blue_circle)
                } else {
                    binding.sendNoteBtn.background = context?.getDrawableCompat(R.drawable.greye5_circle)
                }
            }

        })

        binding.captionBtn.setOnClickListener {
            // The field is cleared each time the panel opens, so text from an earlier attempt is
            // not kept.
            binding.noteEditText.setText("")
            binding.noteEditText.requestFocus()
            binding.sendNoteContainer.visibility = View.VISIBLE
            UiUtils.showKeyboard(binding.noteEditText)
        }

        // A tap on the panel itself that no child view handles closes it the same way as the close
        // button.
        binding.sendNoteContainer.setOnClickListener {
            binding.closeSendNoteBtn.callOnClick()
        }

        binding.closeSendNoteBtn.setOnClickListener {
            binding.sendNoteContainer.visibility = View.GONE
            UiUtils.hideKeyboard(binding.noteEditText)
        }

        // The chat screen's binding is attached to the container's parent view
        binding.sendNoteBtn.setOnClickListener {
            UiUtils.hideKeyboard(binding.noteEditText)
            // An empty field passes "" rather than null.
            DataBindingUtil.getBinding<ChatBinding>(container?.parent as View)?.viewModel?.onCaptionGot(binding.noteEditText.text.toString())
        }

        binding.sendBtn.setOnClickListener {
            DataBindingUtil.getBinding<ChatBinding>(container?.parent as View)?.viewModel?.onCaptionGot(null)
        }

        binding.backBtn.setOnClickListener {
            UiUtils.hideKeyboard(binding.noteEditText)
            DataBindingUtil.getBinding<ChatBinding>(container?.parent as View)?.viewModel?.onCaptionGot(null)
        }

        // DiskCacheStrategy.NONE means this image is never written to or read from Glide's disk
        // cache.
        GlideApp.with(this)
            .load(getUriFromBundle())
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.contentImage)

        // After the first layout, the measured height is written into the layout params, so the
        // image keeps that fixed pixel height from then on.
        binding.contentImage.post {
            binding.contentImage.layoutParams.height = binding.contentImage.height
        }

        binding.viewModel = viewModel

        return binding.root
    }

}
