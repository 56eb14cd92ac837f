/*
 * The same selector as one that returns the second Int of the entry's Int pair, except that invoke
 * declares Comparable<*> rather than Int as its return type.
 */
package util

import android.widget.ImageView
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable

internal object HandleSaveAnimatedKeyB :
    (Pair<Pair<ImageView, Pair<StandardGifDecoder, GifDrawable>>, Pair<Int, Int>>) -> Comparable<*> {
    override fun invoke(it: Pair<Pair<ImageView, Pair<StandardGifDecoder, GifDrawable>>, Pair<Int, Int>>): Comparable<*> {
        return it.second.second
    }
}
