package ui.editing.tools.layout

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import data.util.Content
import belvalia.capshot.R
import belvalia.capshot.databinding.LayoutTemplateBinding
import ui.editing.EditingFragment
import ui.editing.tools.utils.gesture.ViewTransform
import ui.widgets.views.ContentView
import util.exts.makeSingleTransformable

/**
 * LayoutFragment serves as a base class for layout template fragments
 */
abstract class LayoutFragment : EditingFragment() {

    /**
     * Loads [content] into [selectedView] and records it in the view model's content map.
     *
     * Once the content is loaded, the view is made transformable inside a `post {}` on its parent,
     * so the transformation is applied after the views are laid out.
     */
    fun setContent(selectedView: ImageView, content: Content, viewTransform: ViewTransform?) {
        // Null when the fragment is detached; then model is null, so the content map is left
        // unchanged and gestures update nothing.
        val container = activity?.findViewById<View>(R.id.layoutTemplateParentView)

        // Throws if the container has no data binding or the binding has no view model.
        val model = container?.let { DataBindingUtil.getBinding<LayoutTemplateBinding>(it)!!.viewModel!! }

        // Throws ClassCastException unless the image sits directly inside a RelativeLayout.
        val viewGroup = (selectedView.parent as RelativeLayout)

        ContentView.load(content, selectedView, selectedView,
                onResourceLoaded = { drawable ->
                    viewGroup.post {
                        selectedView.tag = selectedView.makeSingleTransformable(drawable, contentFrame = viewGroup, viewTransform = viewTransform, scaleType = ImageView.ScaleType.CENTER_CROP, onClick = {

                            model?.setViewSelectedParentId((selectedView.parent as RelativeLayout).id)

                        }, onTransform = {
                            model?.hasChanged()
                        })
                    }
                })
        // Recorded without waiting for the main callback, keyed by view id; a later call for the
        // same view replaces the entry.
        model?.contentMap?.set(selectedView.id, content)
    }

}
