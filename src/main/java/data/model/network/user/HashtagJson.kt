/*
 * Requires an _id; name and relationType are optional and default to null.
 */
package data.model.network.user

data class HashtagJson(
    val _id:String,
    val name:String?=null,
    val relationType:String?=null
)
