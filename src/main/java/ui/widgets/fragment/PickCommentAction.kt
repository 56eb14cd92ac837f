/*
 * Shows a dialog listing actions for a comment and passes the chosen action to MainActivity. The
 * generic bool flag decides which buttons appear: true gives edit and delete, and false or null
 * gives report only. Each button reports its action and then dismisses the dialog.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import belvalia.capshot.R
import belvalia.capshot.databinding.PickCommentActionBinding
import ui.comments.CommentsBSDialog
import ui.main.MainActivity
import ui.util.TransBackgroundDialogFragment
import util.exts.getGenericBool

class PickCommentAction : TransBackgroundDialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.pick_comment_action, container, false)
        (binding as PickCommentActionBinding).lifecycleOwner = this
        // Comparing with != true treats a null flag the same as false, so only report stays
        // visible.
        if (getGenericBool() != true){
            binding.editBtn.visibility = View.GONE
            binding.deleteBtn.visibility = View.GONE
        } else{
            binding.reportBtn.visibility = View.GONE
        }
        // If the host activity is null, the choice is dropped but the dialog still dismisses.
        binding.editBtn.setOnClickListener {
            (activity as MainActivity?)?.onCommentActionChosen(CommentsBSDialog.CommentAction.Edit)
            dismiss()
        }
        binding.deleteBtn.setOnClickListener {
            (activity as MainActivity?)?.onCommentActionChosen(CommentsBSDialog.CommentAction.Delete)
            dismiss()
        }
        binding.reportBtn.setOnClickListener {
            (activity as MainActivity?)?.onCommentActionChosen(CommentsBSDialog.CommentAction.Report)
            dismiss()
        }
        return binding.root
    }
}
