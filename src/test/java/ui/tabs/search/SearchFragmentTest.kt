/*
 * Tests of the Search tab: people and hashtag results for typed text, two overlapping user
 * searches sent straight to SearchService, opening a trending hashtag's collection and following
 * it, and toggling follow on a hashtag result. search() opens the tab and returns its fragment,
 * and the type extension types into its search box. The results sit in the search fragment's child
 * tab fragments, which are looked up in its childFragmentManager.
 */
package ui.tabs.search

import android.os.Looper
import android.widget.EditText
import belvalia.capshot.R
import data.model.user.utils.UserRelationType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import data.model.user.User
import network.content.SearchService
import support.AppRunner
import support.backTo
import support.Collect
import support.logIn
import support.followToggleSteps
import support.fragment
import support.mainAs
import support.newAccount
import support.post
import support.rest
import support.type
import support.waitFor
import ui.main.MainActivity
import ui.main.model.Tab
import ui.util.ScreenUtils

@RunWith(AppRunner::class)
class SearchFragmentTest {

    private fun MainActivity.search(): SearchFragment {
        mainViewModel.onTabClick(Tab.Search)
        return fragment()
    }

    private fun SearchFragment.type(text: String) = binding.root.findViewById<EditText>(R.id.searchBox).type(text)

    @Test
    fun findsUsersAndHashtags() {
        val tag = "find${System.nanoTime()}"
        val other = newAccount("findme")
        other.post("look #$tag")
        val search = mainAs().search()
        search.binding.searchBox.requestFocus() // the results show while the box has focus
        // The people tab is taken only after it is resumed, so the typed text reaches a tab
        // already showing.
        waitFor { search.childFragmentManager.fragments.any { it is SearchPeopleTabFragment && it.isResumed } }
        val people = search.childFragmentManager.fragments.filterIsInstance<SearchPeopleTabFragment>().single()
        search.type(other.userName)
        waitFor { people.viewModel.usersList.value?.map { it.userId } == listOf(other.id) }
        val tags = search.childFragmentManager.fragments.filterIsInstance<SearchHashtagsFragment>().single()
        search.binding.tagsTab.performClick()
        waitFor { tags.viewModel.searchString.value == other.userName } // the tab's search of what the box holds
        search.type("#$tag")
        waitFor { tags.viewModel.hashTagList.value?.map { it.name } == listOf(tag) }
    }

    /** Typing on while a search is out: the older search's end does not cancel the newer one. */
    @Test
    fun newerSearchAnswersAfterOlderOneEnds() {
        val other = newAccount("late")
        logIn(newAccount("me"))
        val older = Collect<List<User>>()
        val newer = Collect<List<User>>()
        // The main looper is idled first, so it holds no pending work. Its isIdle turning false
        // then means the older search's answer has been posted.
        val looper = shadowOf(Looper.getMainLooper()).apply { idle() }
        SearchService.searchUsers("nobody${System.nanoTime()}", older)
        // The loop waits at most 30 seconds, checking every 5 ms. If no answer arrives in that
        // time, the newer search still starts once it ends.
        val end = System.currentTimeMillis() + 30_000
        while (looper.isIdle && System.currentTimeMillis() < end) Thread.sleep(5) // its answer waits on the main thread
        SearchService.searchUsers(other.userName, newer)
        waitFor { older.done && newer.done }
        // single() requires exactly one answer in the newer collector, and it must hold only the
        // other user.
        assertEquals(listOf(other.id), newer.items.single().map { it.userId })
    }

    @Test
    fun trendingHashtagOpensCollectionAndFollows() {
        val tag = "trend${System.nanoTime()}"
        val me = newAccount("me")
        newAccount("poster").post("hot #$tag")
        val main = mainAs(me)
        val search = main.search()
        waitFor { search.viewModel.collections.value?.any { it.hashTag == tag } == true }
        ScreenUtils.openHashtagCollection(main, tag)
        val detail = main.fragment<CollectionDetailFragment>()
        waitFor { detail.viewModel.capshots.value?.size == 1 && detail.viewModel.lastModified != null } // its page has loaded, relation too
        detail.requireView().findViewById<android.view.View>(R.id.socialInteractionWrapper).performClick()
        waitFor { detail.viewModel.relationType.value == UserRelationType.MeIsFollowingThis }
        // A hashtag-list total of 1 shows the follow reached the server.
        assertEquals(1, JSONObject(rest("GET", "user/hashtag-list?userId=${me.id}")).getInt("totalCount"))
        // Back, past what the new account's first screens stacked, to Search: its hashtag relations were cleared when it stopped
        main.backTo(search)
        assertEquals(true, search.isResumed)
    }

    @Test
    fun hashtagResultFollowsThenUnfollows() {
        val tag = "res${System.nanoTime()}"
        val me = newAccount("me")
        newAccount("poster").post("see #$tag")
        val search = mainAs(me).search()
        search.binding.searchBox.requestFocus()
        search.binding.tagsTab.performClick()
        waitFor { search.childFragmentManager.fragments.any { it is SearchHashtagsFragment && it.isResumed } }
        val tags = search.childFragmentManager.fragments.filterIsInstance<SearchHashtagsFragment>().single()
        search.type("#$tag")
        // Here the tag starts unfollowed, so the steps go to MeIsFollowingThis with 1 and then
        // back to NoRelation with 0.
        followToggleSteps(tags.binding!!.container, tag, me, UserRelationType.MeIsFollowingThis to 1, UserRelationType.NoRelation to 0)
    }
}
