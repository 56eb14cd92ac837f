/*
 * Groups popup data; its invite part is nullable and defaults to null.
 */
package data.model.network.app

data class PopupLogicResp(
    var invite : InviteFlowResp? = null,
)
