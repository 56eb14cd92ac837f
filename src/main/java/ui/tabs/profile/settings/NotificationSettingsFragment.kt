/*
 * Builds the notification settings screen by inflating the bound layout, attaching a
 * NotificationSettingsViewModel for the base UI helper to watch, and wiring the back button and
 * the switch. The switch compares its new state with the stored user's flag and asks the view
 * model to toggle only when they differ, so setting the switch to the already stored state sends
 * no request.
 */
package ui.tabs.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import data.dao.UserDao
import belvalia.capshot.R
import belvalia.capshot.databinding.NotificationSettingsBinding
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import util.exts.handleBaseUI

class NotificationSettingsFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(inflater, R.layout.notification_settings, container, false) as NotificationSettingsBinding
        // Lets bound LiveData update the views only while this fragment's lifecycle is active.
        binding.lifecycleOwner = this
        val viewModel = ViewModelProviders.of(this).get(NotificationSettingsViewModel::class.java)
        binding.viewModel = viewModel
        handleBaseUI(viewModel)
        binding.backBtn.setOnClickListener {
            activity!!.supportFragmentManager.popBackStack()

        }
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !UserDao.findMe()!!.isNotificationsEnabled) {
                viewModel.toggleNotificationsEnabled()
            } else if (!isChecked && UserDao.findMe()!!.isNotificationsEnabled) {
                viewModel.toggleNotificationsEnabled()
            }
            // The switch-off event is logged on every unchecked change, even when no toggle
            // request is sent.
            if (!isChecked) {
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.NotificationOff)

            }
        }


        return binding.root
    }
}
