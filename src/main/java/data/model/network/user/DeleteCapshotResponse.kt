/*
 * Carries two counts, remixCount and replyCount, both required and without defaults.
 */
package data.model.network.user

data class DeleteCapshotResponse(
    val remixCount: Long,
    val replyCount: Long
)
