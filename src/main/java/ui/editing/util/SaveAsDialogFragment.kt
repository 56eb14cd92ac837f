/*
 * Shows a two-button dialog that tells the host CoreActivity whether to save content as a GIF or
 * in its original type, then closes itself. Both buttons follow the same path: look up the host
 * activity, cast it, record the choice, dismiss.
 */
package ui.editing.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.CoreActivity
import belvalia.capshot.R
import belvalia.capshot.databinding.SaveAsDialogBinding
import ui.util.CapshotDialogFragment
import util.AVUtils

class SaveAsDialogFragment : CapshotDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: SaveAsDialogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.save_as_dialog,
            container,
            false
        )

        binding.apply {
            // Lets the data-bound layout observe LiveData within this fragment's lifecycle.
            lifecycleOwner = this@SaveAsDialogFragment

            saveAsGif.setOnClickListener {
                // The fragment must be attached to a CoreActivity host; a detached fragment throws
                // here, and any other host type fails at the cast.
                val activity = activity ?: throw NullPointerException("null cannot be cast to non-null type base.CoreActivity")
                val coreActivity = activity as CoreActivity
                coreActivity.setSaveContentAs(AVUtils.SaveIntent.SaveAsGif)
                // Dismiss only after recording the choice, so the activity has it first.
                dismiss()
            }

            saveAsVideo.setOnClickListener {
                val activity = activity ?: throw NullPointerException("null cannot be cast to non-null type base.CoreActivity")
                val coreActivity = activity as CoreActivity
                // The video button keeps the content's original type rather than forcing a video
                // format.
                coreActivity.setSaveContentAs(AVUtils.SaveIntent.OriginalContentType)
                dismiss()
            }
        }

        return binding.root
    }
}
