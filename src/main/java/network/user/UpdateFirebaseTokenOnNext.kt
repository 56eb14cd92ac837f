/*
 * Success callback for the token update that only logs; the returned UserJson is ignored.
 */
package network.user

import android.util.Log

import data.model.network.user.UserJson

object UpdateFirebaseTokenOnNext: Function1<UserJson, Unit> {

    override fun invoke(res: UserJson) { Log.d("🔵", "Updated Token Successfully") }
}
