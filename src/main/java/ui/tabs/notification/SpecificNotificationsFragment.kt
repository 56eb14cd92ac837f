/*
 * Shows follow requests through NotificationViewModel in FollowRequest mode, drawing
 * tier1Notifications through NotificationsOptHandler. Each non-null change to the list resets the
 * handler, and showing the last row asks the view model for the next page. Follow taps accept the
 * request, and the outcome appears as a toast. While the fragment is started, a local broadcast
 * receiver reloads the list on new-notification events.
 */
package ui.tabs.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import data.model.notification.CapshotNotification
import data.model.notification.NotificationGroup

import belvalia.capshot.R
import belvalia.capshot.databinding.SpecificNotificationsBinding

import ui.handlers.NotificationClickHandler
import ui.util.CapshotToast
import ui.widgets.fragment.MainTabFragment

import util.BROADCAST_EVENT_NAME
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.NotificationsOptHandler

class SpecificNotificationsFragment : MainTabFragment(),
    NotificationClickHandler {

    /**
     * The result arrives later through requestAccepted and the updated tier1 list.
     */
    override fun onFollowClick(userView: View, capshotNotification: CapshotNotification) {
        viewModel.acceptFollow(capshotNotification)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SpecificNotificationsBinding>(
            inflater, R.layout.specific_notifications, container, false).apply {
            lifecycleOwner = this@SpecificNotificationsFragment
        }

        // The view model is scoped to this fragment, and init has to come before load because load
        // reads the lateinit source.
        viewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)
        viewModel.init(NotificationViewModel.NotificationDataSource.FollowRequest)
        viewModel.load()
        binding.viewModel = viewModel

        val entries = viewModel.tier1Notifications

        // Index i reaching size - 1 means the last row is visible, which asks for the next page;
        // loadedFrom stops repeat requests for the same cursor. entries.value!! throws if the list
        // is null.
        val optHandler = NotificationsOptHandler(binding.container, entries, clickHandler = this, onViewVisible = { _, i ->
            if (i >= (entries.value!!.size - 1)) {
                viewModel.loadMoreInto(NotificationGroup.TakeAction, entries)
            }
        })

        binding.listOptConfig = ListOptimizationConfig(optHandler, binding.container)
        entries.observe(viewLifecycleOwner, Observer {
            // Null occurs when the Dao has no follow list or after a refresh, and it is skipped.
            if (it != null) {
                optHandler.resetTo(entries)
            }
        })

        viewModel.requestAccepted.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                CapshotToast.show(context, "Follow request accepted")
            } else if (it == false) {
                CapshotToast.show(context, "Follow request was canceled")
            }
        })

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        showMainTabs()
        // Registering here and unregistering in onStop keeps the receiver active only while the
        // fragment is started; context!! throws if the fragment is detached.
        LocalBroadcastManager.getInstance(context!!).registerReceiver(mMessageReceiver, IntentFilter("BROADCAST_INTENT"));
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(mMessageReceiver);
    }

    private val mMessageReceiver = object : BroadcastReceiver() {
        // Only "NEW_NOTIFICATION" is acted on, by setting the source to FollowRequest again and
        // loading it. Other event names are ignored.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra(BROADCAST_EVENT_NAME)) {
                "NEW_NOTIFICATION" -> {
                    viewModel.init(NotificationViewModel.NotificationDataSource.FollowRequest)
                    viewModel.load()
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; onFollowClick and the receiver read it and would throw if they ran
     * first.
     */
    lateinit var viewModel: NotificationViewModel
}
