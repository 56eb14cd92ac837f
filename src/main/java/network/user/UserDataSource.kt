/*
 * Base class that exposes a LiveData list of users for subclasses to fill.
 */
package network.user

import androidx.lifecycle.MutableLiveData

import data.model.user.User

open class UserDataSource {

    val users = MutableLiveData<List<User>>()

}
