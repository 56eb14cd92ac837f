/*
 * Checks the deck of responses to a post, first through DedicatedViewModel alone and then on the
 * deck screen. Another account posts an original plus one remix and one reply over REST, and the
 * tests check which response ids each filter leaves in the deck.
 */
package ui.dedicated

import data.util.DeckType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.Other
import support.appLogIn
import support.fragment
import support.launch
import support.waitFor
import ui.main.MainActivity
import ui.util.ScreenUtils

@RunWith(AppRunner::class)
class DedicatedViewModelTest {

    @Test
    fun openDeckWithResponsesAndFilterRemixes() {
        val other = Other()
        val original = other.post()
        val remix = other.post(remixTo = original)
        other.post(replyTo = original)
        appLogIn()
        // deckType is set before init, and the deck is opened from the remix's id, not the
        // original's.
        val vm = DedicatedViewModel().apply { deckType = DeckType.Post; init(remix) }
        waitFor { vm.deck.value?.size == 2 }
        // Opened from a remix, the view model still finds the original as ocCapshot while the
        // remix stays current.
        assertEquals(original, vm.ocCapshot.value?.id)
        assertEquals(remix, vm.currentCapshot.value?.id)
        assertEquals("1" to "1", vm.noOfRemixes.value to vm.noOfReplies.value)
        vm.filterBy(DeckFilterType.Remix)
        waitFor { vm.deck.value?.map { it.id } == listOf(remix) }
    }

    /** On the deck screen, the Remix, All and Reply filters each list their own responses. */
    @Test
    fun deckFiltersShowTheirResponses() {
        val other = Other()
        val original = other.post()
        val remix = other.post(remixTo = original)
        val reply = other.post(replyTo = original)
        appLogIn()
        val main = launch(MainActivity::class.java)
        ScreenUtils.openDedicated(main, original)
        val deck = main.fragment<DedicatedFragment>()
        // Compared as sets, so the order in which responses are listed does not matter.
        val shown = { deck.dedicatedViewModel.deck.value?.map { it.id }?.toSet() }
        waitFor { shown() == setOf(remix, reply) }
        deck.binding.deckRemixesFilter.performClick()
        waitFor { shown() == setOf(remix) }
        deck.binding.deckNoneFilter.performClick()
        waitFor { shown() == setOf(remix, reply) }
        deck.binding.deckRepliesFilter.performClick()
        waitFor { shown() == setOf(reply) }
    }
}
