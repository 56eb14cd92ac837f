/*
 * Computes media dimensions for capture and output, and reads video metadata. Output frames are
 * fixed at 720 px high, with widths scaled from an aspect ratio and kept even. Camera size lists
 * are searched in their given order for the first acceptable entry. The metadata readers open the
 * file, query a MediaMetadataRetriever and always release it, turning any failure into null or
 * false instead of throwing.
 */
package util

import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.util.Size
import android.widget.ImageView
import data.util.RenderParams
import java.io.FileInputStream

object MediaUtils {

    private const val VIDEO_HEIGHT = 720
    val minVideoWidth: Int
        get() = 360

    val outputHeight: Int
        get() = (VIDEO_HEIGHT)

    fun getFinalHeightInAspectRatio(finalWidth: Int, imgView: ImageView): Int {
        // Height is finalWidth × viewHeight / viewWidth: a 406 px width on a 1080×1920 view gives
        // 721 after truncation.
        val h = finalWidth / (imgView.width.toFloat() / imgView.height)
        return h.toInt()
    }

    fun getOutputWidth(width: Float, height: Float): Int {
        val aspectRatio = width / height
        val finalWidth = (outputHeight * aspectRatio).toInt()
        // Rounds an odd width up to the next even number: 405×720 input gives 405, which is
        // returned as 406, the value of capshotOutputWidth.
        return if (finalWidth % 2 != 0) finalWidth + 1 else finalWidth
    }

    val capshotOutputWidth: Int
        get() = getOutputWidth(405f, 720f)

    /**
     * Returns the first size, in array order, that is no taller than the screen, or else the first
     * entry; an empty array throws.
     */
    fun getCaptureDimensFromMap(outputSizes: Array<Size>): Size {
        for (i in outputSizes.indices) {
            if (outputSizes[i].height <= util.Utils.getDeviceScreenHeight()) {
                return outputSizes[i]
            }
        }
        return outputSizes[0]
    }

    /**
     * Uses only the first listed JPEG size, and falls back to 480×640 when the array is null or
     * empty.
     */
    fun getCameraCaptureImageDimens(jpegSizes: Array<Size>?): Pair<Int, Int> {
        val width: Int
        val height: Int
        if (jpegSizes != null && jpegSizes.isNotEmpty()) {
            width = jpegSizes[0].width
            height = jpegSizes[0].height
        } else {
            width = 480
            height = 640
        }
        return Pair(width, height)
    }

    fun getVideoDimens(outputSizes: List<Camera.Size>): Camera.Size {
        return getBestAspectRatioDimen(outputSizes, 480)
    }

    /**
     * Makes three passes over the list in order, each needing a height of at most maxDimension.
     * The first wants an exact h/w of 0.5625 with height above 360, the second accepts a ratio
     * within 0.2 of that with height above 360, and the third takes any height. For example,
     * 854×480 fails the exact test (0.5621) but passes the approximate one. If nothing fits, the
     * first entry is returned; an empty list throws.
     */
    fun getBestAspectRatioDimen(outputSizes: List<Camera.Size>, maxDimension: Int): Camera.Size {
        for (exactMatch in outputSizes) {
            if (exactMatch.height <= maxDimension && Math.abs(exactMatch.height / exactMatch.width.toFloat() - 0.5625f) == 0f &&
                exactMatch.height > minVideoWidth
            ) {
                ErrorLog.e("Dimens: ", "Found perfect match " + exactMatch.width + " " + exactMatch.height)
                return exactMatch
            }
        }
        for (approximateMatch in outputSizes) {
            if (approximateMatch.height <= maxDimension &&
                Math.abs(approximateMatch.height / approximateMatch.width.toFloat() - 0.5625f) < 0.2f &&
                approximateMatch.height > minVideoWidth
            ) {
                ErrorLog.e("Dimens: ", "Found approximate match " + approximateMatch.width + " " + approximateMatch.height)
                return approximateMatch
            }
        }
        for (decentRatioMatch in outputSizes) {
            if (decentRatioMatch.height <= maxDimension) {
                ErrorLog.e("Dimens: ", "Found decent match " + decentRatioMatch.width + " " + decentRatioMatch.height)
                return decentRatioMatch
            }
        }
        return outputSizes[0]
    }

    fun getVideoDimens(path: String, renderParams: RenderParams = RenderParams.Normal): Pair<Int, Int>? {
        return try {
            val inputStream = FileInputStream(path)
            val metaRetriever = MediaMetadataRetriever()
            try {
                metaRetriever.setDataSource(inputStream.fd)

                // Integer.valueOf throws on a missing value, which the outer catch turns into a
                // null result.
                val w = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                val h = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                val rotation = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))

                // Swaps to (height, width) when the render params are inverted or the rotation is
                // anything other than 0 or 180. Both together still swap only once, so 1920×1080
                // at rotation 90 returns (1080, 1920).
                if (!renderParams.isWidthHeightInverted && (rotation == 0 || rotation == 180)) {
                    Pair(w, h)
                } else {
                    Pair(h, w)
                }
            } finally {
                // Runs on both success and failure, so the retriever and stream are freed even
                // when the outer catch returns null.
                metaRetriever.release()
                inputStream.close()
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getDurationMilli(videoFile: String): Int? {
        return try {
            val inputStream = FileInputStream(videoFile)
            val metaRetriever = MediaMetadataRetriever()
            try {
                metaRetriever.setDataSource(inputStream.fd)

                // The duration is in milliseconds; a missing value throws and yields null.
                val durationMilli: Int = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))

                durationMilli
            } finally {
                metaRetriever.release()
                inputStream.close()
            }
        } catch (e: Exception) {
            null
        }
    }

    fun isVideoHaveAudioTrack(path: String): Boolean {
        return try {
            val metaRetriever = MediaMetadataRetriever()
            try {
                metaRetriever.setDataSource(path)
                // The key reads "yes" only when an audio track exists; a null or any other value
                // gives false.
                val hasAudio = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
                hasAudio
            } finally {
                metaRetriever.release()
            }
        } catch (e: Exception) {
            false
        }
    }

    fun getFinalHeightInAspectRatio(finalWidth: Int, viewWidth: Int, viewHeight: Int): Int {
        val h = finalWidth / (viewWidth.toFloat() / viewHeight)
        return h.toInt()
    }

}
