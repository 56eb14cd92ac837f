/*
 * Holds the view state of one feed entry: the item, whether its description is hidden, the URI of
 * a video to play and a flag raised when the main capshot is swapped. init must run first, since
 * setMain dereferences the item with !!. Fields of the item are changed in place, so several
 * methods assign feedItem to itself to make observers re-read it. toggleLike blocks anonymous
 * users before any request and re-emits the item only after the service answers.
 */
package ui.tabs.discover

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.feed.CapshotFeedItem
import data.util.ContentType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.capshot.CapshotService
import network.error.UserNotLoggedInException

class FeedItemViewModel : BaseViewModel() {
    val feedItem: MutableLiveData<CapshotFeedItem> = MutableLiveData()
    val mainChanged: MutableLiveData<Boolean> = MutableLiveData()

    val hideDesc: MutableLiveData<Boolean> = MutableLiveData()

    val videoUri: MutableLiveData<Uri> = MutableLiveData()

    fun toggleDescriptionShow() {
        // A shown description gets hidden; a hidden one is shown unless it is blank
        val show: Boolean = if (hideDesc.value != null) !hideDesc.value!! else true
        hideDesc.value = show || feedItem.value?.main?.desc?.isBlank() == true
    }

    fun init(feedItem: CapshotFeedItem) {
        this.feedItem.value = feedItem
        hideDesc.value = true
    }

    fun setMain(capshot: Capshot?) {
        if (capshot == null) return
        // Throws if init has not set the item yet.
        feedItem.value!!.main = capshot

        // Any content type other than video clears the URI; a video capshot must carry a non-null
        // url or the !! throws.
        if(capshot.image?.contentType != ContentType.Video.value){
            videoUri.value = null
        } else {
            playVideo(capshot.image?.url!!)
        }

        // Same object, reassigned so observers see the new main; the description is then hidden
        // again.
        feedItem.value = feedItem.value
        hideDesc.value = true
        mainChanged.value = true
    }

    fun playVideo(uri: String){
        videoUri.value = Uri.parse(uri)
    }

    /**
     * Anonymous users get the not-logged-in handling with no request made; with no item or no main
     * nothing happens.
     */
    fun toggleLike(onToggle: (isLiked: Boolean) -> Unit) {
        if (UserDao.isAnonymousUser()) {
            handleUserNotLoggedIn()
            return
        }

        feedItem.value?.apply {
            main?.let {
                CapshotService.toggleLike(it, object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: String) {
                        // Re-emits the item so observers re-read the like state. onToggle gets the
                        // value read after the response. Errors are shown and never reach
                        // onToggle.
                        feedItem.value = feedItem.value
                        onToggle(feedItem.value?.main?.isLikedByMe == true)
                    }

                    override fun onError(e: Throwable) {
                        if (e is UserNotLoggedInException) {
                            handleUserNotLoggedIn()
                        } else {
                            showErrorNotif("Could not update", e)
                        }
                    }
                    override fun onComplete() {}
                })
            }
        }
    }

    fun reloadMain() {
        feedItem.value = feedItem.value
    }
}
