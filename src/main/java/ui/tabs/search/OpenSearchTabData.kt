/*
 * Data class with one optional focusSearch flag that defaults to null.
 */
package ui.tabs.search

data class OpenSearchTabData(val focusSearch: Boolean? = null)
