/*
 * Shows a popup with one button, taking its title and message from the fragment arguments; the Ok
 * button dismisses it.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import belvalia.capshot.R
import belvalia.capshot.databinding.PopUpDialogBinding
import ui.util.TransBackgroundDialogFragment
import util.exts.getMessageStringFromBundle
import util.exts.getTitleStringFromBundle

class PopupDialog : TransBackgroundDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.pop_up_dialog, container, false)
        (binding as PopUpDialogBinding).lifecycleOwner = this
        val title = getTitleStringFromBundle()
        val body = getMessageStringFromBundle()
        // A non-blank title becomes the main message and the body moves to messageForTitle.
        // Otherwise the body is the message and messageForTitle is null; for example, title "" and
        // body "Saved" give message "Saved" and no second line.
        binding.message = if(title?.isNotBlank() == true) title  else body
        binding.messageForTitle = if(title?.isNotBlank() == true) body else null
        // The button label is fixed here rather than read from the arguments.
        binding.positiveBtnText = "Ok"
        binding.nextBtn.setOnClickListener{
            dismiss()
        }
        return binding.root
    }

}
