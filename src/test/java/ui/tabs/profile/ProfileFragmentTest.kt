/*
 * Covers the profile screen: another user's follower and post counts and posts grid, the follow
 * button for public and private users, and opening then deleting one's own posts from the grid.
 * open() shows a profile through ScreenUtils and returns the fragment's bound view model, which
 * the tests poll with waitFor. followers() reads the totalCount of user/followers-list through
 * rest, so each UI state can be checked against the server's count.
 */
package ui.tabs.profile

import android.view.View
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.CapshotsViewBinding
import data.model.user.utils.UserRelationType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import support.AppRunner
import support.backTo
import support.follow
import support.fragment
import support.mainAs
import support.newAccount
import support.post
import support.rest
import support.restCall
import support.waitFor
import ui.dedicated.DedicatedFragment
import ui.dedicated.deckoptions.BSDeckOptionsFragment
import ui.main.MainActivity
import ui.main.model.Tab
import ui.util.ScreenUtils
import ui.widgets.fragment.CapshotsViewFragment
import util.performance.opthandlers.GridOptHandler

@RunWith(AppRunner::class)
class ProfileFragmentTest {

    private fun open(main: MainActivity, userId: String): ProfileViewModel {
        ScreenUtils.openUserProfile(main, userId)
        return main.fragment<ProfileFragment>().binding.viewModel!!
    }

    private fun followers(userId: String) = JSONObject(rest("GET", "user/followers-list?userId=$userId")).getInt("totalCount")

    @Test
    fun showsCountsAndPostsGrid() {
        val other = newAccount("star")
        repeat(2) { other.post() }
        newAccount("fan").follow(other.id)
        val main = mainAs()
        val model = open(main, other.id)
        waitFor { model.mutableUser.value?.noOfFollowers == 1 }
        // effNoOfCapshots is read only after the follower count arrived, so the user record has
        // loaded; the two posts give 2.
        assertEquals(2, model.mutableUser.value!!.effNoOfCapshots)
        main.fragment<ProfileFragment>().binding.capshotsCountBtn.performClick()
        val grid = main.fragment<CapshotsViewFragment>()
        waitFor { grid.viewModel.capshots.value?.size == 2 }
    }

    @Test
    fun followThenUnfollowPublicUser() {
        val other = newAccount("pub")
        val model = open(mainAs(), other.id)
        // Waiting for NoRelation first ensures the relation has loaded, so the click acts on a
        // known state.
        waitFor { model.getOnRelationUpdated().value == UserRelationType.NoRelation }
        model.followClick()
        waitFor { model.getOnRelationUpdated().value == UserRelationType.MeIsFollowingThis }
        assertEquals(1, followers(other.id))
        model.followClick()
        waitFor { model.getOnRelationUpdated().value == UserRelationType.NoRelation }
        assertEquals(0, followers(other.id))
    }

    @Test
    fun requestThenCancelForPrivateUser() {
        val other = newAccount("priv", private = true)
        val model = open(mainAs(), other.id)
        waitFor { model.getOnRelationUpdated().value == UserRelationType.NoRelation }
        model.followClick()
        // For a private account the first click only sends a request. The relation becomes
        // MeHasSentFollowToThis, the follower total stays 0, and the other user's notifications
        // hold a followRequest until the second click withdraws it.
        waitFor { model.getOnRelationUpdated().value == UserRelationType.MeHasSentFollowToThis }
        assertEquals(0, followers(other.id))
        assertTrue(rest("GET", "notifications", other.token).contains("followRequest"))
        model.followClick()
        waitFor { model.getOnRelationUpdated().value == UserRelationType.NoRelation }
        assertTrue(!rest("GET", "notifications", other.token).contains("followRequest"))
    }

    @Test
    fun ownPostsOpenFromProfileGridAndOneIsDeleted() {
        val me = newAccount("poster")
        val main = mainAs(me)
        val posts = List(2) { me.post() }
        main.mainViewModel.onTabClick(Tab.Profile)
        main.fragment<ProfileFragment>().binding.capshotsCountBtn.performClick()
        val grid = main.fragment<CapshotsViewFragment>()
        waitFor { grid.viewModel.capshots.value?.size == 2 }
        // The cells are reached through the grid's data binding: its listOptConfig's optHandler is
        // cast to GridOptHandler. Its getViewAt returns the view at a position, or null until that
        // cell is laid out.
        val cells = DataBindingUtil.findBinding<CapshotsViewBinding>(grid.requireView())!!.listOptConfig!!.optHandler as GridOptHandler
        lateinit var deck: DedicatedFragment
        var id = ""
        // Each pass goes back to the grid and opens cell i. The loop therefore ends with deck
        // showing the post in the second cell and id holding that post's id.
        for (i in 0..1) {
            main.backTo(grid)
            waitFor { cells.getViewAt(i) != null }
            cells.getViewAt(i)!!.findViewById<View>(R.id.image).performClick()
            id = grid.viewModel.capshots.value!![i].id
            deck = main.fragment()
            waitFor { deck.dedicatedViewModel.ocCapshot.value?.id == id }
        }
        deck.binding.deckOptionsBtn.performClick()
        main.fragment<BSDeckOptionsFragment>().requireView().findViewById<View>(R.id.deleteBtn).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Deck Deleted" }
        // The expected statuses are built per created post: the deleted one, matching id, must
        // give 404 and the other 200. For example, the list is [200, 404] when the deleted post is
        // the second one created.
        assertEquals(posts.map { if (it == id) 404 else 200 }, posts.map { restCall("GET", "deck?capshotId=$it", me.token).first })
    }
}
