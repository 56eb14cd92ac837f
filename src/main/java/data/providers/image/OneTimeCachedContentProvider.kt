/*
 * Fetches from the network once per session, then serves the stored copy. handleNetworkLoaded must
 * run after the fetch to set the session flag and re-read the cache through loadFromCache.
 */
package data.providers.image

import data.model.content.Image
import data.providers.audio.SessionCachedContentProvider

abstract class OneTimeCachedContentProvider : SessionCachedContentProvider() {
    override var currentSearchQuery: String = ""
    private var cachedData: List<Image>? = null
    private var isSessionCached = false

    override fun load(searchQuery: String?) {
        super.load(searchQuery)

        when {
            searchQuery?.isNotBlank() == true -> {
                contentList.value = queryCached(searchQuery)
            }

            isSessionCached -> {
                // Reassigns only when the shown list differs, for example after a search replaced
                // it, so an unchanged list does not notify observers again.
                if (contentList.value != cachedData) {
                    contentList.value = cachedData
                }
            }

            else -> loadFromNetwork()
        }
    }

    fun handleNetworkLoaded() {
        isSessionCached = true
        cachedData = loadFromCache()
        contentList.value = cachedData
    }

    abstract fun queryCached(searchQuery: String): List<Image>?
    abstract fun loadFromNetwork()
    abstract fun loadFromCache(): List<Image>?
}
