/*
 * Shows a bottom sheet that hosts a SignupVerificationFragment and opens expanded. On dismissal it
 * tells a UserInfoActivity host and hides the keyboard. onCreateView stores the root view in
 * fragmentView and onDismiss reads it later, so the view must have been created before the sheet
 * is dismissed.
 */
package ui.widgets.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import belvalia.capshot.R
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.fragments.SignupVerificationFragment
import ui.util.TransBackgroundBSDialogue
import ui.util.UiUtils

class BSVerificationFragment : TransBackgroundBSDialogue() {

    lateinit var fragmentView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.bs_verification, container, false)

        // The child fragment manager keeps the verification screen inside this sheet. replace
        // swaps in a new instance each time the view is created.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.verificationFragmentContainer, SignupVerificationFragment())
                .commit()

        return fragmentView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        //notify parent Activity
        if (activity == null || activity is UserInfoActivity) {
            (activity as UserInfoActivity?)?.verificationDismissed()
        }

        // Reads the lateinit root view stored by onCreateView to find the window whose keyboard is
        // hidden.
        UiUtils.hideKeyboard(fragmentView)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast relies on the base class creating a BottomSheetDialog. expandBsDialog is
        // applied before the dialog is returned and shown.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        UiUtils.expandBsDialog(context, dialog)

        return dialog
    }
}
