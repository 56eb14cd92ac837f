/*
 * Pools ImageViews inside a RelativeLayout, keyed by image index, so free views are reused instead
 * of recreated. getView first returns the index's own view if it is free. Otherwise it takes over
 * any free view stored under another key, and only then creates and adds a new view. invalidateAt
 * marks an index free for later getView calls, and release passes every key to the overridable
 * clearData hook.
 */
package util.performance.optmanager

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout

import belvalia.capshot.R

import util.performance.NeatlyAlignImageParams

open class NeatlyAlignedViewPoolManager(private val viewGroup: RelativeLayout) {
    val context: Context = viewGroup.context
    /**
     * Keys are image indices; an entry moves to a new key when another index takes over its free
     * view.
     */
    private val viewMap: HashMap<Int, NeatImageParamBoolPair?> = HashMap()
    private val bottomMarginDp: Float

    init {
        bottomMarginDp = context.resources.getDimension(R.dimen.neatly_aligned_inter_spacing)
    }

    fun getView(imgParams: NeatlyAlignImageParams): ImageView? {
        val imageIndex = imgParams.imageIndex
        var view: ImageView? = null
        if (viewMap.containsKey(imageIndex) && viewMap[imageIndex] != null && viewMap[imageIndex]!!.imageView != null) {
            // The view for this index is still in use
            if (viewMap[imageIndex]!!.isAvailable) {
                viewMap[imageIndex]!!.isAvailable = false
                view = viewMap[imageIndex]!!.imageView
            } else {
                // The index's view is still claimed, so the caller gets null instead of a second
                // handle to it.
                return null
            }
        } else {
            // Take over any available pooled view for the new index
            for (i in viewMap.keys) {
                if (viewMap[i] != null && viewMap[i]!!.imageView != null && viewMap[i]!!.isAvailable) {
                    view = viewMap[i]!!.imageView
                    // The old key is dropped so the reused view is listed only under the new
                    // index.
                    viewMap.remove(i)
                    viewMap[imageIndex] = NeatImageParamBoolPair(imgParams, view, false)
                    break
                }
            }
        }
        if (view == null) {
            // No free view exists, so a new one is sized to the final dimensions and attached to
            // the layout.
            view = ImageView(context, null)
            view.setLayoutParams(
                RelativeLayout.LayoutParams(
                    imgParams.finalWidth, imgParams.finalHeight
                )
            )
            viewMap[imageIndex] = NeatImageParamBoolPair(imgParams, view, false)
            viewGroup.addView(view)
        }
        return view
    }

    open fun clearData(index: Int) {}
    fun getViewAt(index: Int): ImageView? {
        return if (viewMap.get(index) == null) null else viewMap.get(index)!!.imageView
    }

    fun invalidateAt(index: Int) {
        if (viewMap.containsKey(index)) {
            // Has no effect when the index has no entry.
            viewMap[index]!!.isAvailable = true
        }
    }

    fun release() {
        for (integer in viewMap.keys) {
            clearData(integer)
        }
    }
}
