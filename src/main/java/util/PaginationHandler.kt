package util

import java.util.HashSet

abstract class PaginationHandler : PagedDataLoader {
    override var currentOffset: Int = 0

    private val pagesLoading: HashSet<Int> = HashSet()
    private val pagesLoaded: HashSet<Int> = HashSet()

    fun isCannotLoadMoreAndProcessFrom(fromIndex: Int, listSize: Int): Boolean {

        if (fromIndex == 0) { // the list got cleared or the first index is requested
            return true
        }

        // from index is before the end of the list
        if (fromIndex != 0 && fromIndex < listSize -1) return true

        // the page has been loaded or is loading at the moment
        if (pagesLoading.contains(fromIndex)) return true
        if (pagesLoaded.contains(fromIndex)) return true

        // Marking the page as loading before returning false makes a repeat call with the same
        // index return true instead of starting a second load.
        pagesLoading.add(fromIndex)
        currentOffset = fromIndex

        if (shouldClearData()) {
            clearData()
        }

        return false
    }

    fun clearData() {
        currentOffset = 0
        pagesLoading.clear()
        pagesLoaded.clear()
    }

    override fun shouldClearData(): Boolean {
        return currentOffset == 0
    }

    /**
     * Relies on currentOffset still holding the index set when the load began, so that page moves
     * from loading to loaded.
     */
    override fun handleContentLoaded() {
        pagesLoading.remove(currentOffset)
        pagesLoaded.add(currentOffset)
    }
}
