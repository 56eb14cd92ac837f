/*
 * Three sort orders, mapped to request strings by toStringForRest.
 */
package data.util

enum class SortOption {
    NewestToOldest,
    OldestToNewest,
    Popularity,
}
