/*
 * Shows the user's notifications as two lists: follow notifications from tier1Notifications and
 * general ones from tier2Notifications. Each list is drawn by a NotificationsOptHandler wrapped in
 * a ListOptimizationConfig and bound to the layout, and the LiveData observers reset the handlers
 * and stop the refresh spinner. The view model is created in onCreateView, which comes before the
 * lifecycle callbacks that use it. onStart registers a local broadcast receiver that reloads on
 * new notifications and marks the icon as seen after one second, and onResume loads data. onPause
 * clears the follow-request result, and onStop unregisters the receiver and cuts network calls.
 */
package ui.tabs.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import data.model.notification.CapshotNotification
import data.model.notification.NotificationGroup

import belvalia.capshot.R
import belvalia.capshot.databinding.NotificationsBinding

import ui.handlers.NotificationClickHandler
import ui.main.MainActivity
import ui.main.model.Tab
import ui.util.CapshotToast
import ui.widgets.fragment.MainTabFragment

import util.BROADCAST_EVENT_NAME
import util.Utils
import util.exts.observeFinalNew
import util.exts.showMainFragment
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.NotificationsOptHandler

class NotificationFragment : MainTabFragment(), NotificationClickHandler {

    lateinit var viewModel: NotificationViewModel
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the NEW_NOTIFICATION event triggers a reload; any other event name, or a
            // missing one, is ignored. The receiver is live only between onStart and onStop.
            when (intent.getStringExtra(BROADCAST_EVENT_NAME)) {
                "NEW_NOTIFICATION" -> viewModel.load()
            }

        }
    }
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. It is cleared in onDestroy.
     */
    private val notificationIconUiHandler = Handler()

    override fun onFollowClick(userView: View, capshotNotification: CapshotNotification) {
        viewModel.acceptFollow(capshotNotification)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: NotificationsBinding =
            DataBindingUtil.inflate(inflater, R.layout.notifications, container, false)
        binding.lifecycleOwner = this

        // Scoped to this fragment, so the same view model survives view recreation, and init runs
        // again on each new view.
        viewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)
        viewModel.init(NotificationViewModel.NotificationDataSource.Latest)
        binding.viewModel = viewModel

        val followListHandler = NotificationsOptHandler(
            binding.followContainer,
            viewModel.tier1Notifications,
            clickHandler = this
        )
        val followHandlerOptConfig = ListOptimizationConfig(
            followListHandler,
            binding.followContainer
        )

        val generalListHandler = NotificationsOptHandler(
            binding.generalContainer,
            viewModel.tier2Notifications,
            onViewVisible = { _, position ->
                if (position >= viewModel.tier2Notifications.value!!.size - 1) {
                    viewModel.loadMore(NotificationGroup.General)
                }
            }
        )
        val generalHandlerOptConfig = ListOptimizationConfig(
            generalListHandler,
            binding.generalContainer
        )

        // A null emission skips the reset but still stops the spinner, so a refresh always ends
        // its indicator.
        viewModel.tier1Notifications.observeFinalNew(this, Observer<MutableList<CapshotNotification>?> {
            if (it != null) {
                followListHandler.resetTo(viewModel.tier1Notifications)
            }
            binding.swipeRefresh.isRefreshing = false
        })

        viewModel.tier2Notifications.observeFinalNew(this, Observer<MutableList<CapshotNotification>?> {
            if (it != null) {
                generalListHandler.resetTo(viewModel.tier2Notifications)
            }
            binding.swipeRefresh.isRefreshing = false
        })

        // requestAccepted has three states: true and false each show a toast, and null shows
        // nothing. onPause resets it to null so that a result already shown is not shown again
        // when the observer becomes active again.
        viewModel.requestAccepted.observe(viewLifecycleOwner, Observer {
            when (it) {
                true -> CapshotToast.show(context, "Follow request accepted")
                false -> CapshotToast.show(context, "Follow request was canceled")
                null -> {}
            }
        })

        binding.setListOptConfigs(listOf(followHandlerOptConfig, generalHandlerOptConfig))

        // Checked once per view creation, so the enable-notifications banner does not update if
        // the setting changes while the view exists.
        if (Utils.areNotificationsEnabled(context!!)) {
            binding.enableNotificationsContainer.visibility = View.GONE
        } else {
            binding.enableNotificationsContainer.visibility = View.VISIBLE
        }

        binding.showFollowRequestsBtn.setOnClickListener {

            val mainActivity = context as MainActivity?

            mainActivity?.let {

                it.showMainFragment(SpecificNotificationsFragment())
            }
        }

        // clear all push notifications
        NotificationManagerCompat.from(context!!).cancelAll()

        // A pull to refresh ends when either list observer fires, because both observers clear
        // isRefreshing.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.backBtn.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which includes returning from another screen.
        viewModel.load()
    }

    override fun onStart() {
        super.onStart()
        showMainTabs()
        setTabUi(Tab.Notification)
        // This registration is paired with the unregisterReceiver call in onStop, and both use the
        // same receiver instance.
        LocalBroadcastManager.getInstance(context!!).registerReceiver(
            mMessageReceiver,
            IntentFilter("BROADCAST_INTENT")
        )

        // mark the notification icon as seen
        notificationIconUiHandler.postDelayed({
            (activity as MainActivity).setNotificationsSeenUi(true)
        }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed seen-mark so it cannot run after destruction, then applies the
        // mark at once. This requires that the fragment is still attached to a MainActivity.
        notificationIconUiHandler.removeCallbacksAndMessages(null)
        (activity as MainActivity).setNotificationsSeenUi(true)
    }

    override fun onPause() {
        super.onPause()
        // Clears the last result so that LiveData does not deliver it again to the observer on the
        // next resume.
        viewModel.requestAccepted.value = null
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(mMessageReceiver)
        // Passes this fragment's fully qualified class name to the view model's cutNetworkCalls.
        viewModel.cutNetworkCalls(this.javaClass.name)
    }
}
