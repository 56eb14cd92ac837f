/*
 * Confirmation dialog whose content comes from a JSON string in the arguments, parsed by Moshi
 * into a DialogConfig bound to the layout. The cancel button only dismisses. The next button
 * clears isCancel first, and onDismiss turns that flag into confirmationCanceled or
 * confirmationConfirmed on the host CoreActivity.
 */
package ui.widgets.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import api.Json.MoshiInstance
import base.CoreActivity
import belvalia.capshot.R
import belvalia.capshot.databinding.ConfirmationDialogBinding
import ui.util.TransBackgroundDialogFragment
import ui.util.configs.DialogConfig
import util.exts.getJsonStringFromBundle

class ConfirmationDialog : TransBackgroundDialogFragment() {

    /**
     * Starts true, so every dismissal except the next button, including back press or an outside
     * tap, reports a cancel.
     */
    private var isCancel = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<ConfirmationDialogBinding>(
            inflater, R.layout.confirmation_dialog, container, false
        )
        binding.lifecycleOwner = this

        // getting configs
        val config = MoshiInstance.getFromJson(
            DialogConfig::class.java,
            getJsonStringFromBundle()!!
        )
        // Throws if the bundle has no JSON or the parse yields null.
        binding.config = config!!

        val cancelBtn = binding.cancelBtn
        cancelBtn.setOnClickListener { dismiss() }

        val nextBtn = binding.nextBtn
        nextBtn.setOnClickListener {
            // Must be set before dismiss(), because dismissing leads to onDismiss, which reads
            // this flag.
            isCancel = false
            dismiss()
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (isCancel) {
            (activity as CoreActivity?)?.confirmationCanceled()
        } else {
            (activity as CoreActivity?)?.confirmationConfirmed()
        }
        // The host is notified before the superclass handles the dismissal.
        super.onDismiss(dialog)
    }

}
