package support

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

/** The clickable pictures shown under this view (a picker's cells). */
fun View.pictures(): List<ImageView> = when (this) {
    is ImageView -> if (hasOnClickListeners()) listOf(this) else emptyList()
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).pictures() }
    else -> emptyList()
}

/** Waits for the pager's shown page to list pictures; answers them. */
fun ViewPager.shownPictures(): List<ImageView> {
    var shown = emptyList<ImageView>()
    waitFor { (adapter?.instantiateItem(this, currentItem) as Fragment?)?.view?.pictures()?.also { shown = it }?.isNotEmpty() == true }
    return shown
}
