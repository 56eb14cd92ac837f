/*
 * Pairs a quote count with a non-null list of quotes, both required.
 */
package data.model.network.content

data class QuotesResponse(
    val count: Int,
    val quotes: List<CapshotQuoteJson>
)
