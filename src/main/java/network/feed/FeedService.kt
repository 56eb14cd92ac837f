/*
 * Runs the feed network calls and hands parsed, persisted results to the caller's observers.
 * Discover uses the plain Retrofit service for anonymous users and the user-auth service
 * otherwise, following and capflix use only the auth service, and tags uses only the plain one.
 * Each response passes through FeedDao for parsing and persistence before onNext receives the
 * list. Discover, following and capflix each hold one Disposable, so a new call of one kind
 * disposes that kind's previous in-flight request.
 */
package network.feed

import data.dao.FeedDao
import data.dao.UserDao
import data.model.capshot.Deck
import data.model.capshot.FeedCapshot
import data.model.network.feed.FeedResponse
import data.model.network.feed.FollowingFeedResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.NetworkModule

import util.exts.subscribeNetworkCall

object FeedService {
	private val service = NetworkModule.capshotRetrofit.create(FeedApi::class.java)
	/**
	 * Each of these holds at most one in-flight request per feed kind, disposed when a new call of
	 * that kind starts.
	 */
	private var discoverRequest: Disposable? = null
	private var followingRequest: Disposable? = null
	private var capflixRequest: Disposable? = null

	private var lastPageNoDiscover: Int? = null
	private var lastPageNoFollowing: Int? = null

	/**
	 * Anonymous users get the unauthenticated service, and everyone else gets the auth service
	 * built with this observer.
	 */
	private fun getFeedApi(observer: Observer<List<Deck>>?): FeedApi? {

		return if (UserDao.isAnonymousUser()) {
			service
		} else {
			getAuthService(observer)
		}
	}

	// Service with user auth, may be null
	private fun getAuthService(observer: Observer<*>? = null): FeedApi? {
		return NetworkModule.getUserAuthService(FeedApi::class.java, observer)
	}


	fun getDiscover(pageNo: Int, refreshed: Boolean, tags: String?,
									observer: Observer<List<Deck>>) {

		val feedApi = getFeedApi(observer)

		discoverRequest?.dispose()

		lastPageNoDiscover = pageNo

		// If no API is available, run is skipped and discoverRequest becomes null.
		discoverRequest = feedApi?.run {
			getDiscover(pageNo, refreshed, tags).subscribeNetworkCall(
					{ res: FeedResponse ->
						val list = FeedDao.parseAndPersist(res, pageNo)
						observer.onNext(list)
					},
					onError = { err: Throwable ->
						observer.onError(err)
						discoverRequest?.dispose()
					},
					onComplete = {
						observer.onComplete()
						discoverRequest?.dispose()
					})
		}
	}

	fun getFollowing(pageNo: Int, refreshed: Boolean,
									 observer: Observer<List<FeedCapshot>>) {

		// Anonymous users get onComplete with no items, and no request is made.
		if (UserDao.isAnonymousUser()) {
			observer.onComplete()
			return
		}

		followingRequest?.dispose()

		lastPageNoFollowing = pageNo

		followingRequest = getAuthService(observer)?.run {
			getFollowing(pageNo, refreshed).subscribeNetworkCall(
					{ res: FollowingFeedResponse ->
						val list = FeedDao.parseAndpersistFollowing(res, pageNo)
						// A null parse result is reported to the observer as an error rather than
						// as an empty list.
						if (list != null) {
							observer.onNext(list)
						} else {
							observer.onError(Throwable("Error getFollowing, something went wrong " +
									"while parsing"))
						}
					},
					onError = { err: Throwable ->
						observer.onError(err)
						followingRequest?.dispose()
					},
					onComplete = {
						observer.onComplete()
						followingRequest?.dispose()
					}
			)
		}
	}

	fun getTags(observer: Observer<List<String>>) {
		// Declared before assignment so the callbacks can dispose this call's own subscription.
		var result: Disposable? = null
		result = service.getTags().subscribeNetworkCall(
				{ res ->
					FeedDao.parseAndPersist(res)
					observer.onNext(FeedDao.getTags())
				},
				onError = { err ->
					observer.onError(err)
					result?.dispose()
				},
				onComplete = {
					observer.onComplete()
					result?.dispose()
				})
	}

	fun getCapflix(pageNo: Int, refreshed: Boolean, observer: Observer<List<Deck>>) {
		capflixRequest?.dispose()

		capflixRequest = getAuthService(observer)?.run {
			getCapflix(pageNo, refreshed).subscribeNetworkCall(
					{ res ->
						val list = FeedDao.parseAndPersist(res, pageNo)
						observer.onNext(list)
					},
					onError = { err ->
						observer.onError(err)
						capflixRequest?.dispose()
					},
					onComplete = {
						observer.onComplete()
						capflixRequest?.dispose()
					}
			)
		}
	}

	/**
	 * Lets callers cancel a pending capflix request without starting another one.
	 */
	fun cutCapflixNetworkCall() {
		capflixRequest?.dispose()
	}

}
