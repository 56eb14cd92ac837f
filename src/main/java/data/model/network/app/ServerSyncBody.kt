/*
 * Pairs an integer app version code with an openedAt string; neither field is nullable.
 */
package data.model.network.app

data class ServerSyncBody(
    val appVersionCode : Int,
    val openedAt : String,
)
