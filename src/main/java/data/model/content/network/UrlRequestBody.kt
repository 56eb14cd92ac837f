/*
 * Immutable payload carrying a single url string that can never be null.
 */
package data.model.content.network

data class UrlRequestBody(val url:String)
