/*
 * Bridges an RxJava stream of unedited-content URLs to the fragment. Each emitted URL goes to
 * showUnedtedFromS3, an error shows a toast instead, and subscription and completion are ignored.
 */
package ui.editing

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import ui.util.CapshotToast

class UneditedUrlObserver(private val fragment: ContentEditingFragment) : Observer<String> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(uneditedUrl: String) {
        fragment.showUnedtedFromS3(uneditedUrl)
    }

    override fun onError(e: Throwable) {
        CapshotToast.show(fragment.context, "Could not get original content uri from server")
    }

    override fun onComplete() {    }

}
