package support

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import belvalia.capshot.R
import belvalia.capshot.databinding.FollowUnfollowToggleBinding
import data.model.user.User
import data.model.user.network.LoginRequestObject
import data.model.user.utils.UserRelationType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.NetworkModule
import network.user.UserService
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import ui.main.MainActivity

/** A user made through the back end's REST API, as another phone would. */
class Account(val id: String, val userName: String, val token: String, val password: String = "secret123")

private var seq = 0

/** A password as the app sends it. */
fun hashed(password: String) = LoginRequestObject.getFormattedHashedPassword(password)

/**
 * Calls the back end (a path under the address the app was given, or a whole URL) as [token]'s
 * owner, with a JSON [body] or [raw] bytes: status code and body. The tests' one HTTP client.
 */
fun restCall(method: String, path: String, token: String? = null, body: JSONObject? = null, raw: ByteArray? = null): Pair<Int, String> {
    val c = URL(if (path.startsWith("http")) path else System.getProperty("backend.url") + "/" + path.trimStart('/')).openConnection() as HttpURLConnection
    c.requestMethod = method
    token?.let { c.setRequestProperty("Authorization", "Token $it") }
    if (body != null) c.setRequestProperty("Content-Type", "application/json")
    (raw ?: body?.toString()?.toByteArray())?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it) } }
    return c.responseCode to ((if (c.responseCode < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: "")
}

/** As [restCall], failing the test on a non-2xx answer. */
fun rest(method: String, path: String, token: String? = null, body: JSONObject? = null, raw: ByteArray? = null): String {
    val (code, text) = restCall(method, path, token, body, raw)
    check(code in 200..299) { "$method $path: $code $text" }
    return text
}

/** [a] follows [userId], or asks to when that account is private. */
fun Account.follow(userId: String) { rest("POST", "user/follow", token, JSONObject().put("userId", userId)) }

/** [a] posts an image capshot; returns its id. */
fun Account.post(description: String = "a post"): String = JSONObject(rest("POST", "capshot", token, JSONObject()
    .put("mediaUrl", NetworkModule.CAPSHOT_BASE_URL + "/files/bg0.png").put("contentType", "image/png").put("description", description)))
    .getJSONObject("original").getString("_id")

fun newAccount(name: String = "user", private: Boolean = false): Account {
    val userName = "$name${System.nanoTime() % 1_000_000_000}${seq++}"
    val j = JSONObject(rest("POST", "user", body = JSONObject().put("userName", userName).put("fullName", "$name Test")
        .put("email", "$userName@mail.test").put("password", hashed("secret123")).put("birthday", "1990-01-01")))
    val a = Account(j.getString("_id"), userName, j.getJSONArray("tokens").getString(0))
    if (private) rest("PUT", "user", a.token, JSONObject().put("accountType", "private"))
    return a
}

/** Emits the results of an app call into a list, errors into [errors]. */
class Collect<T : Any> : Observer<T> {
    val items = mutableListOf<T>()
    var error: Throwable? = null
    var done = false
    override fun onSubscribe(d: Disposable) = Unit
    override fun onNext(t: T) { items += t }
    override fun onError(e: Throwable) { error = e; done = true }
    override fun onComplete() { done = true }
    fun await(): Collect<T> { waitFor { done || items.isNotEmpty() }; return this }
}

/** Logs [a] in as the app's user through UserService.login, as LoginActivity does. */
fun logIn(a: Account): User = logIn(a.userName, a.password)

fun logIn(userName: String, password: String): User {
    val got = Collect<User>()
    UserService.login(ApplicationProvider.getApplicationContext(), null, userName, null, password, got)
    got.await()
    return got.items.firstOrNull() ?: throw AssertionError("login failed", got.error)
}

/** A new account logged in as the app's user, with MainActivity started. */
fun mainAs(a: Account = newAccount("me")): MainActivity {
    logIn(a)
    return launch(MainActivity::class.java)
}

/** Waits for a fragment of this type in the activity's fragment manager or a fragment's child manager. */
inline fun <reified T : Fragment> FragmentActivity.fragment(): T {
    waitFor { supportFragmentManager.allFragments().any { it is T && it.isResumed } }
    return supportFragmentManager.allFragments().last { it is T && it.isResumed } as T
}

fun FragmentManager.allFragments(): List<Fragment> =
    fragments.flatMap { listOf(it) + if (it.isAdded) it.childFragmentManager.allFragments() else emptyList() }

/** Presses back, past whatever screens stand above it, until [f] is resumed again or the activity finishes. */
fun FragmentActivity.backTo(f: Fragment) {
    while (!f.isResumed && !isFinishing) { onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
}

/** Types into a search box and lets its 500 ms throttle pass. */
fun EditText.type(text: String) {
    setText(text)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}

/** The device's contacts, as the contacts provider answers ContactsProvider's query. */
class FakeContacts : ContentProvider() {
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply { rows.forEach { r -> addRow(projection!!.map { r[it] }) } }
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val rows = mutableListOf<Map<String, Any?>>()
    }
}

/** Puts a contact with a phone number or an email address on the device and lets the app read contacts. */
fun deviceContact(id: Int, name: String, phone: String?, email: String? = null) {
    FakeContacts.rows += if (phone != null) mapOf(ContactsContract.Data.MIMETYPE to ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
        ContactsContract.Data.CONTACT_ID to id, ContactsContract.Data.DISPLAY_NAME to name,
        ContactsContract.CommonDataKinds.Phone.NUMBER to phone, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER to phone)
    else mapOf(ContactsContract.Data.MIMETYPE to ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
        ContactsContract.Data.CONTACT_ID to id, ContactsContract.Data.DISPLAY_NAME to name, ContactsContract.CommonDataKinds.Email.ADDRESS to email)
    Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
}

/**
 * Clicks the follow toggle of [tag]'s row in [rows] once per step; after each, the toggle shows the
 * step's relation and the back end counts that many hashtags followed by [me].
 */
fun followToggleSteps(rows: ViewGroup, tag: String, me: Account, vararg steps: Pair<UserRelationType, Int>) {
    waitFor { rows.findViewWithTag<View>(tag) != null }
    val toggle = DataBindingUtil.getBinding<FollowUnfollowToggleBinding>(rows.findViewWithTag<View>(tag).findViewById(R.id.followUnfollowToggle))!!
    for ((relation, count) in steps) {
        toggle.root.performClick()
        waitFor { toggle.relationType == relation }
        assertEquals(count, JSONObject(rest("GET", "user/hashtag-list?userId=${me.id}")).getInt("totalCount"))
    }
}
