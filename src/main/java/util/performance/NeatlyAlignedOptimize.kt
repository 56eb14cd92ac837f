/*
 * Lays out images from the provider's content list in two columns and tells a handler for each
 * column which images are near the visible part of the enclosing NestedScrollView. Each time the
 * list changes, images are assigned to the shorter column, the column heights are fixed, and both
 * handlers are released. A visibility pass then runs once after the containers are laid out and
 * again on every scroll. The pass takes each column's list, already ordered by top offset, and
 * walks it against a window one visible height above and below the screen.
 */
package util.performance

import android.graphics.Rect
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer

import data.providers.image.CapshotContentProvider

import belvalia.capshot.R

import util.Utils
import util.exts.getActivity
import util.exts.getParentNestedScrollView
import util.performance.opthandlers.NeatlyAlignOptHandler

@BindingAdapter("optimizeNeatlyAligned", "optHandlerLeft", "optHandlerRight")
fun optimizeNeatlyAligned(
    linearLayout: LinearLayout,
    provider: CapshotContentProvider,
    optHandlerLeft: NeatlyAlignOptHandler,
    optHandlerRight : NeatlyAlignOptHandler
) {
    // Without a NestedScrollView ancestor there are no scroll events, so nothing is set up.
    val parentNestedScrollView = linearLayout.getParentNestedScrollView()
    if (parentNestedScrollView == null) {
        return /* NOP */
    }

    val leftContainer = linearLayout.findViewById<RelativeLayout>(R.id.leftRow)!!
    val rightContainer = linearLayout.findViewById<RelativeLayout>(R.id.rightRow)!!

    val context = linearLayout.context
    val res = context.resources

    // Each column width is half the screen minus the side margin and half-gap dimensions, kept as
    // a Float until it is stored in the params.
    val containerWidth = (Utils.getDeviceScreenWidth() / 2)
        .minus(res.getDimension(R.dimen.capture_images_grid_side_margin))
        .minus(res.getDimension(R.dimen.inter_neatly_align_space_by2))

    val interSpacing = res.getDimension(R.dimen.neatly_aligned_inter_spacing).toInt()

    val rectf = Rect()
    val location = IntArray(2)

    provider.contentList.observe(linearLayout.getActivity()!!, Observer {
        val indexHeightLeft = ArrayList<NeatlyAlignImageParams>()
        val indexHeightRight = ArrayList<NeatlyAlignImageParams>()

        it?.also {
            var heightLeft = 0
            var heightRight = 0
            var placeLeft = false

            it.forEachIndexed { index, image ->
                val resizedHeight = (containerWidth * (image.origHeight.toFloat() / image.origWidth)).toInt()
                if (placeLeft) { // Place in Left Section
                    indexHeightLeft.add(NeatlyAlignImageParams(index, heightLeft, containerWidth.toInt(), resizedHeight))
                    heightLeft += resizedHeight + interSpacing
                } else { // Place in Right Section
                    indexHeightRight.add(NeatlyAlignImageParams(index, heightRight, containerWidth.toInt(), resizedHeight))
                    heightRight += resizedHeight + interSpacing
                }
                // The next image goes to the shorter column, and ties go right, so the first image
                // lands right and the second lands left.
                placeLeft = heightLeft < heightRight
            }

            // Releasing before rebuilding lets each handler start fresh for the new lists.
            optHandlerLeft.release()
            optHandlerRight.release()

            // Adjust height of the Neatly NeatlyAligned Container
            leftContainer.layoutParams = LinearLayout.LayoutParams(0, heightLeft, 1f)
            rightContainer.layoutParams = LinearLayout.LayoutParams(0, heightRight, 1f)
            leftContainer.invalidate()
            rightContainer.invalidate()

            // The nested posts delay the pass until both containers have taken their new heights.
            leftContainer.post {
                rightContainer.post {
                    run(provider, indexHeightLeft, indexHeightRight, linearLayout, leftContainer, rectf, location, optHandlerLeft, optHandlerRight)
                }
            }
            // A new listener replaces the previous one on each emission, so scrolling always uses
            // the latest lists.
            parentNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                run(provider, indexHeightLeft, indexHeightRight, linearLayout, leftContainer, rectf, location, optHandlerLeft, optHandlerRight)
            })
        }
    })
}

private fun run(
    provider: CapshotContentProvider,
    indexHeightLeft: ArrayList<NeatlyAlignImageParams>,
    indexHeightRight: ArrayList<NeatlyAlignImageParams>,
    linearLayout: LinearLayout,
    leftContainer: RelativeLayout,
    rectf: Rect,
    location: IntArray,
    optHandlerLeft: NeatlyAlignOptHandler,
    optHandlerRight: NeatlyAlignOptHandler
) {
    if (provider.contentList.value.isNullOrEmpty()) {
        return /* NOP */
    }

    if (indexHeightLeft.size == 0 && indexHeightRight.size == 0) {
        return /* NOP */
    }

    if (linearLayout.childCount ==0) {
        return /* NOP */
    }

    leftContainer.getGlobalVisibleRect(rectf)
    leftContainer.getLocationOnScreen(location)
    // The range treated as visible extends one visible height above and below the visible part
    val actualViewHeight = rectf.bottom - rectf.top
    // With visible rect top 200, screen y -300 and visible height 800, start is 500 - 800 = -300
    // and end is 1300.
    val startHeight = Math.abs(rectf.top - location[1]) - actualViewHeight
    val endHeight = startHeight + actualViewHeight + actualViewHeight

    handleVisibility(startHeight, indexHeightLeft, optHandlerLeft, endHeight)
    handleVisibility(startHeight, indexHeightRight, optHandlerRight, endHeight)
}

private fun handleVisibility(
    startHeight: Int,
    imagesList: ArrayList<NeatlyAlignImageParams>,
    optHandler: NeatlyAlignOptHandler,
    endHeight: Int
) {
    // A lone image is always reported as visible.
    if (imagesList.size == 1) {
        optHandler.onViewVisible(imagesList.get(0)); return
    }

    var iterator = 0
    var currentHeight = 0
    // Starting at height 0, the first image is marked not visible whenever start is above 0. After
    // that, each next image's top decides whether skipping goes on.
    while (currentHeight < startHeight && iterator < imagesList.size) {
        optHandler.onViewNotVisible(imagesList[iterator++].imageIndex)
        if (iterator >= imagesList.size) break
        currentHeight = imagesList[iterator].transY
    }

    // Every image starts above the window, so all were marked not visible.
    if (currentHeight < startHeight) return

    while (iterator < imagesList.size) {
        // Images from here on are visible only while their top is within endHeight, and the rest
        // are reported not visible.
        if (currentHeight <= endHeight) {
            optHandler.onViewVisible(imagesList[iterator])
        } else {
            optHandler.onViewNotVisible(imagesList[iterator].imageIndex)
        }

        if (++iterator < imagesList.size) {
            currentHeight = imagesList[iterator].transY
        }
    }
}
