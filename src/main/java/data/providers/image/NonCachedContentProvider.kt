/*
 * Goes to the network on every load, with no local copy, choosing a search or a plain fetch by the
 * query.
 */
package data.providers.image

import androidx.lifecycle.MutableLiveData
import data.model.content.Image
import util.exts.getSafe

abstract class NonCachedContentProvider : CapshotContentProvider {
    override var currentSearchQuery: String = ""
    override val contentList = MutableLiveData<List<Image>>()

    override fun load(searchQuery: String?) {
        super.load(searchQuery)
        when {
            searchQuery?.isNotBlank() == true -> queryFromNetwork(searchQuery)
            else -> loadFromNetwork()
        }
    }

    abstract fun loadFromNetwork()
    abstract fun queryFromNetwork(searchQuery: String)

    // Publishes the list only when its first item differs from the one already shown
    fun handleDataLoaded(list: List<Image>) {
        // An empty list is never published, so the old list stays shown. A new list whose first id
        // matches the shown first id is also dropped, even if its later items differ.
        list.getSafe(0)?.let { first ->
            val id = first.id
            if (id != contentList.value?.getSafe(0)?.id) {
                contentList.value = list
            }
        }
    }
}
