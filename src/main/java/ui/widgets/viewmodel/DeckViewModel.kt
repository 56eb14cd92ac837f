/*
 * Contract that exposes the current Capshot as nullable LiveData, along with refresh, share,
 * delete and filter operations on it.
 */
package ui.widgets.viewmodel

import androidx.lifecycle.MutableLiveData
import data.model.capshot.Capshot
import ui.dedicated.DeckFilterType

interface DeckViewModel {

    val currentCapshot : MutableLiveData<Capshot?>

    fun refreshCurrentCapshot()

    fun shareCurrentInternally()

    fun deleteCurrent()

    fun filterBy(deckFilterType: DeckFilterType)

}
