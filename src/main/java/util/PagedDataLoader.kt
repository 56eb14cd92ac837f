/*
 * Contract for paged loaders: an offset into the data plus hooks for clearing and loading content.
 */
package util

interface PagedDataLoader {
    var currentOffset: Int
    fun shouldClearData(): Boolean
    fun handleContentLoaded()
}
