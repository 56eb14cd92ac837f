/*
 * Picks the file extension for saving content of a given type; Text and Empty log an error and
 * return "err".
 */
@file:JvmName("ContentTypeKt")

package data.util

import util.ErrorLog

fun ContentType.getDefaultCapshotFileExt(isStandardExt: Boolean = false) =
    when (this) {
        ContentType.Image -> {
            // Only Image varies: true gives "jpg", the default false gives "jpeg".
            if (isStandardExt) "jpg"
            else "jpeg" // default image type
        }
        ContentType.Gif -> "gif"
        ContentType.Video -> "mp4"
        ContentType.Audio -> "mp3"
        else -> {
            ErrorLog.e("🔵", "Error getDefaultCapshotFileExt, invalid state")
            "err"
        }
    }
