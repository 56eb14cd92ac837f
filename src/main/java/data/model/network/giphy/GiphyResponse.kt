/*
 * Wraps a nullable list of Data entries, so callers must check for null before iterating.
 */
package data.model.network.giphy

data class GiphyResponse (val data: List<Data>?)
