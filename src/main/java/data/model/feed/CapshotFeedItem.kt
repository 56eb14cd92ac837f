/*
 * Mutable feed entry bundling a main Capshot, preview Capshots, owner and sharer users, counts and
 * an optional native ad.
 */
package data.model.feed

import com.google.android.gms.ads.formats.UnifiedNativeAd
import data.model.capshot.Capshot
import data.model.user.User
import ui.tabs.discover.DiscoverViewModel

/**
 * Every field has a default, so an empty item can be built and filled later: postType starts as
 * Capshot, responseCount as 0, previews as an empty list, the rest null.
 */
data class CapshotFeedItem(
    var main: Capshot? = null,
    var previews:MutableList<Capshot>? = mutableListOf(),
    var deckOwner:User? = null,
    var feedType: DiscoverViewModel.FeedType? = null,
    var sharedBy:User? = null,
    var shareCount:Long? = null,
    var postType:DiscoverViewModel.FeedPostType = DiscoverViewModel.FeedPostType.Capshot,
    var responseCount:Int = 0,
    var adData:UnifiedNativeAd? = null
)
