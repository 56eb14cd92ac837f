/*
 * Exposes a mutable search query and a callback for text changes.
 */
package ui.search

import androidx.lifecycle.MutableLiveData

interface SearchController {
    var searchQueryMut : MutableLiveData<String>
    fun searchTextChanged(searchQuery : CharSequence)
}
