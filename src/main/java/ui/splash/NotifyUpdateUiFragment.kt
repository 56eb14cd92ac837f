/*
 * Shows an update prompt that can be skipped. The store button logs an event and opens the Play
 * Store page, while the cancel button logs an event and dismisses the dialog. Every dismissal ends
 * in onDismiss, which casts the host to SplashActivity and calls onAppUpdateDone, so this dialog
 * works only when SplashActivity hosts it.
 */
package ui.splash

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.NotifyAppUpdateUiBinding
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.util.ScreenUtils
import ui.util.TransBackgroundDialogFragment

class NotifyUpdateUiFragment : TransBackgroundDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<NotifyAppUpdateUiBinding>(
                inflater,
                R.layout.notify_app_update_ui,
                container,
                false
            )
        binding.lifecycleOwner = this

        binding.nextBtn.setOnClickListener {
            AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.NotifyUpdatePlayStore)
            // The !! throws if the fragment is no longer attached to a context when the button is
            // tapped.
            ScreenUtils.takeToPlayStorePage(context!!)
        }

        binding.cancelBtn.setOnClickListener {
            AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.NotifyUpdateLater)
            // dismiss() leads to onDismiss, so picking later hands control back to SplashActivity
            // through onAppUpdateDone.
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The cast that follows throws if the host is not a SplashActivity or the fragment is
        // detached.
        super.onDismiss(dialog)
        (activity as SplashActivity).onAppUpdateDone()
    }
}
