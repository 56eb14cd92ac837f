/*
 * Carries two nullable URL strings, postUrl and getUrl, compared by value.
 */
package data.model.network.file

data class GetUploadUrlResponse(val postUrl: String?,
                                val getUrl: String?)
