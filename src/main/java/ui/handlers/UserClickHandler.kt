/*
 * User callbacks for opening a user or pressing its action, each receiving the view.
 */
package ui.handlers

import android.view.View
import data.model.user.User

interface UserClickHandler {
    fun onUserClick(userView: View, user: User)
    fun onActionClick(userView: View, user: User)
}
