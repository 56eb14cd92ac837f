/*
 * Callback invoked with a user's minimal object when that user is clicked.
 */
package ui.handlers

import data.model.socket.loadconvs.UserMinResponseObject

interface ClickHandler {
    fun onUserClick(user: UserMinResponseObject)
}
