/*
 * Keeps the message list for one conversation and reports changes to the screen through LiveData
 * fields. init must run before loadMessages. loadMessages builds filteredMessages from the stored
 * messages: it inserts date separator entries and keeps only the newest message of each deck.
 * handleNewMessage then appends live messages to that same list and drops older ones from the same
 * deck, or forwards messages that belong to other conversations. Reactions go to ChatService, and
 * success is reported through onChatUpdated.
 */
package ui.tabs.conversations.chat

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.dao.ChatMessageDao
import data.dao.ConversationDao
import data.model.chat.ChatMessage
import data.model.chat.Conversation
import data.model.network.signup.SuccessResponse

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import network.chat.ChatService
import network.chat.ReactionType
import network.utils.NetworkObserver

import util.Utils

class ChatViewModel : BaseViewModel() {
    /**
     * Set by init. Reading it earlier throws UninitializedPropertyAccessException, which
     * handleNewMessage catches.
     */
    lateinit var conversation: Conversation

    val onChatAdded = MutableLiveData<ChatMessage>()
    /**
     * Set with postValue, so it can be set from any thread and reaches observers later.
     */
    val onChatFromOtherConversationRecieved = MutableLiveData<ChatMessage>()
    val onChatUpdated = MutableLiveData<ChatMessage>()
    val onHelloClick = MutableLiveData<Boolean>()
    val onCaptionReady = MutableLiveData<String>()
    /**
     * The list the chat screen shows. It mixes real messages with date separators, which are built
     * as system-message ChatMessage entries. loadMessages rebuilds it and handleNewMessage edits
     * it in place.
     */
    val filteredMessages = arrayListOf<ChatMessage>()

    fun init(conversation: Conversation) {
        this.conversation = conversation
    }

    /**
     * Rebuilds filteredMessages in two passes. The first pass finds the newest message per deck.
     * The second walks the messages in the DAO's order, adds a separator whenever the calendar day
     * changes, and skips deck messages that are not their deck's newest.
     */
    fun loadMessages(){
        val messages = ConversationDao.getMessagesSorted(conversation)
        filteredMessages.clear()

        // latest message per deck
        val map = hashMapOf<String,ChatMessage>()
        
        // A later message replaces the stored one only when its sentAtSynced is strictly greater,
        // so on a tie the first one seen stays. Messages with no deckId are not tracked here.
        messages.forEach { message ->
            message.deckId?.let { deckId ->
                val current = map[deckId]
                if (current == null){
                    map[deckId] = message
                }
                else {
                    if (current.sentAtSynced < message.sentAtSynced){
                        map[deckId] = message
                    }
                }
            }
        }
        
        // Starts at the current time, so if the first message is from today, no TODAY separator
        // goes before it.
        val prevSentDate = Date(System.currentTimeMillis())
        // Reused for every message by setting its time instead of creating a new Date each time.
        val dateHolder = Date(System.currentTimeMillis())
        val today = Date(System.currentTimeMillis())
        // Subtracting one day of year also crosses month and year ends, so Jan 1 gives Dec 31 of
        // the year before.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time

        messages.forEach { message ->
            dateHolder.time = message.sentAtSynced
            if (!Utils.datesAreSameDay(dateHolder, prevSentDate)){
                // date separator entry
                filteredMessages.add(
                    ChatMessage(systemMessage = when {
                            // TODAY and YESTERDAY go by calendar day. Otherwise under 7 days
                            // elapsed gives the weekday name, otherwise dd/MM/yyyy.
                            Utils.datesAreSameDay(dateHolder, today) -> {
                                "TODAY"
                            }
                            Utils.datesAreSameDay(dateHolder, yesterday) -> {
                                "YESTERDAY"
                            }
                            // The limit is 604,800,000 ms. A message 3 days old shows its weekday,
                            // while one exactly 7 days old falls through to the dd/MM/yyyy form.
                            today.time - dateHolder.time < 7 * 24 * 60 * 60 * 1000L -> {
                                SimpleDateFormat("EEEE", Locale.US).format(dateHolder)
                            }
                            else -> {
                                SimpleDateFormat("dd/MM/yyyy", Locale.US).format(dateHolder)
                            }
                        })
                )
                // Updated only when a separator is added, so each run of same-day messages gets
                // exactly one header.
                prevSentDate.time = dateHolder.time
            }
            message.deckId?.let { deckId ->
                val prioritizedMsg = map[deckId]
                // Compared with ==, so the equality that ChatMessage defines decides which message
                // of a deck is kept.
                if (prioritizedMsg == message){
                    filteredMessages.add(message)
                }
            } ?: run {
                // Messages with no deckId are always shown.
                filteredMessages.add(message)
            }
        }
    }

    /**
     * Appends a live message if it belongs to the current conversation, keeps one entry per deck,
     * then notifies onChatAdded. Otherwise it posts the message to
     * onChatFromOtherConversationRecieved.
     */
    fun handleNewMessage(chatMessage: ChatMessage) {
        // If reading the conversation throws, the exception is reported to Crashlytics and the id
        // is treated as null instead of crashing.
        val localMessageId = try {
            conversation.id
        }
        catch (exception: UninitializedPropertyAccessException){
            FirebaseCrashlytics.getInstance().recordException(exception)
            null
        }
        catch (exception: IllegalStateException){
            FirebaseCrashlytics.getInstance().recordException(exception)
            null
        }
        if (chatMessage.conversationId == localMessageId) {
            filteredMessages.add(chatMessage)
            // The new message is already added at this point. Every other message with the same
            // deckId in the DAO is then removed from the list, so only the new one represents its
            // deck. A null DAO result removes nothing.
            chatMessage.deckId?.let {
                //remove lower priority
                ChatMessageDao.findAllByDeckId(it)?.forEach{
                    if (it != chatMessage){
                        filteredMessages.remove(it)
                    }
                }
            }
            // setValue must be called on the main thread, unlike the postValue used for other
            // conversations.
            onChatAdded.value = chatMessage
        } else {
            //message from another conversation
            onChatFromOtherConversationRecieved.postValue(chatMessage)
        }
    }

    /**
     * Each call emits true again, so observers fire on every click even though the value never
     * changes.
     */
    fun handleHelloBtn() {
        onHelloClick.value = true
    }

    /**
     * The caption may be null and is passed on unchanged.
     */
    fun onCaptionGot(caption: String?) {
        onCaptionReady.value = caption
    }

    /**
     * Sends the reaction. On success it re-emits the same message object through onChatUpdated so
     * observers can refresh it. On failure it shows an error notification carrying the exception.
     */
    fun handleReact(chatMessage: ChatMessage, reactionType: ReactionType){
        ChatService.postReaction(reactionType, chatMessage, object : NetworkObserver<SuccessResponse>(){
            override fun onNext(res: SuccessResponse) {
                onChatUpdated.value = chatMessage
            }

            override fun onError(e: Throwable) {
                showErrorNotif("Something went wrong",e)
            }
        })
    }
}
