/*
 * Shows a bottom sheet that previews the image whose URI is in the fragment arguments and lets the
 * user choose how to post it. The two switch listeners keep limitResponseBy in step with both
 * switches. The everyone button reads that field and the description text into a CapshotPostData
 * and hands it to MainActivity. The share-externally button sends a data object with only
 * onlyShareExternally set. Both buttons close the sheet even when there is no activity to send to.
 */
package ui.widgets.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil

import api.Glide.GlideApp

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog

import belvalia.capshot.R
import belvalia.capshot.databinding.PostCapshotFormBinding

import ui.main.MainActivity
import ui.util.TransBackgroundBSDialogue
import ui.util.UiUtils
import ui.widgets.controller.CapshotPostData

import data.model.capshot.LimitResponseBy
import util.GlideUtils
import util.exts.getUriFromBundle

class PostCapshotFragment : TransBackgroundBSDialogue() {
    lateinit var binding: PostCapshotFormBinding
    /**
     * Null means no limit; otherwise it holds Remix, Reply or Owner as set by the listeners. It
     * starts null, so posting without touching a switch sends no limit.
     */
    private var limitResponseBy: LimitResponseBy? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.post_capshot_form, container, false)
        binding.lifecycleOwner = this

        binding.everyoneBtn.setOnClickListener {
            val parent = activity as MainActivity?

            if (parent != null) {
                val desc = binding.descriptionEditText.text.toString()
                val postData = CapshotPostData(emptyList(), limitResponseBy = limitResponseBy, capshotPostDescription = desc)
                parent.setCapshotPostData(postData)
            }

            dismiss()
        }

        // Each listener reads the other switch, so the stored limit reflects both switches.
        // ReplySwitchListener is attached to remixSwitch and RemixSwitchListener to replySwitch.
        binding.remixSwitch.setOnCheckedChangeListener(ReplySwitchListener())
        binding.replySwitch.setOnCheckedChangeListener(RemixSwitchListener())

        binding.shareExternallyBtn.setOnClickListener {
            val parent = activity as MainActivity?

            if (parent != null) {
                parent.setCapshotPostData(CapshotPostData(onlyShareExternally = true))
            }

            dismiss()
        }

        // Memory and disk caching are both skipped, so the preview is always loaded fresh from the
        // URI.
        GlideApp.with(this).load(getUriFromBundle()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(GlideUtils.getRoundedTransform(context, GlideUtils.RoundingMode.Normal))
                .into(binding.previewImage)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The dialog is passed to UiUtils.expandBsDialog before it is returned.
        UiUtils.expandBsDialog(context, dialog)

        return dialog
    }

    /**
     * Here isOn is the remix switch state. Both switches on gives null, remix alone gives Remix,
     * reply alone gives Reply, and both off gives Owner. For example, turning remix off while
     * reply is on stores Reply.
     */
    private inner class ReplySwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton?, isOn: Boolean) {

            if (isOn) {
                limitResponseBy = if (binding.replySwitch.isChecked) null else LimitResponseBy.Remix
            } else {
                limitResponseBy = if (binding.replySwitch.isChecked) LimitResponseBy.Reply else LimitResponseBy.Owner
            }
        }
    }

    /**
     * This mirrors the listener above for the reply switch. Reply on with remix on gives null,
     * reply alone gives Reply, remix alone gives Remix, and neither gives Owner.
     */
    private inner class RemixSwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton?, isOn: Boolean) {

            if (isOn) {
                limitResponseBy = if (binding.remixSwitch.isChecked) null else LimitResponseBy.Reply
            } else {
                limitResponseBy = if (binding.remixSwitch.isChecked) LimitResponseBy.Remix else LimitResponseBy.Owner
            }
        }
    }
}
