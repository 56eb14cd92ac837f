/*
 * Holds a nullable numberOfCapshots count, which stays null unless a value is given.
 */
package data.model.network.app

data class InviteFlowResp(
    var numberOfCapshots : Int? = null,
)
