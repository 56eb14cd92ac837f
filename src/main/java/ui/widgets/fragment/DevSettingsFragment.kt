/*
 * Developer dialog with a network URL field. Saving passes the field's text to the host activity's
 * restartWithNetworkUrl. The host must be a SplashActivity, or the cast throws on click.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.DevSettingsBinding
import ui.splash.SplashActivity
import ui.util.TransBackgroundDialogFragment

class DevSettingsFragment : TransBackgroundDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<DevSettingsBinding>(
            inflater, R.layout.dev_settings, container, false
        )
        // enabling databinding for the view
        binding.lifecycleOwner = this

        val saveBtn = binding.saveBtn
        // The text is read at click time, so edits made after the dialog opens are used.
        saveBtn.setOnClickListener {
            (activity as SplashActivity)
                .restartWithNetworkUrl(binding.networkUrl.text.toString())
        }

        return binding.root
    }

}
