/*
 * Fills hashtag rows in a grid-based handler with data from a LiveData list as each position
 * becomes visible. Each row gets the hashtag name, a follow toggle bound through data binding, and
 * click listeners that go to the supplied handler; resetTo swaps the list and rebuilds.
 */
package util.performance.opthandlers

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData

import data.model.user.Hashtag
import data.model.user.utils.UserRelationType

import belvalia.capshot.R
import belvalia.capshot.databinding.FollowUnfollowToggleBinding

import ui.handlers.HashtagClickHandler
import ui.util.UiUtils

import util.Utils
import util.performance.optmanager.UiCell

class HashtagListViewOptHandler(
    mContainer: ViewGroup,
    var list: MutableLiveData<List<Hashtag>>,
    val onViewVisibleCallback: ((Int) -> Unit)? = null,
    val clickHandler: HashtagClickHandler
) : GridOptHandler(
    cells = listOf(UiCell(R.layout.hashtag_list_item, cellDimen = mContainer.context.resources.getDimension(R.dimen.user_list_item_height))),
    width = Utils.getDeviceScreenWidth(),
    container = mContainer
) {

    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {

        Log.d("User List", "Child Count: ${container.childCount}")

        onViewVisibleCallback?.invoke(index)

        // Nothing is bound when the LiveData has no value or the index is past the end of the
        // list, so callers can ask for positions beyond the data.
        val currentList = list.value ?: return

        if (currentList.size <= index) {
            return
        }

        getUnhandledView(index, false)?.run {
            val user = currentList[index]

            // The hashtag name goes on the row's tag as well as on its text.
            tag = user.name
            findViewById<TextView>(R.id.hashTagText)!!.text = user.name

            findViewById<View>(R.id.followUnfollowToggle)!!.run {
                visibility = View.VISIBLE
                // The toggle is bound on the fly each time, so its relation type always reflects
                // the hashtag currently in the row.
                val typedBinding = DataBindingUtil.bind<FollowUnfollowToggleBinding>(this)!!
                typedBinding.relationType = UserRelationType.fromInt(user.relationType)
                typedBinding.utils = UiUtils

                // The toggle and the row have separate listeners: toggle taps call onFollowClick,
                // and taps elsewhere on the row call onHashtagClick.
                setOnClickListener {
                    clickHandler.onFollowClick(it, user)
                }
            }

            setOnClickListener {
                clickHandler.onHashtagClick(it, user)
            }
        }
    }

    fun resetTo(list: MutableLiveData<List<Hashtag>>) {
        this.list = list
        invalidateAll()
        // Invalidate before refreshing so rows bound to the old list are rebound; a null list
        // value refreshes with size 0.
        super.refreshVisible(list.value?.size ?: 0, 21, null)
    }
}
