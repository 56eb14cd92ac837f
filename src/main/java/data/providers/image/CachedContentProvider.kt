/*
 * Fills the content list synchronously from local lookups, with no network step.
 */
package data.providers.image

import androidx.lifecycle.MutableLiveData
import data.model.content.Image

abstract class CachedContentProvider : CapshotContentProvider {
    override var currentSearchQuery: String = ""
    override val contentList = MutableLiveData<List<Image>>()

    override fun load(searchQuery: String?) {
        super.load(searchQuery)
        // Blank or null queries fall to getCached; e.g. "  " publishes the full cached list, and a
        // null lookup result is published unchanged.
        contentList.value = when {
            searchQuery?.isNotBlank() == true -> queryCached(searchQuery)
            else -> getCached()
        }
    }

    abstract fun getCached(): List<Image>?
    abstract fun queryCached(searchQuery: String): List<Image>?
}
