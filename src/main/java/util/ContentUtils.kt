package util

import java.io.File

object ContentUtils {
    /** Length of the video in ms, 0 when it can't be read. */
    fun getVideoTime(file: File): Long = MediaUtils.getDurationMilli(file.absolutePath)?.toLong() ?: 0L
}
