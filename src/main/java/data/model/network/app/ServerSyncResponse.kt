/*
 * Holds required shouldProceed and currentVersion values, while popups may be null and defaults to
 * null.
 */
package data.model.network.app

data class ServerSyncResponse(
    val shouldProceed : Boolean,
    val currentVersion : Int,
    var popups : PopupLogicResp? = null
)
