package ui.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import belvalia.capshot.R

class StarRating @JvmOverloads constructor(
    mContext: Context,
    attributeSet: AttributeSet
) : LinearLayout(mContext, attributeSet) {

    var stars = 0.0

    init {
        // Deferred with post so a stars value assigned after construction is read. Only values
        // from 1 to 5 inclusive add views; anything else shows nothing.
        post {
            if (stars <= 5.0 && stars >= 1.0) {
                // Filled stars first, then greyed-out ones up to five
                val begin = stars.toInt()
                for (i in 0 until begin) {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.star_image, this, false)
                    addView(view)
                }

                val left = 5 - begin
                for (i in 0 until left) {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.star_image, this, false) as ImageView
                    view.setColorFilter(ContextCompat.getColor(mContext, R.color.greyF2))
                    addView(view)
                }
            }
        }
    }
}
