package support

import data.model.user.network.LoginRequestObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO
import org.json.JSONObject

private const val SECRET = "feed-secret1"

/** Another user, acting on the back-end stand-in through its REST API as its own app would. */
class Other(val userName: String = "u" + UUID.randomUUID().toString().take(10), accountType: String? = null) {
    val id: String
    val token: String

    init {
        val me = backendCall("POST", "user", JSONObject().put("userName", userName).put("fullName", "Full $userName")
                .put("birthday", "1990-01-01").put("password", LoginRequestObject.getFormattedHashedPassword(SECRET)))
        id = me.getString("_id")
        token = me.getJSONArray("tokens").getString(0)
        if (accountType != null) call("PUT", "user", JSONObject().put("accountType", accountType))
    }

    /** Posts a picture (new deck, or a response); answers the posted capshot's id. */
    fun post(desc: String? = null, remixTo: String? = null, replyTo: String? = null): String {
        val deck = call("POST", "capshot", JSONObject().put("mediaUrl", upload()).put("contentType", "image/jpeg")
                .put("description", desc).put("remixToCapshotId", remixTo).put("replyToCapshotId", replyTo))
        return if (remixTo == null && replyTo == null) deck.getJSONObject("original").getString("_id")
        else deck.getJSONObject("responses").getJSONArray("capshots").getJSONObject(0).getString("_id")
    }

    fun comment(capshotId: String, text: String, parent: Int? = null): Int =
            call("POST", "capshot/comment", JSONObject().put("capshotId", capshotId).put("content", text)
                    .put("contentType", "text/plain").put("parentCommentId", parent)).getInt("id")

    fun follow(user: String) = call("POST", "user/follow", JSONObject().put("userId", user))

    fun call(method: String, path: String, body: JSONObject? = null): JSONObject = backendCall(method, path, body, token = token)

    private fun upload(): String {
        val url = base + "files/" + UUID.randomUUID() + ".jpg"
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", out)
        backendCall("PUT", url, null, out.toByteArray())
        return url
    }
}

/** The app's back end (AppRunner.backend seen from inside the sandbox is another instance). */
private val base get() = System.getProperty("backend.url") + "/"

/** A REST call to the back-end stand-in answering a JSON object; throws on a status other than 2xx. */
fun backendCall(method: String, path: String, body: JSONObject? = null, raw: ByteArray? = null, token: String? = null): JSONObject =
        rest(method, path, token, body, raw).let { if (it.startsWith("{")) JSONObject(it) else JSONObject() }

/** Signs a new account up on the back end, then logs the app in as it through UserService.login. */
fun appLogIn(other: Other = Other()): Other = other.also { logIn(it.userName, SECRET) }
