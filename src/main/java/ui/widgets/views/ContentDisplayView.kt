/*
 * Abstract RelativeLayout contract for views that show a Content item: subclasses supply the
 * frame, image view and texture view slots and implement reset for a new Content.
 */
package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.widget.ImageView
import android.widget.RelativeLayout
import data.util.Content

abstract class ContentDisplayView(mContext : Context, attributeSet: AttributeSet?) : RelativeLayout(mContext, attributeSet){
    abstract var currentContentFrame : RelativeLayout?
    abstract val imgView : ImageView
    abstract var surfaceTextureView : TextureView?

    abstract fun reset(content: Content)
}
