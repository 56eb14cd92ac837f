/*
 * Wraps the capshot REST calls in Rx subscriptions and passes the results to observers supplied by
 * the caller. Each public method builds a JSON body or query arguments and picks an API instance:
 * the authenticated one from NetworkModule, or the plain retrofit one for anonymous deck reads. It
 * then subscribes through subscribeNetworkCall and forwards results, errors and completion. Before
 * the observer is notified, server results are written locally through CapshotDao, ContentDao or
 * User. The deck calls share handleDeckResponse, which persists the deck and builds a DeckResponse
 * whose timestamp comes from getLastModified.
 */
package network.capshot

import data.dao.AddLocation
import data.dao.CapshotDao
import data.dao.ContentDao
import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.network.capshot.CapshotPostRequestObject
import data.model.network.capshot.DeckResponseObject
import data.model.network.capshot.ReportRequestBody
import data.model.network.user.DeleteCapshotResponse
import data.model.user.User
import data.model.user.network.IdRequestObject
import data.util.CapshotResponseType
import data.util.PostContentObject
import data.util.ReportType
import data.util.SortOption
import data.util.toStringForRest
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.NetworkModule
import ui.dedicated.DeckDeleteResponse
import ui.dedicated.DeckResponse
import util.exts.createRequestBody
import util.exts.subscribeNetworkCall
import util.exts.toJson

object CapshotService {
    /**
     * Unauthenticated API instance, used only by getDeck when the current user is anonymous.
     */
    private val service = NetworkModule.capshotRetrofit.create(CapshotApi::class.java)

    fun postCapshot(contentObject: PostContentObject, observer: Observer<DeckResponse>) {
        // Declared before subscribing so the callbacks can capture it; it is assigned the result
        // of subscribeNetworkCall.
        var disposable: Disposable? = null
        val body =
                CapshotPostRequestObject(contentObject)
                        .toJson()
                        .createRequestBody()
        // When getAuthService returns null, the safe calls below subscribe to nothing and no
        // request is sent from here.
        val observable = getAuthService(observer)?.postCapshot(body)


        // On success the deck is persisted with a reset, appended after the existing items, and
        // the server's own page number is passed as pageNo.
        disposable = observable?.subscribeNetworkCall(
                onNext = { res: DeckResponseObject ->
                    val type =
                            contentObject.responseType
                                    ?.let { CapshotResponseType.fromInt(it) }

                    val response: DeckResponse? =
                            handleDeckResponse(
                                    res,
                                    type,
                                    true,
                                    AddLocation.After,
                                    res.pageNo
                            )

                    val id = res.responses.capshots
                            ?.takeIf { it.isNotEmpty() }
                            ?.last()
                            ?._id
                            ?: res.original?._id

                    id?.let {
                        // The id comes from the last returned capshot, or from the original when
                        // the list is null or empty; the pending post content is cleared only if
                        // that capshot is already in the local store.
                        CapshotDao.findById(it)
                                ?.let {
                                    ContentDao.removePostContent(contentObject)
                                    CapshotDao.addPersisted(it)
                                }
                    }

                    response
                            ?.also(observer::onNext)
                            ?: observer.onError(Throwable("Error persisting deck"))
                },
                onError = observer::onError,
                onComplete = {
                    disposable?.dispose()
                    observer.onComplete()
                }
        )
    }

    /**
     * The observer defaults to null because loadDeckDontParse calls this without one.
     */
    private fun getAuthService(observer: Observer<*>? = null): CapshotApi? {
        return NetworkModule.getUserAuthService(CapshotApi::class.java, observer)
    }

    /**
     * Sends the like or unlike request and then flips the local like state; a failed local update
     * is reported as an error even though the server call succeeded.
     */
    fun toggleLike(capshot: Capshot, observer: Observer<String>) {
        var disposable: Disposable? = null
        val body =
                IdRequestObject(capshot.id)
                        .toJson()
                        .createRequestBody()

        // The endpoint follows the current local like state: a liked capshot is sent to unlike,
        // otherwise to like.
        val observable =
                if (capshot.isLikedByMe) getAuthService(observer)?.unlikeCapshot(body)
                else getAuthService(observer)?.likeCapshot(body)

        disposable = observable?.subscribeNetworkCall(
                onNext = {
                    if (CapshotDao.toggleLike(capshot)) observer.onNext("Success")
                    else observer.onError(Throwable("Error Persist"))
                },
                onError = {
                    observer.onError(it)
                    disposable?.dispose()
                },
                onComplete = {
                    disposable?.dispose()
                    observer.onComplete()
                }
        )
    }

    fun getDeck(
            capshotId: String? = null,
            deckId: String? = null,
            pageNo: Int?,
            untilTime: Long? = null,
            responseType: CapshotResponseType? = null,
            sortOption: SortOption? = null,
            shouldReset: Boolean,
            addLocation: AddLocation,
            pageSize: Int = 50,
            observer: Observer<DeckResponse>
    ) {
        var disposable: Disposable? = null
        // The deck is requested either from a capshot id or by page number, never both
        val cid = if (pageNo != null) null else capshotId
        // Anonymous users read decks through the unauthenticated service, and everyone else uses
        // the authenticated one.
        val api = if (UserDao.isAnonymousUser()) service else getAuthService(observer)

        // The page number is sent only when cid is null; for example, pageNo = 3 with capshotId
        // "x" sends page 3 and no id, while a null pageNo with "x" sends the id and no page.
        val observable = api?.getDeck(
                deckId,
                cid,
                if (cid == null) pageNo else null,
                pageSize,
                untilTime,
                responseType?.toStringForRest(),
                sortOption?.toStringForRest()
        )

        disposable = observable?.subscribeNetworkCall(
                { res: DeckResponseObject ->
                    val response: DeckResponse? =
                            handleDeckResponse(
                                    res,
                                    responseType,
                                    shouldReset,
                                    addLocation,
                                    pageNo
                            )
                    // The response is null when the server returned no capshots list or persisting
                    // the deck failed.
                    if (response != null) {
                        observer.onNext(response)
                    } else {
                        observer.onError(Throwable("Error persisting deck"))
                    }
                },
                onError = {
                    observer.onError(it)
                    disposable?.dispose()
                },
                onComplete = {
                    disposable?.dispose()
                    observer.onComplete()
                }
        )
    }

    /**
     * Persists the deck via CapshotDao.parseAndPersist and returns null if the capshots list is
     * missing or persisting returns null. Otherwise it builds a DeckResponse from the deck id, the
     * chosen last-modified time, a page number and the remix and reply counts.
     */
    internal fun handleDeckResponse(
            res: DeckResponseObject,
            responseType: CapshotResponseType?,
            shouldReset: Boolean,
            addLocation: AddLocation,
            pageNo: Int?
    ): DeckResponse? =
            res.responses.capshots?.let {
                CapshotDao.parseAndPersist(res, shouldReset, addLocation)
                        ?.let {
                            // The server's page number is passed back only when the caller did not
                            // ask by page; a deck fetched from a capshot id therefore tells the
                            // caller which page it landed on.
                            val pNo = if (pageNo != null) null else res.pageNo
                            DeckResponse(
                                    res._id,
                                    getLastModified(responseType, res),
                                    pNo,
                                    res.noOfRemixes,
                                    res.noOfReplies
                            )
                        }
            }

    fun report(capshotId: String, reportType: ReportType, observer: Observer<String>) {
        var disposable: Disposable? = null
        // The report type must map to a non-null REST string, or the !! throws before any request
        // is made.
        val observable = getAuthService(observer)?.report(
                ReportRequestBody(
                        capshotId,
                        reportType.toStringForRest()!!
                ).toJson()
                 .createRequestBody()
        )

        disposable = observable?.subscribeNetworkCall(
                onNext = { observer.onNext("Success") },
                onError = {
                    observer.onError(it)
                    disposable?.dispose()
                },
                onComplete = {
                    observer.onComplete()
                    disposable?.dispose()
                }
        )
    }


    /**
     * A missing timestamp counts as 0. A Remix type always takes the remix time and a Reply type
     * takes the reply time; for any other type the larger one wins, with ties going to the remix
     * time.
     */
    private fun getLastModified(
            responseType: CapshotResponseType?,
            res: DeckResponseObject
    ): Long {
        val modRemix = res.lastModifiedByRemix ?: 0L
        val modReply = res.lastModifiedByReply ?: 0L
        // Example: with no type, a remix time of 100 and a reply time of 200, 200 is returned; if
        // both are 150, the remix time is used.
        val lastModified =
                if (responseType == CapshotResponseType.Remix ||
                    (responseType != CapshotResponseType.Reply && modReply <= modRemix)
                )
                    modRemix
                else
                    modReply
        return lastModified
    }

    /**
     * Deletes the capshot on the server and then locally, and passes the counts returned by the
     * server to the observer.
     */
    fun delete(capshot: Capshot, observer: Observer<DeckDeleteResponse>) {
        var disposable: Disposable? = null
        val body =
                IdRequestObject(capshot.id)
                        .toJson()
                        .createRequestBody()
        val observable = getAuthService(observer)?.deleteCapshot(body)

        disposable = observable?.subscribeNetworkCall(
                onNext = { res: DeleteCapshotResponse ->
                    if (CapshotDao.deleteCapshot(capshot))
                        observer.onNext(DeckDeleteResponse(res.remixCount, res.replyCount))
                    else
                        observer.onError(Throwable("Persist error"))
                },
                onError = {
                    observer.onError(it)
                    disposable?.dispose()
                },
                onComplete = {
                    observer.onComplete()
                    disposable?.dispose()
                }
        )
    }

    /**
     * Fetches the unedited URL for a capshot; a response with a null url is turned into an error
     * rather than a value.
     */
    fun getUneditedUrl(
            capshotId: String,
            observer: Observer<String>) {

        var disposable: Disposable? = null
        val observable = getAuthService(observer)?.getUneditedUrl(capshotId)

        disposable = observable?.subscribeNetworkCall(
                onNext = {
                    if (it.url == null) observer.onError(Throwable("No Result"))
                    else observer.onNext(it.url)
                },
                onError = {
                    observer.onError(it)
                    disposable?.dispose()
                },
                onComplete = {
                    observer.onComplete()
                    disposable?.dispose()
                }
        )
    }

    fun getSharedTo(capshotId: String, observer: Observer<List<User>>) {
        var disposable: Disposable? = null
        val observable = getAuthService(observer)?.getSharedTo(capshotId)

        // The observer receives onNext only when users is non-null. Errors and completion are
        // forwarded to it.
        disposable = observable?.subscribeNetworkCall(
                onNext = {
                    if (it.users != null) {
                        // The users are parsed and stored locally before the list is handed to the
                        // observer.
                        val users = User.parseAndPersistUserMins(it.users)
                        observer.onNext(users)
                    }
                },
                onError = {
                    observer.onError(it)
                    disposable?.dispose()
                },
                onComplete = {
                    observer.onComplete()
                    disposable?.dispose()
                }
        )
    }

    /**
     * Fetches a deck page of 50 with no time limit, filter or sort, and returns the raw server
     * object without persisting anything. The caller must pass exactly one of fromCapshotId or
     * pageNo; passing neither or both throws an Error at once.
     */
    fun loadDeckDontParse(
            fromCapshotId: String? = null,
            pageNo: Int? = null,
            deckId: String? = null,
            observer: Observer<DeckResponseObject>) {

        if (fromCapshotId == null && pageNo == null) throw Error()
        if (fromCapshotId != null && pageNo != null) throw Error()

        var disposable: Disposable? = null
        // Always uses the authenticated service, even for anonymous users, and passes no observer
        // to it.
        val api = getAuthService()

        val observable = api?.getDeck(
                deckId,
                fromCapshotId,
                pageNo?.takeIf { fromCapshotId == null },
                50,
                untilTime = null,
                filterBy = null,
                sortBy = null
        )

        disposable = observable?.subscribeNetworkCall(
                onNext = { res -> observer.onNext(res) },
                onError = {
                    observer.onError(it)
                    disposable?.dispose()
                },
                onComplete = {
                    observer.onComplete()
                    disposable?.dispose()
                }
        )
    }
}
