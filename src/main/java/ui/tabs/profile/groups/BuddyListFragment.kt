/*
 * Lists the current user's buddy lists. onCreateView sets up GroupsViewModel and, on each myGroups
 * emission, rebuilds the container with one inflated row per group. Tapping a row opens
 * EditGroupFragment for that group's serverId and passes its members to the main view model. The
 * delete button calls UserService and removes only that row once the server answers. A gallery
 * tooltip is configured until the tutorial is marked shown, and onStop cancels the view model's
 * network calls when the view model was set.
 */
package ui.tabs.profile.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import data.dao.TutorialDao
import data.dao.UserDao
import data.util.TutorialPlaces

import belvalia.capshot.R
import belvalia.capshot.databinding.BuddyListsBinding

import io.reactivex.disposables.Disposable

import network.user.UserService

import ui.main.MainActivity
import ui.tabs.discover.FeedFragment
import ui.tabs.profile.addBuddiesNames
import ui.util.CapshotToast
import ui.util.ScreenUtils
import ui.util.configs.ToolTipConfig
import ui.util.configs.ToolTipPosition
import ui.widgets.fragment.StandaloneFragment

import util.ErrorLog
import util.Utils
import util.exts.putGroupIdFromBundle
import util.exts.showMainFragment

class BuddyListFragment: StandaloneFragment() {

    lateinit var viewModel: GroupsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: BuddyListsBinding = DataBindingUtil.inflate(inflater, R.layout.buddy_lists, container, false)
        binding.lifecycleOwner = this
        // Without a current user the bare view is returned, and no view model, observer or button
        // listener is set up.
        val me = UserDao.findMe() ?: run {
            ErrorLog.e("😋", "Cannot show groups, I am null")
            return binding.root
        }

            viewModel = ViewModelProviders.of(this).get(GroupsViewModel::class.java)
            viewModel.init()
            binding.viewModel = viewModel
            // The observer is tied to viewLifecycleOwner so it stops with the view, and each
            // emission clears every row first so a group is never listed twice.
            viewModel.myGroups.observe(viewLifecycleOwner, Observer { groupsList->

                binding.groupsContainer.removeAllViews()
                groupsList.forEach { group ->
                    val item = inflater.inflate(R.layout.group_item, binding.groupsContainer, false)

                    val nameView = item.findViewById<TextView>(R.id.groupName)!!
                    nameView.text = group.name
                    val containerView: LinearLayout = item.findViewById(R.id.groupMembersContainer)!!
                    addBuddiesNames(containerView, group)

                    item.setOnClickListener {
                        val nextFragment: Fragment = EditGroupFragment()
                        // The group id travels in the new fragment's arguments; the members being
                        // edited are set on the shared main view model right after the fragment is
                        // shown.
                        nextFragment.putGroupIdFromBundle(group.serverId)
                        (activity as MainActivity).showMainFragment(nextFragment)
                        (activity as MainActivity).mainViewModel.initCurrentEditingGroupMembers(group.members)
                    }
                    item.findViewById<FrameLayout>(R.id.deleteBtn)!!.setOnClickListener {
                        UserService.deleteFreindList(group.serverId, object : io.reactivex.Observer<String> {
                            override fun onComplete() {

                            }

                            override fun onSubscribe(d: Disposable) {

                            }

                            // Only this row view is removed and myGroups is left as it was, so a
                            // later emission decides what is shown.
                            override fun onNext(t: String) {
                                binding.groupsContainer.removeView(item)
                                CapshotToast.show(context, "Success")
                            }

                            // On failure the error is logged and a toast is shown, and the row
                            // stays in place.
                            override fun onError(e: Throwable) {
                                ErrorLog.e("😋", "Cannot delete group: ${e.message}")
                                CapshotToast.show(context, "Could not delete the buddy list")
                            }

                        })
                    }
                    binding.groupsContainer.addView(item)

                }

                    // The tooltip text depends on whether the user has any lists: an empty list
                    // gets buddy_text1, otherwise the gallery prompt, and the English literals are
                    // used only when context is null.
                    if(!TutorialDao.useTutorialShown(TutorialPlaces.BuddyListGallery)){
                        val toolTipText = if(groupsList.isEmpty()) context?.getString(R.string.buddy_text1) ?: "All content that you have shared in buddy lists will appear here"
                            else context?.getString(R.string.check_out_buddy_list_gallery) ?: "Check out buddy list gallery"
                        val pos = ToolTipPosition.TopRight
                        // The offset is negative and lifts the tooltip by the status bar height
                        // plus 12dp; for example, a 24px status bar and 36px for 12dp give -60.
                        val yPos = (- Utils.getStatusBarHeight(context!!) - Utils.pxFromDp(context,12f)).toInt()
                        binding.buddyListGalleryToolTipConfig = ToolTipConfig(toolTipText,pos,yPos)
                    }

            })

        binding.addGroupBtn.setOnClickListener {

            (activity as MainActivity?)?.createBuddyList(activity?.supportFragmentManager) {
                // The callback given to createBuddyList pops one entry off the activity's back
                // stack.
                activity?.supportFragmentManager?.popBackStack()
            }

        }

        binding.signupBackBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.groupDecks.setOnClickListener {
            // Opens the current user's capshots filtered to those shared with groups.
            ScreenUtils.openUserCapshots(activity as MainActivity, me.userId, FeedFragment.SharedWith.Group)
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // viewModel is never set when the current user could not be found
        if (::viewModel.isInitialized) {
            viewModel.cutNetworkCalls(javaClass.name)
        }
    }

}
