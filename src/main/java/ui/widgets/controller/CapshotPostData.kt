/*
 * Holds the groups, user ids, description, response limit and external-only flag chosen for
 * posting a capshot.
 */
package ui.widgets.controller

import data.model.capshot.LimitResponseBy

data class CapshotPostData(
    var capshotPostToGroups: List<Int>? = null,
    var capshotPostToUserIds: List<String>? = null,
    var capshotPostDescription: String = "",
    var limitResponseBy: LimitResponseBy? = null,
    var onlyShareExternally: Boolean = false
)
