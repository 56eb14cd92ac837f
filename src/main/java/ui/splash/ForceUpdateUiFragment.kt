/*
 * Shows an update prompt that cannot be skipped. Each button first logs an analytics event. One
 * button opens the app's Play Store page and the other finishes the host activity. Closing the
 * dialog in any other way also reaches onDismiss, which finishes the activity too.
 */
package ui.splash

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.ForceUpdateUiBinding
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.util.ScreenUtils
import ui.util.TransBackgroundDialogFragment
import util.Utils
import util.exts.getStringSafe

class ForceUpdateUiFragment : TransBackgroundDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<ForceUpdateUiBinding>(
                inflater,
                R.layout.force_update_ui,
                container,
                false
            )
        binding.lifecycleOwner = this

        binding.nextBtn.setOnClickListener {
            AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.ForceUpdatePlayStore)
            // The !! throws if the fragment is no longer attached to a context when the button is
            // tapped.
            ScreenUtils.takeToPlayStorePage(context!!)
        }

        binding.quitBtn.setOnClickListener {
            AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.ForceUpdateQuit)
            // The safe call makes this a no-op when the fragment is already detached from its
            // activity.
            activity?.finish()
        }

        // Builds older than version code 268 get the chat-specific update texts
        val versionCode = Utils.getVersionCode(context)
        if (versionCode ?: 0 < 268) {
            binding.header.text = getStringSafe(R.string.force_update_chat_head)
            binding.desc.text = getStringSafe(R.string.force_update_chat_desc)
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal reaches this point, so dismissing the prompt ends the activity instead
        // of letting it continue.
        activity?.finish()
    }
}
