/*
 * A selector that returns the second Int of each entry's Int pair, in the function shape that
 * Kotlin's sortedBy or compareBy accept.
 */
package util

import android.widget.ImageView
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable

internal object HandleSaveAnimatedKeyA : (Pair<Pair<ImageView, Pair<StandardGifDecoder, GifDrawable>>, Pair<Int, Int>>) -> Comparable<*> {
    override fun invoke(it: Pair<Pair<ImageView, Pair<StandardGifDecoder, GifDrawable>>, Pair<Int, Int>>): Int {
        return it.second.second
    }
}
