package ui.comments

import base.BaseViewModel

/**
 * One comment page of the deck: which capshot it lists and its index in the pager.
 */
class CommentListViewModel : BaseViewModel() {

    lateinit var capshotId: String
    var viewPagerIndex = 0

    fun init(args: CommentFragment.CommmentListArgs) {
        capshotId = args.capshotId
        viewPagerIndex = args.viewPagerIndex
    }
}
