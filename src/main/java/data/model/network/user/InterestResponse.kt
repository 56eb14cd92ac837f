/*
 * Pairs a required integer id with a required name, neither nullable.
 */
package data.model.network.user

data class InterestResponse(
    val id:Int,
    val name:String
)
