/*
 * Supplies the pages of a media picker pager: two GIF grids (recent and trending) when the media
 * type is Gif, otherwise three image pages (recent memes, Imgur memes, backgrounds). getItem
 * builds a new fragment for each position and fills a Bundle with the parent view id, the image
 * data source, the page index for image pages, and the content intent, using the util.exts
 * helpers. Each time the pager changes its primary page, setPrimaryItem runs handleNestedScrolling
 * once, so only the visible page's NestedScrollView takes part in nested scrolling. saveState
 * returns null, so the adapter keeps no page state.
 */
package ui.tabs.mediacapture.streams.meme

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import data.model.capshot.CapshotMediaType
import data.source.ImageDataSourceType

import belvalia.capshot.R

import ui.editing.model.ContentIntent
import ui.widgets.fragment.ImagesGridFragment
import ui.widgets.fragment.NeatlyAlignedImagesFragment

import util.exts.putContentIntentBundle
import util.exts.putImageDataSourceBundle
import util.exts.putPageIndexToBundle
import util.exts.putResourceIdToBundle

class MediaSelectionTabAdapter : FragmentStatePagerAdapter {

    /**
     * Null or any value other than Gif selects the three-page image layout, both in getItem and in
     * getCount.
     */
    private var mediaType: CapshotMediaType? = null
    /**
     * Position whose nested scrolling was last set up; -1 means none yet, so the first
     * setPrimaryItem call always runs the setup.
     */
    private var calledFor: Int = -1
    // Tells the pickers where we are choosing the image for
    private var contentIntent: ContentIntent = ContentIntent.PostCreateContent

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach RESUMED, while the
     * other pages stop at STARTED.
     */
    constructor(
        fm: FragmentManager,
        mediaType: CapshotMediaType?,
        contentIntent: ContentIntent = ContentIntent.PostCreateContent
    ) : super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        this.mediaType = mediaType
        this.contentIntent = contentIntent
    }

    override fun getItem(position: Int): Fragment {

        var fragment: Fragment? = null
        val bundle = Bundle()

        // Both Gif pages use ImagesGridFragment and differ only in their data source; a position
        // other than 0 or 1 gets no source.
        if (mediaType == CapshotMediaType.Gif) {

            fragment = ImagesGridFragment()
            fragment.putResourceIdToBundle(R.id.mediaSelectionParentView, bundle)
            when (position) {
                0 -> fragment.putImageDataSourceBundle(ImageDataSourceType.RecentGifs, bundle)
                1 -> fragment.putImageDataSourceBundle(ImageDataSourceType.TrendingGifs, bundle)
            }

        } else {
            when (position) {
                0 -> {
                    fragment = NeatlyAlignedImagesFragment()
                    fragment.putResourceIdToBundle(R.id.imgGifSelectionParentView, bundle)
                    fragment.putImageDataSourceBundle(ImageDataSourceType.RecentMemes, bundle)
                    fragment.putPageIndexToBundle(0, bundle)
                    fragment.putContentIntentBundle(contentIntent)
                }
                1 -> {
                    fragment = NeatlyAlignedImagesFragment()
                    fragment.putResourceIdToBundle(R.id.imgGifSelectionParentView, bundle)
                    fragment.putImageDataSourceBundle(ImageDataSourceType.ImgurMemes, bundle)
                    fragment.putPageIndexToBundle(1, bundle)
                    fragment.putContentIntentBundle(contentIntent)
                }
                2 -> {
                    fragment = NeatlyAlignedImagesFragment()
                    fragment.putResourceIdToBundle(R.id.imgGifSelectionParentView, bundle)
                    fragment.putImageDataSourceBundle(ImageDataSourceType.CapshotBackground, bundle)
                    fragment.putPageIndexToBundle(2, bundle)
                    fragment.putContentIntentBundle(contentIntent)
                }
            }
        }

        // This runs for every branch after the per-page setup. For a non-Gif position outside
        // 0..2, fragment stays null and the !! below throws.
        fragment?.putContentIntentBundle(contentIntent, bundle)
        return fragment!!
    }

    override fun getCount(): Int {
        return if (mediaType == CapshotMediaType.Gif) (2) else 3
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // The pager calls this repeatedly for the same page, so the check limits the view-tree
        // walk to actual page changes.
        if (calledFor != position) {
            handleNestedScrolling(position, container)
            calledFor = position
        }
    }

    /**
     * Enables nested scrolling only on the page at the given position
     */
    private fun handleNestedScrolling(position: Int, container: ViewGroup) {
        // Page views are found by an Int tag equal to their position, and a page without such a
        // view is skipped. Example: with count 3 and position 1, tag 1 is enabled and tags 0 and 2
        // are disabled.
        for (i in 0 until this.count) {
            if (i != position) {
                container.findViewWithTag<NestedScrollView>(i)?.isNestedScrollingEnabled = false
            } else {
                container.findViewWithTag<NestedScrollView>(i)?.isNestedScrollingEnabled = true
            }
        }
        container.requestLayout()
    }

    /**
     * Don't save any state here.
     */
    override fun saveState(): Parcelable? {
        // A null return gives the pager nothing to restore from this adapter, so page fragments
        // are rebuilt without saved state.
        return null
    }
}
