/*
 * Holds the sticker picker's selected tab as an index, plus a LiveData for a cutout result string.
 */
package ui.editing.tools.sticker

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import ui.editing.tools.sticker.model.StickerTab

class StickerSelectionViewModel : BaseViewModel() {

    val currentTab = MutableLiveData<Int>()
    val onBitmapCutoutDone = MutableLiveData<String>()


    /**
     * Maps each tab to an index from 0 to 4, matching the five pages of StickerPagerAdapter, and
     * any other tab leaves currentTab unchanged.
     */
    fun setCurrentTab(tab: StickerTab) {
        when (tab) {
            StickerTab.Recent -> {
                currentTab.value = 0
            }
            StickerTab.Trending -> {
                currentTab.value = 1
            }
            StickerTab.StaticStickers -> {
                currentTab.value = 2
            }
            StickerTab.Shapes -> {
                currentTab.value = 3
            }
            StickerTab.Cut -> {
                currentTab.value = 4
            }
            else -> {
            }
        }
    }
}
