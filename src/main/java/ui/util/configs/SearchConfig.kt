/*
 * Mutable bundle of a Realm instance, an untyped list object and a search type.
 */
package ui.util.configs

import data.util.SearchType

import io.realm.Realm

data class SearchConfig(
    var realm: Realm,
    var mutableList: Any,
    var searchType: SearchType
)
