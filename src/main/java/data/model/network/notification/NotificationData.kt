/*
 * Describes one notification as delivered from the network.
 */
package data.model.network.notification

/**
 * Only notificationId and createdAt are required, and every other field may be left out. The other
 * fields default to null, except isClubbed, which is nullable but defaults to false.
 */
data class NotificationData(val notificationId: String,
                            val createdAt: Long,
                            val userId: String? = null,
                            val userName: String? = null,
                            val fullName: String? = null,
                            val profileImageUrl: String? = null,
                            val capshotId: String? = null,
                            val group: String? = null,
                            val type: String? = null,
                            val body: String? = null,
                            val title: String? = null,
                            val isClubbed: Boolean? = false,
                            val mediaUrl: String? = null)
