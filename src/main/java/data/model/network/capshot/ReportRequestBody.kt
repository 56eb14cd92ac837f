/*
 * Pairs an id with a type string for a report request.
 */
package data.model.network.capshot

data class ReportRequestBody(
    val id: String,
    val type: String
)
