/*
 * Holds the picker's shared UI state as LiveData: the search query pushed by searchTextChanged,
 * the last chosen sticker or GIF wrapped in GifData, and the current tab index.
 */
package ui.tabs.mediacapture.streams.meme

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.model.content.Image

import ui.main.GifData
import ui.search.SearchController

class MediaSelectionViewModel : BaseViewModel(), SearchController {

    override var searchQueryMut = MutableLiveData<String>()
    val onStickerChosen = MutableLiveData<GifData>()
    var currentTab = MutableLiveData<Int>()

    fun onStickerChosen(isStickerType: Boolean, image: Image) {
        // This assigns value directly, so it must be called on the main thread.
        onStickerChosen.value = GifData(isStickerType, image)
    }

    override fun searchTextChanged(searchQuery: CharSequence) {
        searchQueryMut.value = searchQuery.toString()
    }
}
