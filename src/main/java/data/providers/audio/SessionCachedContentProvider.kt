/*
 * Keeps the last loaded list in memory and serves searches over it through a LiveData list, so
 * filtering never triggers a reload.
 */
package data.providers.audio

import androidx.lifecycle.MutableLiveData
import data.model.content.Image
import data.providers.image.CapshotContentProvider

abstract class SessionCachedContentProvider : CapshotContentProvider {

    var serverData: List<Image> = emptyList()

    override val contentList: MutableLiveData<List<Image>> = MutableLiveData()

    override var currentSearchQuery: String = ""

    fun query(searchPhrase: String) {

        // An empty phrase restores the full list; otherwise only titles containing the phrase,
        // ignoring case, are kept, so "rain" matches "Rainfall".
        if (searchPhrase.isEmpty()) {
            contentList.value = serverData
        } else {
            val imageList = ArrayList<Image>()

            serverData.forEach { image ->
                if (image.title.contains(searchPhrase, true)) {
                    imageList.add(image)
                }
            }

            contentList.value = imageList
        }
    }

    fun contentLoaded(list: List<Image>) {
        serverData = list
        // LiveData value assignment must run on the main thread.
        contentList.value = serverData
    }
}
