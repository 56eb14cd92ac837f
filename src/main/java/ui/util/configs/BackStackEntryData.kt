/*
 * Immutable record pairing a fragment name with whether it is a main tab.
 */
package ui.util.configs

data class BackStackEntryData(
    val fragmentName: String,
    val isMainTab: Boolean
)
