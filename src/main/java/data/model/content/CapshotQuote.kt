/*
 * Realm-stored quote keyed by an integer id. The companion copies each network quote's id and text
 * into a new unmanaged record and keeps the input order; an empty input list gives an empty
 * result.
 */
package data.model.content

import data.model.network.content.CapshotQuoteJson

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CapshotQuote(
    id: Int = 0,
    quote: String = ""
) : RealmObject() {
    @PrimaryKey
    var id: Int = id
    var quote: String = quote

    companion object {
        fun parseArr(res: List<CapshotQuoteJson>): List<CapshotQuote> {
            val quotes = mutableListOf<CapshotQuote>()
            res.forEach { q ->
                quotes.add(
                    CapshotQuote(
                    id = q.id,
                        quote = q.quote
                    )
                )
            }
            return quotes
        }
    }
}
