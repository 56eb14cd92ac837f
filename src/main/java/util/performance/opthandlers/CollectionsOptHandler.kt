/*
 * Shows a grid of hashtag collections and fills each row only when it becomes visible.
 * GridOptHandler lays out the rows and calls onViewVisible for each one. That method reads the
 * shared LiveData list at the row's index. It writes the hashtag, up to seven capshot thumbnails
 * loaded with Glide, and the follow toggle binding. clearData stops the thumbnail loads for a row.
 * resetTo swaps in a new list, invalidates every row and refreshes the visible ones.
 */
package util.performance.opthandlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import api.Glide.GlideApp

import com.bumptech.glide.load.engine.DiskCacheStrategy

import data.model.search.CapshotCollection
import data.model.user.utils.UserRelationType

import belvalia.capshot.R
import belvalia.capshot.databinding.FollowUnfollowToggleBinding

import ui.main.MainActivity
import ui.util.ScreenUtils
import ui.util.UiUtils

import util.setClipToOutline
import util.Utils
import util.performance.optmanager.UiCell

/**
 * There is one cell type, so every row uses collection_list_item and has the height from
 * R.dimen.collection_height.
 */
class CollectionsOptHandler(container: ViewGroup,
                            private var collection: MutableLiveData<List<CapshotCollection>>,
                            val context :Context = container.context,
                            private val onViewVisibleCallback :(index :Int) -> Unit,
                            private val onFollowClick : (view :View, collection :CapshotCollection) -> Unit,
                            private val glideWith : Fragment) :
    GridOptHandler(
        0f,
        listOf(
            UiCell(
                R.layout.collection_list_item,
                container.context.resources.getDimension(R.dimen.collection_height))),
        container
    ) {
    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
        // The callback runs before the bounds check, so the caller is told about an index even
        // when it lies past the end of the list.
        onViewVisibleCallback(index)

        if(collection.value == null || index >= collection.value!!.size)
            return;

        // A null from getUnhandledView means there is no view to fill, so the method stops here.
        val view = getUnhandledView(index,  false) ?: return;
        val collectionObj = collection.value!![index]

        view.tag = collectionObj.hashTag
        view.findViewById<TextView>(R.id.hashTagText)!!.text = collectionObj.hashTag

        // Old thumbnails are removed first, so that refilling a reused row does not append to the
        // previous collection's images.
        view.findViewById<LinearLayout>(R.id.capshotsContainer)!!.removeAllViews()
        // At most 7 capshots are shown per collection
        run loop@{
            // The lambda's index hides the row index. return@loop leaves the whole run block once
            // index 6 has been added, not just this pass.
            collectionObj.capshots.forEachIndexed { index, capshot ->
                val capshotItemView = LayoutInflater.from(context)
                    .inflate(R.layout.image_grid_item,
                        view.findViewById<LinearLayout>(R.id.capshotsContainer) , false)

                // The width is 0.625 of the height. At density 2, the height is 274px and the
                // width is 171px.
                capshotItemView.layoutParams.width = (Utils.pxFromDp(context, 137F) * 0.625f).toInt()
                capshotItemView.layoutParams.height = Utils.pxFromDp(context, 137F).toInt()
                (capshotItemView.layoutParams as LinearLayout.LayoutParams).marginEnd = Utils.pxFromDp(context, 8F).toInt()

                val imageView = capshotItemView.findViewById<ImageView>(R.id.imagesGridImage)!!
                setClipToOutline(imageView, true)

                val thumbUrl = capshot.image!!.previewUrl

                // The request is 200px wide and keeps the item's aspect ratio: 200 / (171/274)
                // gives 320px high. Both caches are skipped, so every fill loads the image again.
                GlideApp.with(glideWith).load(thumbUrl)
                    .override(200, (200 / (capshotItemView.layoutParams.width / capshotItemView.layoutParams.height.toFloat())).toInt())
                    .centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(capshotItemView.findViewById<ImageView>(R.id.imagesGridImage)!!)

                capshotItemView.setOnClickListener { ScreenUtils.openDedicated(context as MainActivity, capshot.id) }

                view.findViewById<LinearLayout>(R.id.capshotsContainer)!!.addView(capshotItemView)
                if(index == 6)
                    return@loop
            }
        }
        view.findViewById<LinearLayout>(R.id.capshotsContainer)!!.requestLayout()

        val followUnfollowView = view.findViewById<View>(R.id.socialInteractionWrapper)!!
        // A binding made on an earlier fill is reused. Only a view that has never been bound gets
        // a new binding.
        val socialWrapperBinding = DataBindingUtil.findBinding<FollowUnfollowToggleBinding>(followUnfollowView)
            ?: DataBindingUtil.bind<FollowUnfollowToggleBinding>(followUnfollowView)!!
        socialWrapperBinding.relationType = UserRelationType.fromInt(collectionObj.relationWithMe)
        socialWrapperBinding.utils = UiUtils

        // Both listeners capture this row's collectionObj, and filling the row again replaces
        // them.
        followUnfollowView.setOnClickListener { onFollowClick(it, collectionObj );  }
        view.setOnClickListener { ScreenUtils.openHashtagCollection(context as MainActivity, collectionObj.hashTag)  }
    }

    override fun clearData(view: View?) {
        for(i in 0..( view?.findViewById<LinearLayout>(R.id.capshotsContainer)?.childCount?: 0)) {
            view?.findViewById<LinearLayout>(R.id.capshotsContainer)?.getChildAt(i)?.
            findViewById<ImageView>(R.id.imagesGridImage)?.run {
                // Each thumbnail's ImageView goes to clearWithGlide, so its Glide load is cleared
                // together with the row.
                clearWithGlide(this, glideWith)
            }
        }
    }

    fun resetTo(list :MutableLiveData<List<CapshotCollection>>) {
        collection = list
        // invalidateAll runs before refreshVisible, so rows still showing the old list are filled
        // again from the new one. A null value counts as zero items.
        invalidateAll()


        super.refreshVisible(collection.value?.size ?: 0, 5, null)
    }
}
