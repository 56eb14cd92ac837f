/*
 * Maps a numeric content code to a media kind and translates it to and from MIME-style strings and
 * file extensions. parse matches its input against toStringForRest's output, so those two form a
 * round trip; getMimeType is a separate table. Unknown input to toStringForRest, getMimeType and
 * parse is logged and falls back to an image value, while parseFromExt returns Empty instead.
 */
package data.util

import util.ErrorLog

enum class ContentType(val value: Int) {
    Empty(0),
    Image(1),
    Video(2),
    Gif(3),
    Audio(4),
    Text(5);

    fun toStringForRest() = when (this) {
        Image -> "image/jpeg"; Video -> "video/mp4"
        Gif -> "video/gif"; Audio -> "audio/mp3"; Text -> "text/plain"
        else -> {
            ErrorLog.e("Error", "Invalid content type, defaulting to image/jpeg")
            "image/jpeg"
        }
    }

    fun getMimeType() = when (this) {
        Image -> "image/jpeg"; Video -> "video/mp4"
        Gif -> "image/gif"; Audio -> "audio/mp3"; Text -> "text/plain"
        else -> {
            ErrorLog.e("Error", "Invalid content type, defaulting to image/jpeg")
            "image/jpg"
        }
    }

    fun isMediaType() = when (this) {
        // Only the three visual kinds count as media; Audio, Text and Empty give false.
        Image, Video, Gif -> true else -> false
    }

    companion object {
        /**
         * Keyed by value, so fromInt(6), or any other unlisted code, returns null rather than
         * throwing.
         */
        private val map = values().associateBy(ContentType::value)
        fun fromInt(type: Int) = map[type]

        fun parse(contentTypeString: String?) = when (contentTypeString) {
            Image.toStringForRest() -> Image
            Video.toStringForRest() -> Video
            Gif.toStringForRest() -> Gif
            Audio.toStringForRest() -> Audio
            Text.toStringForRest() -> Text
            else -> {
                // Null or any unlisted string, such as "image/png", ends up here and is read as
                // Image.
                ErrorLog.e("🤷", "Content type could not be parsed $contentTypeString, defaulting to image")
                Image
            }
        }

        /**
         * Matching is exact and case-sensitive: "JPG" or ".jpg" both fall through to Empty.
         */
        fun parseFromExt(extension: String) = when (extension) {
            "jpg", "jpeg" -> Image
            "png" -> Image
            "mp4" -> Video
            "gif" -> Gif
            "mp3", "wav" -> Audio
            else -> Empty
        }
    }
}
