/*
 * Converts server type strings to the Int codes that CapshotNotification stores and compares
 * against.
 */
package data.model.notification

enum class NotificationType(val value:Int) {
    FollowRequest(0),
    UserFollowingMe(1),
    Remix(2),
    Reply(3),
    Like(4),
    AcceptFollowRequest(5),
    /**
     * Invalid uses -1, so it cannot collide with the real codes 0 to 5.
     */
    Invalid(-1);

    companion object {
        fun parse(type: String?):NotificationType {
            // Matching is case-sensitive, unlike NotificationGroup.parse, so "Like" or null yields
            // Invalid.
            return when(type) {
                "userFollowingMe" -> UserFollowingMe
                "followRequest" -> FollowRequest
                "acceptFollowRequest" -> AcceptFollowRequest
                "like" -> Like
                "remix" -> Remix
                "reply" -> Reply
                else -> Invalid
            }
        }
    }
}
