/*
 * Observes a file download for editing a chat message. Each delivered file starts
 * ChatEngine.beginEditContent, while completion and error both end the remix download through
 * triggerRemixDownloadEnded, and subscription is ignored.
 */
package ui.tabs.conversations.chat

import data.model.chat.ChatMessage
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import ui.main.MainActivity

class NeedToEditContentObserver(private val chatMessage: ChatMessage, private val mainActivity: MainActivity) :
    Observer<File> {

    override fun onComplete() = ChatEngine.triggerRemixDownloadEnded()

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(file: File) = ChatEngine.beginEditContent(chatMessage, mainActivity, file)

    override fun onError(e: Throwable) = ChatEngine.triggerRemixDownloadEnded()
}
