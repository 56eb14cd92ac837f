/*
 * Contract pairing a users LiveData list with a load method.
 */
package data.providers.user

import androidx.lifecycle.MutableLiveData
import data.model.user.User

interface UserProvider {
    val users: MutableLiveData<List<User>>

    fun load()
}
