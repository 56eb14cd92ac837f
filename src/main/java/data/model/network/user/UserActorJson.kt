/*
 * Holds a single actorId, which defaults to an empty string when omitted.
 */
package data.model.network.user

data class UserActorJson(
    val actorId:String=""
)
