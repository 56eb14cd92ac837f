/*
 * Bottom-sheet dialog offering two ways to verify. Each button passes its VerifyBy choice to the
 * host activity's verifyByChosen and then dismisses the sheet. The host must be a MainActivity, or
 * the cast throws on click.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.PickVerifyByBinding
import ui.main.MainActivity
import ui.tabs.profile.settings.ChangePasswordFragment
import ui.util.TransBackgroundBSDialogue

class ChooseVerifyByBSDialogFragment : TransBackgroundBSDialogue() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<PickVerifyByBinding>(
            inflater, R.layout.pick_verify_by, container, false
        )
        binding.lifecycleOwner = this

        val verifyByPhone = binding.verifyByPhone
        verifyByPhone.setOnClickListener {
            (activity as MainActivity)
                .verifyByChosen(ChangePasswordFragment.VerifyBy.Phone)
            // Dismissed only after the choice is reported, so the host receives it while the sheet
            // is still attached.
            dismiss()
        }

        val verifyByEmail = binding.verifyByEmail
        verifyByEmail.setOnClickListener {
            (activity as MainActivity)
                .verifyByChosen(ChangePasswordFragment.VerifyBy.Email)
            dismiss()
        }

        return binding.root
    }

}
