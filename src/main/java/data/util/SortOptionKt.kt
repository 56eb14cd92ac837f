/*
 * Converts a nullable sort order to popularity, newest or oldest, and null input gives null.
 */
@file:JvmName("SortOptionKt")

package data.util

fun SortOption?.toStringForRest(): String? {
    return when (this) {
        SortOption.Popularity       -> "popularity"
        SortOption.NewestToOldest   -> "newest"
        SortOption.OldestToNewest   -> "oldest"
        else -> null
    }
}
