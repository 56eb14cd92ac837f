/*
 * Keeps one process-wide LiveData map from user id to the latest relation type. relationUpdated
 * stores an entry and sets the map again so that observers hear of each change.
 */
package event

import androidx.lifecycle.MutableLiveData

import data.model.user.utils.UserRelationType

import java.util.HashMap

object EventManager {
    val updatedRelations = MutableLiveData<HashMap<String, UserRelationType>>()

    init {
        updatedRelations.value = HashMap()
    }

    fun relationUpdated(userId: String, relationType: UserRelationType) {
        // This restores a map if the value was set to null. Like the later assignments, it goes
        // through the LiveData value setter, which must run on the main thread.
        if (updatedRelations.value == null) {
            updatedRelations.value = HashMap<String, UserRelationType>()
        }

        updatedRelations.value?.put(userId, relationType)
        // Re-assign the same map so observers are notified of the change
        updatedRelations.value = updatedRelations.value
    }
}
