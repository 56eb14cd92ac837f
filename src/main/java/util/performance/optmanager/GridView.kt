package util.performance.optmanager

import android.view.View

// A pooled view with its availability and the layout it was inflated from
data class GridView (
    var view: View?,
    var isAvailable: Boolean,
    var layoutId: Int
)
