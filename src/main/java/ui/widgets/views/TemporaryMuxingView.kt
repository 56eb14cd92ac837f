/*
 * Overlays a watermark and meme captions on top of the layout's other children. Each kind of
 * overlay carries a tag, and each apply call first removes the views with its tag, so repeated
 * calls replace overlays instead of stacking them. applyTemplateDesc remembers the template and
 * clears the background outside preview mode. It then inflates one bound caption view per meme
 * text for the types it recognises, and sets its margins, position and scaled text size.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import data.model.chat.MemeTemplateDesc

import belvalia.capshot.R
import belvalia.capshot.databinding.MemeTextBinding
import belvalia.capshot.databinding.WatermarkBinding

import ui.tabs.conversations.chat.setRelativeViewPos
import ui.tabs.conversations.chat.setTextSize
import ui.util.configs.CapshotWatermarkConfig

import util.Log
import util.Utils
import util.exts.findLifecycleFromBinding
import util.exts.px
import util.exts.removeAllWithTag

class TemporaryMuxingView(mContext: Context, attributeSet: AttributeSet?) :
    RelativeLayout(mContext, attributeSet) {

    var templateDesc: MemeTemplateDesc? = null

    /**
     * Replaces any earlier watermark with a single view bound to the configured user name.
     */
    fun applyWatermark(watermark: CapshotWatermarkConfig) {
        removeAllWithTag("watermark")

        val binding = DataBindingUtil.inflate<WatermarkBinding>(
            LayoutInflater.from(context),
            R.layout.watermark,
            this,
            false
        )

        binding.watermarkText = watermark.userName
        binding.root.tag = "watermark"

        addView(binding.root)
    }

    fun applyTemplateDesc(
        memeTemplateDesc: MemeTemplateDesc?,
        previewMode: Boolean = false,
    ) {
        // Stored even when null; a null template just clears the old captions.
        templateDesc = memeTemplateDesc

        removeAllWithTag("memeText")

        if(!previewMode){
            background = null
        }

        memeTemplateDesc?.let { memeTemplate ->
            when (memeTemplate.type) {
                "top", "bottom", "topbottom" -> {
                    memeTemplate.memeTexts.forEach { text ->
                        val binding = DataBindingUtil.inflate<MemeTextBinding>(
                            LayoutInflater.from(context),
                            R.layout.meme_text,
                            this,
                            false
                        )
                        binding.lifecycleOwner = this.findLifecycleFromBinding()
                        binding.memeTextDesc = text

                        // Top and bottom margins keep captions off the edges: 50 normally and 8 in
                        // preview, passed through px.
                        val edgeMarginDp = if (!previewMode) 50f else 8f;
                        val edgeMarginPx = px(edgeMarginDp)
                        val textRoot = binding.root
                        (textRoot.layoutParams as LayoutParams).setMargins(0, edgeMarginPx, 0, edgeMarginPx)

                        // In preview, the text size is multiplied by the preview width over the
                        // screen width; for example, 270 over 1080 scales sizes by 0.25. Outside
                        // preview, the factor is 1.
                        setRelativeViewPos(textRoot, text.pos)
                        (textRoot as TextView).setTextSize(text.size, if(previewMode) resources.getDimension(R.dimen.meme_preview_width) / Utils.getDeviceScreenWidth() else 1f)

                        // The tag lets the next call's removeAllWithTag find and remove this
                        // caption.
                        textRoot.tag = "memeText"

                        addView(binding.root)
                    }
                }
                else -> {
                    // An unknown type adds no captions, although the old ones were already
                    // removed.
                    Log.e("🔵", "Memify type unknown: ${memeTemplate.type}")
                }
            }
        }
    }
}
