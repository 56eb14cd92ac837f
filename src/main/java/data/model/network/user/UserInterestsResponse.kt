/*
 * Wraps a required list of InterestResponse items, each an id and name.
 */
package data.model.network.user

data class UserInterestsResponse(
    val userInterests:List<InterestResponse>
)
