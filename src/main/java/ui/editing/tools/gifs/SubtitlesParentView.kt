/*
 * Places subtitle text views as transformable items in the editing layout. Attach work is posted
 * to run after the current pass: it looks up the controller, builds a FreeTransformTool for this
 * layout and observes onMoveSubtitleText, at most once per lifecycle owner. Each emitted text
 * config inflates an editing_text_view, copies its style and, once that view has been laid out,
 * registers a TextTransformable that carries the config's transform and id.
 */
package ui.editing.tools.gifs

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import belvalia.capshot.R
import belvalia.capshot.databinding.ContentEditingBinding
import belvalia.capshot.databinding.EditingTextViewBinding

import ui.editing.model.ToolView
import ui.editing.tools.EditingController
import ui.editing.tools.text.FreeTransformTool
import ui.editing.tools.utils.TextTransformable
import ui.util.UiUtils

import util.exts.getActivity
import util.exts.findLifecycleFromBinding

class SubtitlesParentView(mContext: Context, attributeSet: AttributeSet?) : RelativeLayout(mContext, attributeSet), ToolView {
    
    /**
     * Readable from outside but assigned only inside the posted attach block.
     */
    var freeTransformTool: FreeTransformTool? = null
        private set
    private var parentActivity: AppCompatActivity? = null
    private var controller: EditingController? = null
    /**
     * Last owner the observer was registered with, compared by identity so the same owner is not
     * observed twice.
     */
    private var observedLifecycleOwner: Any? = null

    override fun handleTouchEvent(event: MotionEvent) {
        freeTransformTool?.handleTouchEvent(event)
    }

    private fun getControllerView(): View = parent.parent as View

    fun isTransforming(): Boolean{
        return freeTransformTool?.currentTransformable != null
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Posting defers the lookups until after the current message has been handled.
        post{
            // A cached controller is preferred; otherwise it is read from the grandparent's
            // binding.
            val controller = this.controller ?: DataBindingUtil.getBinding<ContentEditingBinding>(getControllerView())?.editingController
            parentActivity = getActivity()!!

            val lifecycleOwner = findLifecycleFromBinding()!!
            // The tool is rebuilt on every attach, even when the observer below is not registered
            // again.
            freeTransformTool = FreeTransformTool(this, controller!!.freeTransformListener, context, parentActivity!!.findViewById(R.id.transformOptionsBar))

            if (parentActivity == null) {
                Log.d("NPE Text Overlay", "Parent activity is null")
                return@post
            }
            
            // Without this check a re-attach with the same owner would add a second observer, so
            // each subtitle would be inflated twice.
            if (observedLifecycleOwner === lifecycleOwner) return@post
            observedLifecycleOwner = lifecycleOwner
            controller!!.onMoveSubtitleText.observe(lifecycleOwner, Observer {textStyleConfig->
                val textEditingViewBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        R.layout.editing_text_view,
                        this@SubtitlesParentView, false) as EditingTextViewBinding
                // Lets the layout's bindings follow the same lifecycle as the observer.
                textEditingViewBinding.lifecycleOwner = lifecycleOwner

                addView(textEditingViewBinding.root)

                textEditingViewBinding.textView.text = textStyleConfig.text
                textStyleConfig.let {

                    UiUtils.copyTextStyleFromConfig(textEditingViewBinding.textView, it, textEditingViewBinding)
                    // Read before the post, so a missing transformId throws right away instead of
                    // inside the deferred block.
                    val editingId = it.transformId!!
                    val textEditingItem = TextTransformable(textStyleConfig, textEditingViewBinding.root as RelativeLayout,false)
                    // Waits for the text view's layout so initBoundsFromView reads measured
                    // bounds; the saved transform and id are applied afterwards, in that order,
                    // before the item goes to the tool.
                    textEditingViewBinding.root.post {
                        textEditingItem.initBoundsFromView()
                        textEditingItem.setTransform(textStyleConfig.viewTransform!!)
                        textEditingItem.overrideId(editingId)
                        freeTransformTool!!.add(textEditingItem)
                    }
                }
            })
        }
    }
}
