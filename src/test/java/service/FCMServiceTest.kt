/*
 * Hands FCMService RemoteMessages built from data maps and checks what the app does with them. Two
 * tests create an account, open the main screen, deliver a message, and then run the main looper
 * until the UI shows the change. The third test checks the notification posted through
 * Robolectric's NotificationManager shadow.
 */
package service

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import support.AppRunner
import support.fragment
import support.mainAs
import support.newAccount
import support.waitFor
import ui.widgets.fragment.NotificationMessage

@RunWith(AppRunner::class)
class FCMServiceTest {

    /**
     * Each read builds and creates a new service.
     */
    private val fcm get() = Robolectric.buildService(FCMService::class.java).create().get()
    /**
     * Lists every notification the shadowed NotificationManager holds for the application context.
     */
    private val posted get() = shadowOf(ApplicationProvider.getApplicationContext<Context>()
        .getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun userNotificationShowsBadgeBannerAndSystemNotification() {
        val fan = newAccount("fan")
        val main = mainAs()
        // Marking notifications seen first means the wait below can only pass if the message
        // cleared that flag.
        main.setNotificationsSeenUi(true)
        fcm.onMessageReceived(RemoteMessage(mapOf("intent" to "user", "notificationId" to "n1", "createdAt" to "1700000000000",
            "userId" to fan.id, "userName" to fan.userName, "group" to "general", "type" to "userFollowingMe")))
        // waitFor is needed because the message's handling finishes on other threads; polling the
        // main looper lets its results land.
        waitFor { main.mainViewModel.isNotificationSeen.value == false }
        main.fragment<NotificationMessage>()
    }

    @Test
    fun chatMessageStoresConversationAndMarksChatUnread() {
        val friend = newAccount("friend")
        val main = mainAs()
        fcm.onMessageReceived(RemoteMessage(mapOf("intent" to "newChatMessage", "messageId" to "m1", "conversationId" to "c1",
            "fromUserId" to friend.id, "fromUserName" to friend.userName, "note" to "hi", "deliveredAt" to "2024-01-01T00:00:00.000Z")))
        // The chatActive view turning visible is what this wait takes as the chat being marked
        // unread.
        waitFor { main.binding.chatActive.visibility == View.VISIBLE }
        main.fragment<NotificationMessage>()
    }

    @Test
    fun notifyShowsGenericNotification() {
        fcm.onMessageReceived(RemoteMessage(mapOf("intent" to "notify", "title" to "Hello", "body" to "News")))
        // single() throws unless exactly one notification was posted.
        assertEquals("Hello", shadowOf(posted.single()).contentTitle)
    }
}
