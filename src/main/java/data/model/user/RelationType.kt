/*
 * Models a relation status, built from network JSON by parse.
 */
package data.model.user

import data.model.user.network.RelationTypeJson
import data.model.user.utils.UserRelationType

data class RelationType(
    val currentStatus: UserRelationType,
    val established: Boolean,
    val establishedWith: String? = null
) {

    companion object {

        /**
         * Maps the status through UserRelationType.parse; a null established becomes false.
         */
        fun parse(json: RelationTypeJson): RelationType = RelationType(
            UserRelationType.parse(json.currentStatus),
            json.established ?: false,
            json.establishedWith
        )
    }
}
