/*
 * Collects small extension helpers used across the app: safe indexing, JSON and Base64 conversion,
 * date, name and phone parsing, gender mapping, resource lookup, Realm list building and Lottie
 * playback. Most are independent and pure apart from what Android, Moshi or Realm do internally.
 * The stateful part is the base UI wiring: handleBaseUI and handleBaseUi both feed observeBaseUi.
 * It subscribes to a BaseViewModel's one-shot LiveData events and forwards each to the
 * activity-scoped CoreViewModel. It then clears the event back to null so it is not delivered
 * again.
 */
package util.exts

import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import api.Json.MoshiInstance

import base.BaseViewModel
import base.CoreActivity
import base.CoreViewModel

import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.model.user.utils.GenderType
import data.util.ContentType

import io.realm.RealmList
import io.realm.RealmResults

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.TimeZone

import org.json.JSONObject

import ui.notification.ContentNotification
import ui.notification.NotificationData

import util.ErrorLog
import util.Utils

private val HEX_CHARS = "0123456789ABCDEF".toCharArray()

/**
 * Returns null when the index is at or past the result size.
 */
fun <E> RealmResults<E>.getSafe(index: Int): E? {
    return if (size <= index) null else get(index)
}

/**
 * Out-of-range indexes, including negatives, give null instead of throwing; for example, index 3
 * or -1 on a three-item list.
 */
fun <T> List<T>.getSafe(index: Int): T? {
    if (index >= size || index < 0) {
        return null
    }

    return get(index)
}

fun <T> Array<T>.getSafe(index: Int): T? {
    if (index >= size || index < 0) {
        return null
    }

    return this[index]
}

/**
 * Serializes with Moshi's adapter for Any, then re-parses the text as a JSONObject, so a value
 * that does not serialize to a JSON object makes the JSONObject constructor throw.
 */
fun Any.toJson(): JSONObject {
    return JSONObject(MoshiInstance.get().adapter(Any::class.java).toJson(this))
}

/**
 * Both functions would compile to a static toJson(Object) in the same class, so the JVM name keeps
 * their signatures apart for Java callers.
 */
@JvmName("toJsonOf")
fun toJson(any: Any) = any.toJson()

/**
 * Parses in UTC with the given pattern or the default one; a ParseException is logged and turned
 * into null.
 */
fun String.parseDate(format: String? = null): Date? {
    return try {
        SimpleDateFormat(format ?: "E MMM dd yyyy HH:mm:ss z").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(this)
    } catch (ex: ParseException) {
        ErrorLog.e("🔵", ex)
        null
    }
}

/**
 * Splits at the last space, so "a b c" gives ("a b", "c"), while a single word gives (word, "")
 * and null gives (null, null).
 */
fun String?.getFirstAndLastNameFromFull(): Pair<String?, String?> {
    if (this == null) return Pair(null, null)

    var firstName = this
    var lastName: String? = ""

    if (this.split(" ").size > 1) {
        lastName = this.substring(this.lastIndexOf(" ") + 1)
        firstName = this.substring(0, this.lastIndexOf(' '))
    }

    return Pair(firstName, lastName)
}

/**
 * Expects a space between a country code and the number, for example "+91 9876543210" gives
 * "9876543210"; input without a space makes the index access throw.
 */
fun String.get10DigitPhone(): String {
    return this.split(" ")[1]
}

/**
 * Drops the first character of the part before the space, so "+91 9876543210" gives 91; a
 * non-numeric part makes toInt throw.
 */
fun String.getCountryCode(): Int {
    return this.split(" ")[0].substring(1).toInt()
}

fun String.containsDigitsOnly(): Boolean {
    return this.matches(Regex("\\d+"))
}

/**
 * Matching ignores case, so "MALE" maps to the Male value; anything else is Unspecified.
 */
fun String.getGender(): Int {
    return when {
        this.equals("male", true) -> GenderType.Male.value
        this.equals("female", true) -> GenderType.Female.value
        else -> GenderType.Unspecified.value
    }
}

fun Int.getGenderString(): String {
    return when (this) {
        GenderType.Male.value -> "Male"
        GenderType.Female.value -> "Female"
        GenderType.Unspecified.value -> "Unspecified"
        else -> "_ERR_"
    }
}

/**
 * Keeps the first count items as a subList view; for example, count 3 on five items gives the
 * first three, and shorter or null lists come back unchanged.
 */
fun <T> List<T>?.trim(count: Int) = if (this == null) this else if (
        this.size >= count) this.subList(0, count) else this

fun File.getContentTypeFromFileExt() = ContentType.parseFromExt(this.extension)

fun String.getContentTypeFromFileExt(): ContentType {
    return try {
        // For "photo.png" this passes "png"; a name without a dot passes the whole string, since
        // lastIndexOf returns -1. If parsing throws, Image is used.
        ContentType.parseFromExt(this.substring(this.lastIndexOf('.') + 1))
    } catch (e: Exception) {
        ContentType.Image
    }
}

/**
 * Removing every observer bound to this owner first means repeated calls replace the subscription
 * rather than stacking duplicate observers.
 */
fun <T> MutableLiveData<T>.observeFinal(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    removeObservers(lifecycleOwner)
    observe(lifecycleOwner, observer)
}

fun <T> MutableLiveData<T>.observeFinalNew(lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
    removeObservers(lifecycleOwner)
    // Clearing the value before observing means the new observer does not receive the stale last
    // value that LiveData would otherwise replay on attach.
    value = null
    observe(lifecycleOwner, observer)
}

// 1, 0, null
fun Int?.toBool(): Boolean? = this?.let { it == 1 }

// Forwards the view model's error, login, notification, vibration and toast events to the activity's CoreViewModel
fun Fragment.handleBaseUI(viewModel: BaseViewModel) {
    val activity = activity
    // Kotlin's assert only checks when JVM assertions are enabled.
    assert(activity is CoreActivity)
    observeBaseUi(viewModel, this, activity)
}

fun AppCompatActivity.handleBaseUi(viewModel: BaseViewModel) {
    observeBaseUi(viewModel, this, this)
}

/**
 * Each byte becomes two uppercase hex digits: the high nibble, (b and 0xF0) ushr 4, then the low
 * nibble; for example, 0x3C becomes "3C". Masking removes the sign extension of negative bytes.
 */
fun ByteArray.toHex(): String {
    val sb = StringBuffer()
    for (byte in this) {
        val b = byte.toInt()
        sb.append(HEX_CHARS[b and 0xF0 ushr 4])
        sb.append(HEX_CHARS[b and 0xF])
    }
    return sb.toString()
}

private fun observeBaseUi(viewModel: BaseViewModel, lifeCycleOwner: LifecycleOwner, activity: FragmentActivity?) {
    // Each observer resets its event to null after handling it; the resulting null delivery is
    // ignored by the guard, and a re-attached observer does not replay the event.
    viewModel.onApiError.observeFinal(lifeCycleOwner, Observer<NotificationData?> {
        it?.let {
            // The CoreViewModel comes from the activity's ViewModel store, so fragments and the
            // activity share one instance.
            ViewModelProviders.of(activity as FragmentActivity).get(CoreViewModel::class.java)
                    .showErrorNotif(it.errorMessage, style = it.style)
            viewModel.onApiError.value = null
        }
    })

    viewModel.userNotLoggedIn.observeFinal(lifeCycleOwner, Observer<Boolean?> {
        // Any non-null value, including false, triggers the login handling.
        if (it != null) {
            ViewModelProviders.of(activity as FragmentActivity).get(CoreViewModel::class.java).handleUserNotLoggedIn()
            viewModel.userNotLoggedIn.value = null
        }
    })

    viewModel.capshotNotification.observeFinal(lifeCycleOwner, Observer<ContentNotification?> {
        it?.let {
            ViewModelProviders.of(activity as FragmentActivity).get(CoreViewModel::class.java)
                    .showCapshotNotification(it)
            viewModel.capshotNotification.value = null
        }
    })

    viewModel.onVibrate.observeFinal(lifeCycleOwner, Observer<Boolean?> {
        // Only true triggers a vibration and is cleared; a false value stays set.
        if (it == true) {
            ViewModelProviders.of(activity as FragmentActivity).get(CoreViewModel::class.java).vibrate()
            viewModel.onVibrate.value = null
        }
    })

    viewModel.toastMessage.observeFinal(lifeCycleOwner, Observer<String?> {
        it?.let {
            ViewModelProviders.of(activity as FragmentActivity).get(CoreViewModel::class.java).showToast(it)
            viewModel.toastMessage.value = null
        }
    })
}

/** Shows and plays the lottie animation; when it ends, hides the view
 * (View.GONE) and calls onAnimEnd **/
fun LottieAnimationView.gateLottieAnimation(onAnimEnd: () -> Unit) {
    visibility = View.VISIBLE
    playAnimation()

    // Each listener removes itself when its animation ends, so a later call runs only its own
    // onAnimEnd.
    this.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            this@gateLottieAnimation.removeAnimatorListener(this)
            this@gateLottieAnimation.visibility = View.GONE
            onAnimEnd()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    })
}

// <editor-fold defaultstate="collapsed"  desc="------[ Context Extensions ]------">

inline fun Context.getDrawableCompat(drawable: Int?): Drawable? = if (
        drawable == null
) {
    null
} else {
    ContextCompat.getDrawable(this, drawable)
}

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun Context.getFont(@FontRes font: Int): Typeface? {
    return ResourcesCompat.getFont(this, font)
}

/**
 * The pixel value from Utils.pxFromDp is truncated toward zero by toInt.
 */
fun Context.px(dp: Float): Int {
    return Utils.pxFromDp(this@px, dp).toInt()
}

// </editor-fold>

// <editor-fold defaultstate="collapsed"  desc="------[ View Extensions ]------">

inline fun View.setBackground(integer: Int?) {
    val context = context
    // A null resource id gives a null drawable, which clears the background.
    background = context?.getDrawableCompat(integer)
}

// </editor-fold>

// <editor-fold defaultstate="collapsed"  desc="------[ Collections Extensions ]------">

inline fun <T> List<T>.endTrim(count: Int) =
        if (count < size) subList(size - count, size) else this

/**
 * Copies the items in iteration order; a null list yields an empty RealmList.
 */
fun <T> List<T>?.toRealmList(): RealmList<T> {
    val realmList = RealmList<T>()

    this?.forEach {
        realmList.add(it)
    }

    return realmList
}

fun <T> HashSet<T>.toRealmList(): RealmList<T> {
    val realmList = RealmList<T>()

    this.forEach {
        realmList.add(it)
    }

    return realmList
}

// </editor-fold>

// <editor-fold defaultstate="collapsed"  desc="------[ Base64 Encoding Extensions ]------">

fun String.encodeBase64(): String {
    // Base64.DEFAULT wraps long output and ends it with a line break, so the result carries
    // newlines.
    return Base64.encode(this.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8)
}

/** Will return _err if decode fails **/
fun String.decodeBase64(): String {
    return try {
        Base64.decode(this.toByteArray(Charsets.UTF_8), Base64.DEFAULT).toString(Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        FirebaseCrashlytics.getInstance().log("Base 64 parse error for string: $this")
        "_err"
    }
}

// </editor-fold>

// <editor-fold defaultstate="collapsed"  desc="------[ Misc Extensions ]------">

fun Context.startActivitySafe(intent: Intent) {
    // Only ActivityNotFoundException is caught and reported to Crashlytics, so a missing handler
    // does not crash the app; other exceptions still propagate.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

// </editor-fold>
