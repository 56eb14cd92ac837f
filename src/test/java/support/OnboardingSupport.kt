package support

import androidx.test.core.app.ApplicationProvider
import data.model.user.User
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserService
import ui.onboarding.signup.model.UserCompanion

/** Signs a new account up through UserService (then logs it out locally unless [stay]); returns the account's name. */
fun signUpAccount(prefix: String, password: String = "secret12", email: String? = null, stay: Boolean = false): String {
    val name = prefix + System.nanoTime() % 1_000_000_000
    var done: Any? = null
    val companion = UserCompanion(firstName = "Test", lastName = prefix, birthday = "01/01/1990", username = name,
            password = password, email = email ?: "$name@example.com")
    UserService.signUp(ApplicationProvider.getApplicationContext(), companion, object : Observer<User> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(t: User) { done = t }
        override fun onError(e: Throwable) { done = e }
        override fun onComplete() {}
    })
    waitFor { done != null }
    check(done is User) { "signup failed: $done" }
    if (!stay) UserService.localLogout(ApplicationProvider.getApplicationContext())
    return name
}

/** Like waitFor, but lets the main looper's clock run, for screens that post delayed steps. */
fun waitTicking(seconds: Int = 15, condition: () -> Boolean) = waitFor(seconds) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    condition()
}

/** The back end the app talks to: AppRunner's instance in the runner's class loader (the sandbox's own AppRunner would start a second one). */
val appBackend: backend.Backend by lazy {
    val companion = org.robolectric.RobolectricTestRunner::class.java.classLoader.loadClass("support.AppRunner").getField("Companion").get(null)
    companion.javaClass.getMethod("getBackend").invoke(companion) as backend.Backend
}
