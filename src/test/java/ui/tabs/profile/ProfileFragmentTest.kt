package ui.tabs.profile

import data.model.user.utils.UserRelationType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.follow
import support.fragment
import support.mainAs
import support.newAccount
import support.post
import support.rest
import support.waitFor
import ui.main.MainActivity
import ui.util.ScreenUtils
import ui.widgets.fragment.CapshotsViewFragment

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
        assertEquals(2, model.mutableUser.value!!.effNoOfCapshots)
        main.fragment<ProfileFragment>().binding.capshotsCountBtn.performClick()
        val grid = main.fragment<CapshotsViewFragment>()
        waitFor { grid.viewModel.capshots.value?.size == 2 }
    }

    @Test
    fun followThenUnfollowPublicUser() {
        val other = newAccount("pub")
        val model = open(mainAs(), other.id)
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
        waitFor { model.getOnRelationUpdated().value == UserRelationType.MeHasSentFollowToThis }
        assertEquals(0, followers(other.id))
        assertTrue(rest("GET", "notifications", other.token).contains("followRequest"))
        model.followClick()
        waitFor { model.getOnRelationUpdated().value == UserRelationType.NoRelation }
        assertTrue(!rest("GET", "notifications", other.token).contains("followRequest"))
    }
}
