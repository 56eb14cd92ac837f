/*
 * Combines PaginationHandler with the provider contract. load resets paging and starts a fetch,
 * and loadMore fetches again only when the handler allows it for the current list size.
 */
package data.providers.image

import androidx.lifecycle.MutableLiveData
import data.model.content.Image
import util.PaginationHandler

abstract class PagedContentProvider : PaginationHandler(), CapshotContentProvider {
    override val contentList = MutableLiveData<List<Image>>()

    override fun load(searchQuery: String?) {
        clearData()
        if (searchQuery?.isNotBlank() == true) {
            // A search starts from an empty list, so appended search pages do not mix with earlier
            // results.
            contentList.value = listOf()
        }
        loadFromNetwork(searchQuery)
    }

    override fun loadMore(fromIndex: Int, searchQuery: String?) {
        if (isCannotLoadMoreAndProcessFrom(fromIndex, getListSize())) return
        loadFromNetwork(searchQuery)
    }

    private fun loadFromNetwork(searchQuery: String?) {
        when {
            searchQuery?.isNotBlank() == true -> queryFromNetwork(searchQuery)
            else -> loadFromNetwork()
        }
    }

    abstract fun loadFromNetwork()
    abstract fun queryFromNetwork(searchQuery: String)
}
