/*
 * Shows a sign-up prompt dialog inflated through data binding. One button sends the host activity
 * back to onboarding and the other just dismisses the dialog.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import base.CoreActivity

import belvalia.capshot.R
import belvalia.capshot.databinding.SignupPromptBinding

import ui.util.TransBackgroundBSDialogue

class SignupPromptBSDialog : TransBackgroundBSDialogue() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<SignupPromptBinding>(inflater, R.layout.signup_prompt, container, false).apply {
            lifecycleOwner = this@SignupPromptBSDialog
            // With cancel off, back presses and outside taps leave the dialog open, so the two
            // buttons are the only way out.
            isCancelable = false

            signupBtn.setOnClickListener {
                (activity as CoreActivity?)?.goBackToOnboarding()
            }
            cancelBtn.setOnClickListener { dismiss() }

        }.root
    }
}
