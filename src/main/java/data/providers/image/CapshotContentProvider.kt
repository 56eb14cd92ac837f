/*
 * Defines the contract shared by every image provider: a typed source, an observable list, and the
 * last search query recorded by load.
 */
package data.providers.image

import androidx.lifecycle.MutableLiveData
import data.model.content.Image
import data.source.ImageDataSourceType

interface CapshotContentProvider {
    val type: ImageDataSourceType
    val contentList: MutableLiveData<List<Image>>
    var currentSearchQuery: String
    /**
     * Counts zero while no list has been published.
     */
    fun getListSize() = (contentList.value)?.size ?: 0

    fun load(searchQuery: String? = null) {
        // Null is stored as an empty string; overriding implementations keep this only if they
        // call super.
        this.currentSearchQuery = searchQuery ?: ""
    }

    fun loadMore(fromIndex: Int, searchQuery: String? = null) { }
    fun cutNetworkCalls() { }
}
