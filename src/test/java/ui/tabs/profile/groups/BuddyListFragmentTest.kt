/*
 * Creates a buddy list through the UI, then deletes it, checking each step against
 * user/friend-list read with the same token. The local onServer() fetches that list anew on each
 * call, so waitFor can poll it.
 */
package ui.tabs.profile.groups

import android.view.View
import android.view.ViewGroup
import belvalia.capshot.R
import data.dao.TutorialDao
import data.util.TutorialPlaces
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.follow
import support.fragment
import support.mainAs
import support.newAccount
import support.rest
import support.waitFor
import util.exts.showMainFragment

@RunWith(AppRunner::class)
class BuddyListFragmentTest {

    @Test
    fun createsThenDeletesBuddyList() {
        val me = newAccount("me")
        val fan = newAccount("fan").also { it.follow(me.id) }
        fun onServer() = JSONObject(rest("GET", "user/friend-list", me.token)).getJSONArray("friendList")
        val main = mainAs(me)
        TutorialDao.useTutorialShown(TutorialPlaces.BuddyListGallery)
        main.showMainFragment(BuddyListFragment())
        main.fragment<BuddyListFragment>().requireView().findViewById<View>(R.id.addGroupBtn).performClick()

        val add = main.fragment<CreateOrEditGroupMembersFragment>()
        waitFor { add.viewModel.followers.value?.any { it.userId == fan.id } == true }
        add.binding.groupNameEditText.setText("Pals")
        add.binding.continueBtn.performClick()
        // onUserClick is called directly with two arguments: the fan's row, found by a tag equal
        // to the user id, and the fan's entry in the followers list loaded above.
        add.onUserClick(add.binding.userListContainer.findViewWithTag(fan.id), add.viewModel.followers.value!!.first { it.userId == fan.id })
        add.requireView().findViewById<View>(R.id.nextBtn).performClick()
        // The list counts only after nextBtn, and the check below needs its single member to be
        // the fan.
        waitFor { onServer().length() == 1 }
        assertEquals(fan.id, onServer().getJSONObject(0).getJSONArray("users").getJSONObject(0).getString("userId"))

        val lists = main.fragment<BuddyListFragment>().requireView().findViewById<ViewGroup>(R.id.groupsContainer)
        waitFor { lists.childCount == 1 }
        lists.getChildAt(0).findViewById<View>(R.id.deleteBtn).performClick()
        // Both conditions are waited on together, so the server's list and the on-screen container
        // must both end up empty.
        waitFor { onServer().length() == 0 && lists.childCount == 0 }
    }
}
