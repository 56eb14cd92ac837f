/*
 * Collects free-text feedback in a dialog. Next sends non-blank text to
 * MainActivity.onUserFeedbackGot and closes, while Cancel closes without sending. The text field
 * takes focus and shows the keyboard as soon as the view is built.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.UserFeedbackDialogBinding
import ui.main.MainActivity
import ui.util.CapshotToast
import ui.util.TransBackgroundDialogFragment
import ui.util.UiUtils

class UserFeedbackDialog : TransBackgroundDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<UserFeedbackDialogBinding>(
            inflater,
            R.layout.user_feedback_dialog,
            container,
            false
        )
        binding.lifecycleOwner = this

        binding.nextBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val text = binding.editText.text.toString()
                // Whitespace-only input such as "   " counts as blank, so a toast is shown and the
                // dialog stays open.
                if (text.isBlank()) {
                    CapshotToast.show(context, "Please enter some text")
                    return
                }
                (activity as? MainActivity)?.onUserFeedbackGot(text)
                // Allows state loss, so closing does not throw if the activity has already saved
                // its state.
                dismissAllowingStateLoss()
            }
        })


        binding.cancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }


        binding.editText.requestFocus()
        // Posted so the keyboard is requested after the field is attached and focused.
        binding.editText.post {
            UiUtils.showKeyboard(binding.editText)
        }

        return binding.root
    }
}
