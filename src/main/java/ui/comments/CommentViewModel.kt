/*
 * Backs a comments sheet for one capshot and the deck of capshots it belongs to, publishing all
 * results through LiveData. Comments load page by page through CommentService.get. Top-level
 * paging state lives in currentPageNo, pagesLoaded and pagesLoading, and reply paging lives in
 * replyPageNos. The deck is built in init, either from the locally stored deck or through
 * loadCapshotsFromServer, which pages forward and backward with two cursors. Posting, editing and
 * replying read editingComment and replyingToComment, which are cleared after a successful post.
 * Lists are usually changed in place and then reassigned to their LiveData so that observers fire.
 */
package ui.comments

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.AddLocation
import data.dao.CapshotDao
import data.model.network.capshot.DeckResponseObject
import data.model.network.signup.SuccessResponse
import data.model.network.user.CapshotJson
import data.model.socket.loadconvs.UserMinResponseObject
import data.util.Content
import data.util.ContentType
import network.capshot.CapshotService
import network.comment.CommentData
import network.comment.CommentService
import network.comment.GetCommentsResponse
import network.user.UserService
import network.utils.NetworkObserver
import ui.handlers.ClickHandler
import util.exts.trim

class CommentViewModel : BaseViewModel(), ClickHandler {

    val comments = MutableLiveData<ArrayList<CommentData>>()
    val editingComment = MutableLiveData<CommentData?>()
    val replyingToComment = MutableLiveData<CommentData?>()
    val sortBy = MutableLiveData<CommentService.CommentSortBy>()

    lateinit var capshotId: String

    var currentPageNo = 0
    val pagesLoaded = HashSet<Int>()
    val pagesLoading = HashSet<Int>()
    /**
     * Maps a parent comment id to the next reply page to request for that thread. The entry moves
     * forward only when a reply page comes back non-empty.
     */
    private val replyPageNos = HashMap<Int, Int>()

    val isCommentAddedTop = MutableLiveData<Boolean>()

    val onCommentLit = MutableLiveData<Boolean?>()

    val currentCapshotId = MutableLiveData<String>()

    val usersToTag = MutableLiveData<List<UserMinResponseObject>>()
    val onUserTagged = MutableLiveData<UserMinResponseObject?>()

    val pickedMediaContent = MutableLiveData<Content?>()
    val deck = MutableLiveData<ArrayList<CapshotJson>>()

    val deckPagesLoaded = HashSet<Int>()
    val deckPagesLoading = HashSet<Int>()
    /**
     * Deck cursors stay null until the first deck load. After holds the next later page to fetch,
     * and Before holds the next earlier page.
     */
    var deckPageNoAfter: Int? = null
    var deckPageNoBefore: Int? = null
    var deckId: String? = null

    /**
     * capshotId must be assigned before loadMore runs, because the request reads this lateinit
     * field. When shouldReset is true, as it is from loadAtIndex, the comments reload from page 0
     * and the deck is left as it is.
     */
    fun init(config: CommentsBSDialog.Companion.Config, shouldReset: Boolean = false) {
        capshotId = config.capshotId

        loadMore(shouldReset)
        currentCapshotId.value = capshotId
        if (shouldReset) return
        //LOAD CAPSHOT DECK
        val capshotFromDb = CapshotDao.findById(capshotId)
        deckId = capshotFromDb?.getDeck()?.deckId
        val capshotDeckFromDb = capshotFromDb?.getDeck()
        // The stored deck is used when it holds at least replies plus remixes entries, or at least
        // 50. For example, 3 replies, 2 remixes and 5 stored capshots means no server call is
        // made.
        if (capshotDeckFromDb != null && (capshotDeckFromDb.capshots.size >= (capshotDeckFromDb.noOfReplies!! + capshotDeckFromDb.noOfRemixes!!) || capshotDeckFromDb.capshots.size >= 50)) {
            // The After cursor is set to 0 and the Before cursor to -1, so Before loads stop at the
            // check below. The first After load then asks for page 0.
            deckPageNoAfter = 0
            deckPageNoBefore = -1
            // Entries are built only from preview image and id, with user set to null. The
            // original capshot comes first.
            deck.value = ArrayList<CapshotJson>().apply {
                capshotDeckFromDb.originalCapshot?.let {
                    val capshotJson = CapshotJson(mediaThumbnailUrl = it.image?.previewImageUrl, _id = it.id, user = null)
                    add(capshotJson)
                }
                capshotDeckFromDb.capshots.forEach {
                    add(
                        CapshotJson(
                            mediaThumbnailUrl = it.image?.previewImageUrl,
                            _id = it.id,
                            user = null
                        )
                    )
                }
            }
        } else {
            loadCapshotsFromServer()
        }
    }

    fun loadCapshotsFromServer(addLocation: AddLocation? = null) {
        // These guards apply only after both cursors are set, so the very first load, with null
        // cursors, always proceeds.
        if (deckPageNoAfter != null && deckPageNoBefore != null) {
            // Returns early when the After page has already loaded or is still in flight. The
            // Before check on the next statement works the same way.
            if (addLocation == AddLocation.After) if (this.deckPagesLoaded.contains(deckPageNoAfter!!)) return else if (deckPagesLoading.contains(
                    deckPageNoAfter!!
                )
            ) return
            if (addLocation == AddLocation.Before) if (this.deckPagesLoaded.contains(deckPageNoBefore!!)) return else if (deckPagesLoading.contains(
                    deckPageNoBefore!!
                )
            ) return
            // A Before cursor below 0 means no earlier page is requested.
            if (addLocation == AddLocation.Before && deckPageNoBefore!! < 0) return
            val capshotFromDb = CapshotDao.findById(capshotId)
            val capshotDeckFromDb = capshotFromDb?.getDeck()
            // The whole deck (original + replies + remixes) is already loaded
            if (addLocation == AddLocation.After && capshotDeckFromDb != null && deck.value != null && deck.value!!.size == (capshotDeckFromDb.noOfReplies ?: 0) + (capshotDeckFromDb.noOfRemixes ?: 0) + 1) return
        }
        // Marks the page as in flight. The initial load, with no addLocation, is recorded under
        // key 0.
        if (addLocation == AddLocation.After) this.deckPagesLoading.add(this.deckPageNoAfter ?: 0)
        else if (addLocation == AddLocation.Before) this.deckPagesLoading.add(this.deckPageNoBefore ?: 0)
        else deckPagesLoading.add(0)

        // The capshot id is sent only while deckPageNoAfter is null, which means the first load.
        // Later loads identify the deck by deckId plus a page number, and the first load sends no
        // page.
        CapshotService.loadDeckDontParse(
            if (deckPageNoAfter == null) capshotId else null,
            if (addLocation == AddLocation.After) deckPageNoAfter else if (addLocation == AddLocation.Before) deckPageNoBefore else null,
            deckId, object : NetworkObserver<DeckResponseObject>() {
                override fun onNext(res: DeckResponseObject) {
                    this@CommentViewModel.deckId = res._id
                    // A missing page number in the response is treated as page 0.
                    val pageNo = res.pageNo ?: 0
                    this@CommentViewModel.deckPagesLoaded.add(pageNo)
                    this@CommentViewModel.deckPagesLoading.remove(pageNo)
                    // The initial load was registered under 0, so that key is cleared even if the
                    // server answered with another page.
                    if (addLocation == null) deckPagesLoading.remove(0)
                    // For example, an initial load that returns page 2 sets After to 3 and Before
                    // to 1. Loads in one direction then move only that cursor.
                    when (addLocation) {
                        AddLocation.After -> this@CommentViewModel.deckPageNoAfter = pageNo + 1
                        AddLocation.Before -> deckPageNoBefore = pageNo - 1
                        else -> {
                            deckPageNoAfter = pageNo + 1
                            this@CommentViewModel.deckPageNoBefore = pageNo - 1
                        }
                    }
                    when (addLocation) {
                        AddLocation.After -> {
                            // Assumes a deck list already exists from an earlier load. After
                            // appends at the end, Before inserts at the front, and the
                            // reassignment notifies observers of the in-place change.
                            this@CommentViewModel.deck.value!!.addAll(res.responses.capshots ?: emptyList())
                            deck.value = deck.value
                        }
                        AddLocation.Before -> {
                            this@CommentViewModel.deck.value!!.addAll(0, res.responses.capshots ?: emptyList())
                            deck.value = deck.value
                        }
                        // The initial load replaces the whole deck with the original followed by
                        // the returned capshots.
                        null -> {
                            deck.value = ArrayList<CapshotJson>().apply {
                                res.original?.let {
                                    add(it)
                                }
                                res.responses.capshots?.let {
                                    addAll(it)
                                }
                            }
                        }
                        else -> {
                        }
                    }

                }
            })
    }

    fun loadAtIndex(index: Int) {
        // Re-inits the sheet for the deck entry at index, resetting comment paging. The literal
        // "_ERR" is passed as the id when the deck or entry is null.
        init(CommentsBSDialog.Companion.Config(deck.value?.get(index)?._id ?: "_ERR"), true)
    }


    /**
     * With no parentComment it loads the next top-level page. With a parentComment it loads the
     * next reply page for that thread.
     */
    internal fun loadMore(shouldReset: Boolean = false, parentComment: CommentData? = null) {
        if (shouldReset) {
            pagesLoaded.clear()
            pagesLoading.clear()
            currentPageNo = 0
            replyPageNos.clear()
        }
        // Reply loads skip the page sets and request the next reply page for the parent.
        if (parentComment == null) if (pagesLoaded.contains(currentPageNo)) return else if (pagesLoading.contains(
                currentPageNo
            )
        ) return
        if (parentComment == null) pagesLoading.add(this.currentPageNo)
        CommentService.get(
            capshotId,
            sortBy.value,
            if (parentComment == null) currentPageNo else replyPageNos[parentComment.id] ?: 0,
            object : NetworkObserver<GetCommentsResponse>() {
                override fun onNext(res: GetCommentsResponse) {
                    parentComment ?: run {
                        // currentPageNo moves forward only on a non-empty page. An empty page
                        // still stays in pagesLoaded, so later calls for it return early.
                        this@CommentViewModel.pagesLoaded.add(currentPageNo)
                        this@CommentViewModel.pagesLoading.remove(this@CommentViewModel.currentPageNo)
                        if (res.comments.isNotEmpty()) this@CommentViewModel.currentPageNo++
                    }

                    // A reset starts from an empty list, and otherwise results are added to the
                    // current list.
                    val commentsFromServer = if (shouldReset) ArrayList() else comments.value ?: ArrayList()
                    parentComment?.let {
                        if (res.comments.isNotEmpty()) replyPageNos[it.id] = (replyPageNos[it.id] ?: 0) + 1
                        it.loadedRepliesCount += res.comments.size
                        // Replies are inserted directly after the parent. For example, a parent at
                        // index 4 puts the first reply at 5. If the parent is absent, indexOf
                        // gives -1 and insertion starts at 0.
                        commentsFromServer.addAll(commentsFromServer.indexOf(it) + 1, res.comments)
                    } ?: commentsFromServer.addAll(res.comments)
                    comments.value = commentsFromServer
                }

                override fun onError(e: Throwable) {
                    showToast("Something went wrong, could not load comments!")
                }
            },
            parentComment?.id
        )
    }

    /**
     * The reply target sent is the thread root: replying to a reply uses that reply's
     * parentCommentId, so threads stay one level deep.
     */
    fun postComment(content: String, contentType: ContentType, caption: String? = null) {
        CommentService.postNewOrEdit(
            content,
            capshotId,
            caption,
            editingComment.value?.id,
            replyingToComment.value?.parentCommentId ?: replyingToComment.value?.id,
            object : NetworkObserver<Any>() {
                override fun onNext(res: Any) {
                    val editing = editingComment.value
                    val replyingTo = replyingToComment.value
                    // Editing takes priority over replying, and replying over posting a new
                    // comment.
                    if (editing != null) {
                        editing.content = content
                        editing.contentType = contentType.toStringForRest()
                        comments.value = comments.value

                    } else if (replyingTo != null) {
                        // The new reply is placed right after the thread root found in the loaded
                        // list. This throws if the comment list is null.
                        val index = comments.value?.indexOf(findParentComment(replyingTo))!!
                        comments.value?.add(index + 1, res as CommentData)
                        comments.value = comments.value
                    } else {
                        val comments = comments.value ?: ArrayList()
                        comments.add(0, res as CommentData)
                        this@CommentViewModel.comments.value = comments
                        // Signals that a top-level comment was inserted at index 0.
                        isCommentAddedTop.value = true
                    }
                    // Clears the composer's edit, reply and media state, but only after a
                    // successful post.
                    editComment(null)
                    replyToComment(null)
                    pickContent(null)
                }

                override fun onError(e: Throwable) {
                    showToast("Something went wrong, could not post comment!")
                }
            },
            contentType
        )
    }

    fun pickContent(content: Content?) {
        pickedMediaContent.value = content
    }

    /**
     * Returns the loaded thread root for a reply. It returns the comment itself when it has no
     * parent or the parent is not in the loaded list.
     */
    fun findParentComment(comment: CommentData?): CommentData? {
        return comment?.let {
            comment.parentCommentId?.let { findById(it) } ?: comment
        }
    }

    fun toggleCommentLike(comment: CommentData) {
        // The new like state is taken from the comment's current state before the request. On
        // success the list is only reassigned to redraw, and onCommentLit is true for a like and
        // null for an unlike.
        val shouldLike = !comment.isLikedByMe
        CommentService.toggleLike(shouldLike, comment, object : NetworkObserver<SuccessResponse>() {
            override fun onNext(res: SuccessResponse) {
                comments.value = comments.value
                onCommentLit.value = if (shouldLike) true else null
            }

            override fun onError(e: Throwable) {
                showOopsSWW(e)
            }
        })
    }

    fun editComment(comment: CommentData?) {
        editingComment.value = comment
    }

    /**
     * Removal happens only after the server confirms the delete, using list equality to find the
     * comment.
     */
    fun deleteComment(comment: CommentData) {
        CommentService.delete(comment.id, comment.capshotId, object : NetworkObserver<SuccessResponse>() {
            override fun onNext(res: SuccessResponse) {
                val comments = comments.value
                comments?.remove(comment)
                this@CommentViewModel.comments.value = comments
            }

            override fun onError(e: Throwable) {
                showOopsSWW(e)
            }
        })
    }

    /**
     * A new sort order resets paging and reloads comments from page 0.
     */
    fun sortComments(sortBy: CommentService.CommentSortBy) {
        this.sortBy.value = sortBy
        loadMore(true)
    }

    fun replyToComment(comment: CommentData?) {
        replyingToComment.value = comment
        // Starting a reply also tags the author of the comment being replied to, and clearing the
        // reply clears the tag.
        onUserTagged.value = comment?.user
    }

    private fun findById(commentId: Int): CommentData? {
        return comments.value?.find { it.id == commentId }
    }

    fun loadRepliesFor(comment: CommentData) {
        loadMore(false, comment)
    }

    fun searchUsers(searchPhrase: String) {
        UserService.searchUsersDontParse(searchPhrase, object : NetworkObserver<List<UserMinResponseObject>>() {
            override fun onNext(res: List<UserMinResponseObject>) {
                usersToTag.value = res.trim(5)
            }
        })
    }

    override fun onUserClick(user: UserMinResponseObject) {
        onUserTagged.value = user
        // Choosing a user clears the suggestion list.
        usersToTag.value = ArrayList()
    }

    fun clearSearchUsers() {
        UserService.cancelSearch()
        // The empty list is assigned only when suggestions are null or non-empty, so an already
        // empty list emits nothing.
        if (usersToTag.value?.isEmpty() != true) usersToTag.value = ArrayList()
    }

    fun getCurrentIndex(): Int {
        // Returns -1 when the current capshot is not in the deck, because indexOf then receives
        // null. It returns 0 only when the deck itself is null.
        return deck.value?.indexOf(deck.value?.find { it._id == currentCapshotId.value }) ?: 0
    }

    fun report(comment: CommentData) {
        CommentService.report(comment.id,object : NetworkObserver<SuccessResponse>() {
            override fun onNext(res: SuccessResponse) {
                showToast("Succesfully reported comment")
            }
        })
    }

}
