/*
 * Tests the social screens. Another user's followers and following lists are each narrowed to one
 * match by search. On my own following list's Tags tab, a followed hashtag is unfollowed and
 * followed again through followToggleSteps. myHashtags() goes from the Profile tab through
 * Following to that Tags tab and returns its fragment.
 */
package ui.tabs.profile.social

import android.widget.EditText
import data.model.user.utils.UserRelationType
import org.json.JSONObject
import belvalia.capshot.R
import org.junit.Test
import org.junit.runner.RunWith
import support.Account
import support.AppRunner
import support.follow
import support.followToggleSteps
import support.fragment
import support.mainAs
import support.newAccount
import support.post
import support.rest
import support.type
import support.waitFor
import ui.tabs.profile.ProfileFragment
import ui.tabs.profile.social.tabs.followers.FollowersTabFragment
import ui.main.model.Tab
import ui.tabs.profile.social.tabs.followingtabs.FollowingTabFragment
import ui.tabs.profile.social.tabs.followingtabs.people.FollowingPeopleTabFragment
import ui.tabs.profile.social.tabs.followingtabs.tags.UserHashtagsFragment
import ui.util.ScreenUtils

@RunWith(AppRunner::class)
class SocialFragmentTest {

    @Test
    fun followersAndFollowingWithSearch() {
        val other = newAccount("star")
        val alice = newAccount("alice").also { it.follow(other.id) }
        newAccount("bob").follow(other.id)
        // After these lines alice and bob follow star, and star follows carol and dave. Each list
        // therefore holds two users, and each search leaves one.
        val carol = newAccount("carol").also { other.follow(it.id) }
        other.follow(newAccount("dave").id)
        val main = mainAs()
        ScreenUtils.openUserProfile(main, other.id)
        val profile = main.fragment<ProfileFragment>()
        // Waiting for the profile's follower count of 2 makes sure the user has loaded before
        // followersBtn is clicked.
        waitFor { profile.binding.viewModel?.mutableUser?.value?.noOfFollowers == 2 }
        profile.binding.followersBtn.performClick()

        val followers = main.fragment<FollowersTabFragment>()
        val fans = followers.binding.viewModel!!
        waitFor { fans.usersList.value?.size == 2 }
        followers.requireView().findViewById<EditText>(R.id.searchBox).type(alice.userName)
        waitFor { fans.usersList.value?.map { it.userId } == listOf(alice.id) }

        // The following list is reached from the followers screen through the SocialFragment's
        // followingContainer.
        main.fragment<SocialFragment>().binding!!.followingContainer.performClick()
        val people = main.fragment<FollowingPeopleTabFragment>()
        val following = people.binding!!.viewModel!!
        waitFor { following.usersList.value?.size == 2 }
        people.requireView().findViewById<EditText>(R.id.searchBox).type(carol.userName)
        waitFor { following.usersList.value?.map { it.userId } == listOf(carol.id) }

    }

    @Test
    fun followedHashtagUnfollowsThenFollows() {
        // System.nanoTime makes the tag name differ from those made by other tests in the same
        // run.
        val tag = "mine${System.nanoTime()}"
        val me = newAccount("me")
        newAccount("poster").post("see #$tag")
        rest("POST", "follow/hashtag", me.token, JSONObject().put("name", tag))
        val tags = myHashtags(me)
        // Each pair is a relation with a count for one toggle step, in order. The tag is followed
        // at first, so the first click leads to NoRelation with 0.
        followToggleSteps(tags.binding!!.container, tag, me, UserRelationType.NoRelation to 0, UserRelationType.MeIsFollowingThis to 1)
    }

    /** 101 followed hashtags: the last is not on the first page, and a search finds it and unfollows, then follows it. */
    @Test
    fun searchedHashtagBeyondFirstPageUnfollowsThenFollows() {
        val me = newAccount("me")
        // 0..100 makes 101 names. The wait for 100 entries shows the first page stops short of the
        // last one.
        val names = (0..100).map { "many${System.nanoTime()}x$it" }
        names.forEach { rest("POST", "follow/hashtag", me.token, JSONObject().put("name", it)) }
        val tags = myHashtags(me)
        waitFor { tags.viewModel.hashTagList.value?.size == 100 }
        tags.binding!!.root.findViewById<EditText>(R.id.searchBox).type(names.last())
        // The counts are those of the test above, shifted by the other 100 followed tags: 100
        // after unfollowing, 101 after following again.
        followToggleSteps(tags.binding!!.container, names.last(), me, UserRelationType.NoRelation to 100, UserRelationType.MeIsFollowingThis to 101)
    }

    /** Opens my Profile > Following > Tags as [me]. */
    private fun myHashtags(me: Account): UserHashtagsFragment {
        val main = mainAs(me)
        main.mainViewModel.onTabClick(Tab.Profile)
        main.fragment<ProfileFragment>().binding.followingBtn.performClick()
        main.fragment<FollowingTabFragment>().binding!!.tagsTab.performClick()
        return main.fragment<UserHashtagsFragment>()
    }
}
