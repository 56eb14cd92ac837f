/*
 * Holds the link URL returned for an invite, which may be null.
 */
package data.model.network.invite

data class  BranchIoLinkResponse (
        val url: String?
)
