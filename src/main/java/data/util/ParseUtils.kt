/*
 * Turns hashtag JSON responses into Hashtag models.
 */
package data.util

import data.model.network.user.HashtagJson
import data.model.user.Hashtag
import data.model.user.utils.UserRelationType

object ParseUtils {
    fun parseHashtagsResponse(res: List<HashtagJson>?): MutableList<Hashtag> {
        val hashtags = mutableListOf<Hashtag>()
        // A null response yields an empty list; a null name becomes "_ERR_" instead of being
        // dropped, so each input produces one entry.
        res?.forEach {
            hashtags.add(
                Hashtag(
                    name = it.name ?: "_ERR_",
                    relationType = UserRelationType.parse(it.relationType).value
                )
            )
        }
        return hashtags
    }
}
