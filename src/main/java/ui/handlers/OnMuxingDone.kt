/*
 * Muxing result callback: success also reports the elapsed time in seconds, while failure carries
 * no detail.
 */
package ui.handlers

import data.util.ContentType

interface OnMuxingDone {
    fun success(savedUri: String, contentType: ContentType, muxingTimeInSeconds: Float)
    fun failure()
}
