/*
 * Binds user rows into pooled grid cells as their indexes become visible. Row styling goes to
 * UiUtils.setUserListItemUi, and row clicks go to the click handler. Cell height comes from a
 * dimension resource and width from the device screen width. resetTo and refreshVisible both call
 * invalidateAll first. Then they either refresh from the list size or rebind every visible cell.
 */
package util.performance.opthandlers

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import data.model.user.User
import belvalia.capshot.R
import ui.handlers.UserClickHandler
import ui.util.UiUtils
import ui.util.UserListItemUiType
import util.Utils
import util.performance.optmanager.UiCell

class UserListViewOptHandler(
    mContainer : ViewGroup ,
    private var users: MutableLiveData<List<User>>,
    layoutId: Int = R.layout.user_list_item,
    val clickHandler: UserClickHandler ,
    val styleType: UserListItemUiType? = null,
    val onUiSetCallback: ((View,  User) -> Unit)? = null,
    val onViewVisibleCallback: ((Int) -> Unit)? = null
) : GridOptHandler(0f, listOf(UiCell(
        layoutId,
        mContainer.context.resources.getDimension(R.dimen.user_list_item_height)
    )), mContainer, Utils.getDeviceScreenWidth()) {

    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
        Log.d("User List", "Child Count: ${container.childCount}")

        // The optional callback fires before the bounds check, so it also sees indexes beyond the
        // list.
        onViewVisibleCallback?.invoke(index)
        if (users.value == null || users.value!!.size <= index){
            return
        }
        getUnhandledView(index, false)?.let {
            val user = users.value!![index]
            UiUtils.setUserListItemUi(it,
                user, styleType,
                container, clickHandler, onUiSetCallback
            )

            // This is set after the UI helper runs, so on the row's root view this listener
            // replaces any listener set there.
            it.setOnClickListener {
                clickHandler.onUserClick(it, user)
            }
        }
    }

    fun resetTo(newUsers: MutableLiveData<List<User>>, unscrolledCount: Int = 15){
        this.users = newUsers
        val value = users.value
        invalidateAll()
        // A null list value counts as zero users, and unscrolledCount fills both count arguments
        // of the base method.
        super.refreshVisible(value?.size ?: 0, unscrolledCount, unscrolledCount)
    }

    fun refreshVisible(){
        invalidateAll()
        // With no visible cells there is nothing to rebind, so the data-ready path runs instead.
        // Both branches treat a null list value as zero users.
        if (visible_cells.size == 0){
            return handleDataReady(users.value?.size ?: 0, 15, false)
        }

        // The grid height is reset from the current list size before the visible cells are
        // rebound.
        setHeight(users.value?.size ?: 0)
        visible_cells.forEach {
            onViewVisible(it, false)
        }
    }

}
