/*
 * Converts a nullable report kind to its request string, and null input gives null.
 */
@file:JvmName("ReportTypeKt")

package data.util

fun ReportType?.toStringForRest(): String? {
    return when (this) {
        ReportType.Spam           -> "spam"
        ReportType.Inappropriate  -> "inappropriate"
        else                      -> null
    }
}
