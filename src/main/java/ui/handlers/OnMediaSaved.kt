/*
 * Save result callback: success gives the saved URI and content type, while failure carries
 * nothing.
 */
package ui.handlers

import data.util.ContentType

interface OnMediaSaved {
    fun success(savedUri: String, contentType: ContentType)
    fun failure()
}
