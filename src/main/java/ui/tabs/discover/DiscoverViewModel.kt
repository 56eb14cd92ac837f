/*
 * Declares the feed and post-type enums and adds nothing to BaseViewModel.
 */
package ui.tabs.discover

import base.BaseViewModel

class DiscoverViewModel() : BaseViewModel(){

    enum class FeedType{ Discover, Following }
    enum class FeedPostType{ Capshot, BuddyIKnowList, SuperstarList, FeedAd }



}
