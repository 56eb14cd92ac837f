/*
 * Wraps one relation type, whose fields may all be null.
 */
package data.model.user.network

data class RelationStatusResponseObject(
    val relationType: RelationTypeJson
)
