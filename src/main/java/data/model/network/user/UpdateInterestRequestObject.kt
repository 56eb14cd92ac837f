/*
 * Wraps a required, non-null list of interest strings in one object.
 */
package data.model.network.user

data class UpdateInterestRequestObject (
    val interests:List<String>
)
