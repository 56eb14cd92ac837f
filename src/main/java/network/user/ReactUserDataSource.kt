/*
 * Fills the inherited users LiveData with the stored current user's followings; construction
 * throws if findMe() returns null.
 */
package network.user

import data.dao.UserDao

import retrofit2.Retrofit

class ReactUserDataSource(capshotId: String) : UserDataSource() {

    val retrofit = Retrofit.Builder()

    init {

        val user = UserDao.findMe()!!

        users.value = user.following

    }

}
