/*
 * Fills a grid of meme preview cells from a LiveData list of templates, one template per cell
 * index. The GridOptHandler base is given a single cell layout and a 16dp row margin, and calls
 * onViewVisible when a cell comes into view, which binds that cell to its template. resetTo swaps
 * in a new list and rebuilds the visible cells.
 */
package util.performance.opthandlers

import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import data.model.chat.MemeTemplateDesc

import belvalia.capshot.R
import belvalia.capshot.databinding.MemePreviewBinding

import ui.widgets.fragment.MemeTemplatePickerDialog
import ui.widgets.views.TemporaryMuxingView

import util.exts.findLifecycleFromBinding
import util.exts.lazyBind
import util.exts.px
import util.performance.optmanager.UiCell

class MemeTemplateListOptHandler(val mContainer: ViewGroup,
                                 var memesList: MutableLiveData<List<MemeTemplateDesc>>) :
		GridOptHandler(width = mContainer.context.resources.getDimension(R.dimen.meme_preview_height).toInt(),
				cells = listOf(UiCell(R.layout.meme_preview, mContainer.context.resources.getDimension(R.dimen.meme_preview_width))),
				useMargins = true, rowMargin = mContainer.context.px(16f).toFloat(),
				container = mContainer) {

	override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
		if (memesList.value == null) return
		// Indices at or past the list's end are ignored, so grid positions without a template stay
		// unfilled.
		if (index >= memesList.value!!.size) return
		getUnhandledView(index, viaLazyBind = false)?.let {
			val meme = memesList.value!![index]
			// get the binding for this view
			it.lazyBind<MemePreviewBinding>().let { binding ->
				(binding as MemePreviewBinding).lifecycleOwner = mContainer.findLifecycleFromBinding()
				(it as TemporaryMuxingView).applyTemplateDesc(meme, previewMode = true)
				// A tap passes this cell's template to the picker dialog found through the view's
				// binding lifecycle; nothing happens when no owner is found.
				it.setOnClickListener { view ->
					(view.findLifecycleFromBinding() as MemeTemplatePickerDialog?)?.let { dialog ->
						dialog.setMemeTemplate(meme)
					}
				}
			}
		}
	}

	fun resetTo(list: MutableLiveData<List<MemeTemplateDesc>>) {
		memesList = list
		invalidateAll()
		// Cells are invalidated before the refresh, which then runs against the new list's size,
		// or 0 when the LiveData holds no value.
		refreshVisible(memesList.value?.size ?: 0, 5, null)
	}
}
