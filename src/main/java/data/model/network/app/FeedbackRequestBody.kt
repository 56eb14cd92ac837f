/*
 * Wraps a single, non-null feedback string as one request body.
 */
package data.model.network.app

data class FeedbackRequestBody(val feedback: String)
