/*
 * Supplies the five sticker picker pages. Each page is an ImagesGridFragment whose arguments name
 * a sticker image source and the editing parent view id. Whenever the pager's primary page
 * changes, nested scrolling is turned on for the current page's tagged NestedScrollView and off
 * for the others.
 */
package ui.editing.tools.sticker

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import data.source.ImageDataSourceType
import belvalia.capshot.R
import ui.widgets.fragment.ImagesGridFragment
import util.exts.putImageDataSourceBundle
import util.exts.putResourceIdToBundle

class StickerPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Holds the last position handled by setPrimaryItem, and -1 matches no page, so the first call
     * always runs handleNestedScrolling.
     */
    private var calledFor = -1

    override fun getItem(position: Int): Fragment {
        val fragment = ImagesGridFragment()

        val bundle = Bundle()
        fragment.putResourceIdToBundle(R.id.editingParentView, bundle)
        // A position outside 0 to 4 would get no data source, but getCount keeps the pager within
        // that range.
        when (position) {
            0 -> fragment.putImageDataSourceBundle(ImageDataSourceType.RecentStickers, bundle)
            1 -> fragment.putImageDataSourceBundle(ImageDataSourceType.TrendingStickerGifs, bundle)
            2 -> fragment.putImageDataSourceBundle(ImageDataSourceType.StaticStickers, bundle)
            3 -> fragment.putImageDataSourceBundle(ImageDataSourceType.Drawable, bundle)
            4 -> fragment.putImageDataSourceBundle(ImageDataSourceType.CustomStickers, bundle)
        }
        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        super.setPrimaryItem(container, position, any)
        if (calledFor != position) { // only update nested scrolling when the primary page changes
            handleNestedScrolling(position, container)
            calledFor = position
        }
    }

    private fun handleNestedScrolling(position: Int, container: ViewGroup) {
        for (i in 0 until count) {
            if (i != position) {
                // Pages are found by a tag equal to their index, and a page that is not yet
                // created or has no tag yields null and is skipped.
                container.findViewWithTag<NestedScrollView>(i)?.isNestedScrollingEnabled = false
            } else {
                container.findViewWithTag<NestedScrollView>(i)?.isNestedScrollingEnabled = true
            }
        }
        container.requestLayout()
    }

    override fun getCount(): Int {
        return 5
    }
}
