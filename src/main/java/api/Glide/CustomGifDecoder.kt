package api.Glide

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.GifHeader
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.Util.createQueue
import java.lang.Integer.highestOneBit
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min

object CustomGifDecoder {
    /**
     * Returns null when the header reports no frames or a status other than STATUS_OK.
     */
    fun get(gifDrawable: GifDrawable, context: Context): StandardGifDecoder? {
        // Creates a decoder for the gif's byte stream
        // Creates a new gif header parser pool
        val bitmapConfig = Bitmap.Config.ARGB_8888
        // Frame bitmaps and byte arrays are taken from Glide's shared pools, not allocated fresh
        // each time.
        val gifBitmapProvider = GifBitmapProvider(Glide.get(context).bitmapPool, Glide.get(context).arrayPool)

        // A new pool is made on every call, so parsers are never shared between calls.
        val pool = GifHeaderParserPool()
        val parser = pool.obtain(gifDrawable.buffer) // ByteBuffer of gif file

        // Parses the header into an instance of GifHeader
        val header = parser.parseHeader()
        // If there are frames returned in the given header, continue...
        if (header.numFrames <= 0 || header.status != GifDecoder.STATUS_OK) return null

        // Downsampling factor for a 256x256 target
        val sampleSize = getSampleSize(header, 256, 256)

        // Creates the decoder, allocating frames through gifBitmapProvider
        val decoder = StandardGifDecoder(gifBitmapProvider, header, gifDrawable.buffer, sampleSize)
        decoder.setDefaultBitmapConfig(bitmapConfig)

        // Returns the parser to the pool
        pool.release(parser)
        return decoder
    }

    private fun getSampleSize(gifHeader: GifHeader, targetWidth: Int, targetHeight: Int): Int {
        // Integer division rounds down, so the sampled size never falls below the target. Example:
        // 1024x600 gives min(600/256, 1024/256) = min(2, 4) = 2.
        val exactSampleSize = min(gifHeader.height / targetHeight, gifHeader.width / targetWidth)
        // Rounds down to a power of two, so 5 becomes 4. Zero is kept apart, and gifs smaller than
        // the target come out as 0 here.
        val powerOfTwoSampleSize = if (exactSampleSize == 0) 0 else highestOneBit(exactSampleSize)
        // Clamping to 1 means small gifs are decoded at full size.
        val sampleSize = max(1, powerOfTwoSampleSize) // Inside this, the target bounds will be met

        // If log is enabled, then we have more information that may be useful for debugging
        if (Log.isLoggable("GIF DECODING: ", Log.VERBOSE) && sampleSize > 1) {
            Log.v("GIF DECODING: ", "Downsampling GIF, sampleSize: " + sampleSize + ", target dimens: [" + targetWidth + "x" + targetHeight + "], actual dimens: [" + gifHeader.width + "x" + gifHeader.height + "]")
        }

        return sampleSize
    }

    class GifHeaderParserPool {

        private val pool = createQueue<GifHeaderParser>(0)

        /**
         * Synchronized so concurrent obtain and release calls cannot corrupt the shared queue.
         */
        @Synchronized
        fun obtain(buffer: ByteBuffer): GifHeaderParser {
            var result = pool.poll()
            if (result == null) result = GifHeaderParser()
            return result.setData(buffer)
        }

        @Synchronized
        fun release(parser: GifHeaderParser) {
            // Clearing first stops a pooled parser from holding the previous gif's buffer.
            parser.clear()
            pool.offer(parser)
        }
    }
}
