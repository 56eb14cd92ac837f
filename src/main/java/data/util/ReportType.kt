/*
 * Two report kinds, each mapped to a lowercase string by toStringForRest.
 */
package data.util

enum class ReportType {
    Spam,
    Inappropriate
}
