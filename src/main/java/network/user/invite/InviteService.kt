/*
 * Requests an invite link for a user and emits it as a string. The user is serialised to JSON and
 * posted through BranchIoApi. Local helpers end the call by completing or failing the observer and
 * then disposing the stored subscription.
 */
package network.user.invite

import data.model.network.invite.InviteRequestObject
import data.model.user.User
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import network.NetworkModule
import util.exts.createRequestBody
import util.exts.subscribeNetworkCall
import util.exts.toJson

object InviteService {

    private val branchIoApi: BranchIoApi = NetworkModule.branchIoService.create(BranchIoApi::class.java)

    fun getLink(user: User, observer: Observer<String>) {

        val result: Ref.ObjectRef<Disposable?> = Ref.ObjectRef()
        result.element = null

        fun finalize() {
            observer.onComplete()
            result.element?.dispose()
        }

        fun fail(t: Throwable) {
            observer.onError(t)
            result.element?.dispose()
        }

        result.element = branchIoApi.getLink(createRequestBody(InviteRequestObject(user).toJson())).subscribeNetworkCall(
                { res ->
                    val link = res.url
                    // A null or empty url is reported as an error, so onNext only ever receives a
                    // non-empty link.
                    if (link?.isNotEmpty() == true) observer.onNext(link)
                    else fail(Throwable("Could not get link"))

                },
                { fail(it) },
                { finalize() }
        )
    }
}
