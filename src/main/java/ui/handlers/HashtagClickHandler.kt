/*
 * Two hashtag callbacks, one for opening and one for following, each receiving the clicked view.
 */
package ui.handlers

import android.view.View
import data.model.user.Hashtag

interface HashtagClickHandler {
    fun onHashtagClick(hastagView: View, hashtag: Hashtag)
    fun onFollowClick(hastagView: View, hashtag: Hashtag)
}
