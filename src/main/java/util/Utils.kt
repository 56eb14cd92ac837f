/*
 * Stateless helpers gathered on one object: unit conversion between px, dp and sp from display
 * metrics, screen size queries, point distance and angle, app and device details from the package
 * manager, telephony and Firebase, UTC and clock formatting, locale switching and URL extraction.
 * Most methods read fresh values from a Context or the system Resources on each call. formatTime
 * instead reuses one shared Date and formatter. setLocale writes the resource configuration,
 * stores the choice through PrefsDao and then has the BaseActivity reset, and setLocaleAndRestart
 * runs it before sending the main view model to the Discover tab.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import base.BaseActivity
import com.google.firebase.iid.FirebaseInstanceId
import data.dao.PrefsDao
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ui.main.MainActivity
import ui.main.model.Tab

object Utils {

    /**
     * This method converts pixel to Density Pixel, used in android UI according to device's Pixel per Inch.
     * @param px A value in image pixel.
     * @return A float value to represent dp equivalent to px value
     */
    fun convertPixelsToDp(px: Float): Float {
        val resources = Resources.getSystem()
        val metrics = resources.displayMetrics
        // densityDpi / 160 gives the scale factor, and the result is rounded to a whole number
        // though returned as a Float; at 480 dpi the factor is 3.0, so 100 px becomes 33.
        return Math.round(px / (metrics.densityDpi / 160f)).toFloat()
    }

    /**
     * This method converts dp to pixel, used in android UI according to device's Pixel per Inch.
     * @param dp A value in Density dependent pixel.
     * @return A float value to represent px equivalent to dp value
     */
    fun convertDpToPixel(dp: Float): Float {
        val resources = Resources.getSystem()
        val metrics = resources.displayMetrics
        // Inverse of convertPixelsToDp with the same rounding: at 480 dpi, 10 dp becomes 30 px.
        return Math.round(dp * (metrics.densityDpi / 160f)).toFloat()
    }

    fun convertDpToPx(context: Context, dp: Int): Int {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Uses xdpi, the measured horizontal density, rather than the bucketed densityDpi, so on
        // the same device this can differ from convertDpToPixel.
        return Math.round(dp * (metrics.xdpi / 160))
    }

    fun convertPxToDp(px: Int): Int {
        val resources = Resources.getSystem()
        val metrics = resources.displayMetrics
        // Reads the system Resources rather than a Context, on the same xdpi basis as
        // convertDpToPx.
        return Math.round(px / (metrics.xdpi / 160))
    }

    fun dpFromPx(context: Context, px: Float): Float {
        // density is the logical scale (1.0 at 160 dpi), and the result is not rounded.
        return px / context.resources.displayMetrics.density
    }

    fun pxFromSp(context: Context, sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }

    fun spFromPx(context: Context, px: Float): Float {
        // scaledDensity includes the user's font scale, so with enlarged fonts the same px gives
        // fewer sp.
        return px / context.resources.displayMetrics.scaledDensity
    }

    fun pxFromDp(context: Context?, dp: Float): Float {
        // A null context falls back to a scale of 1.5, so 10 dp gives 15 px.
        val scale = context?.resources?.displayMetrics?.density ?: 1.5f
        return dp * scale
    }

    fun getDeviceScreenWidth(): Int {
        val resources = Resources.getSystem()
        val metrics = resources.displayMetrics
        // widthPixels follows the current orientation.
        return metrics.widthPixels
    }

    fun getDeviceScreenHeight(): Int {
        val resources = Resources.getSystem()
        val metrics = resources.displayMetrics
        return metrics.heightPixels
    }

    /**
     * Gets the dimension of the working screen area.
     * @return The screen dimensions in screen pixels.
     */
    fun getScreenDimens(context: Context) : Point {
        val ret = Point()
        // The !! throws if the WindowManager service cannot be obtained.
        val wm = ContextCompat.getSystemService(context, WindowManager::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            wm.defaultDisplay.getSize(ret)
        } else {
            ret.x = wm.defaultDisplay.width
            ret.y = wm.defaultDisplay.height
        }
        return ret
    }

    /**
     * Euclidean distance; use distanceSqr when only comparing distances, since it skips the square
     * root.
     */
    fun distance(ax: Float, ay: Float, bx: Float, by: Float): Float {
        val dx = ax - bx
        val dy = ay - by
        return Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()
    }

    fun angleBetweenAB(aX: Float, bX: Float, aY: Float, bY: Float): Double {
        // The x difference is the first atan2 argument and aY - bY the second, so the angle runs
        // clockwise from straight up on a y-down screen: B above A gives 0, B right gives 90, B
        // left gives -90, B below gives 180; the range is -180 to 180 degrees.
        return Math.atan2((bX - aX).toDouble(), (aY - bY).toDouble()) * (180 / Math.PI)
    }

    /**
     * Int overload with the same angle convention.
     */
    fun angleBetweenAB(aX: Int, bX: Int, aY: Int, bY: Int): Double {
        return Math.atan2((bX - aX).toDouble(), (aY - bY).toDouble()) * (180 / Math.PI)
    }

    fun knockVibrate(activity: Activity?) {
        // A null activity or missing service means no vibration; the pulse lasts 300 ms.
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(300)
    }

    fun getDeviceID(context: Context) : String? {
        // The ID comes from Firebase's instance ID service, not from the passed context.
        return FirebaseInstanceId.getInstance().id
    }

    /**
     * Gets version name of the app installed on the device
     * @param context Some context to access package manager
     * @return String representing version name of the app
     */
    fun getVersionName(context: Context) : String ?{
        // A missing package is logged and null is returned.
        try {
            val packageManager = context.packageManager
            val pkgInfo = packageManager.getPackageInfo(context.packageName, 0)
            return pkgInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return null
    }

    fun getVersionCode(context: Context?): Int? {
        var ver: Int? = null
        try {
            // A null context or package manager yields null without throwing.
            val pkgInfo = if (context?.packageManager != null) {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } else null
            pkgInfo?.let { ver = it.versionCode }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ver
    }

    fun getUTCdatetimeAsString(timeInMillis: Long? = null): String {
        // A new formatter is built per call, set to UTC; with no argument the current time is
        // formatted.
        val sdf = SimpleDateFormat(MONGO_DATE_FORMAT)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val utcTime = if (timeInMillis != null) Date(timeInMillis) else Date()
        return sdf.format(utcTime)
    }

    fun getStatusBarHeight(context: Context?): Int {
        if (context == null)
            // A null context gets a fixed 72 px.
            return 72
        var result = 0
        // Looks up the platform's status_bar_height dimen by name; if it is absent the result
        // stays 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null)
            // A null context is reported as connected.
            return true
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A network that is still connecting counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    /**
     * Each value is a locale tag used by setLocale; Default's value is a marker, which setLocale
     * resolves to the device language.
     */
    enum class LanguageLocale(val value : String){
        Default("--xx--"),
        English("en-us"),
        Arabic("ar"),
        Gujarati("gu"),
        Tamil("ta"),
        Kannada("kn"),
        Marathi("mr"),
        Punjabi("pa"),
        Hindi("hi"),
        Malayalam("ml"),
        Telugu("te"),
        Bengali("bn");

        companion object {
            /**
             * Only tags listed in the branches map back; null, Default's marker and any other
             * string give null.
             */
            fun parse(type: String?) : LanguageLocale? {
                return when (type) {
                    English.value -> English
                    Hindi.value -> Hindi
                    Arabic.value -> Arabic
                    Tamil.value -> Tamil
                    Gujarati.value -> Gujarati
                    Marathi.value -> Marathi
                    Punjabi.value -> Punjabi
                    Malayalam.value -> Malayalam
                    Telugu.value -> Telugu
                    Bengali.value -> Bengali
                    else -> null
                }
            }
        }
    }

    fun setLocaleAndRestart(activity: MainActivity?, lang: LanguageLocale) {
        // The locale is applied before the Discover tab is opened.
        setLocale(activity, lang)
        activity?.mainViewModel?.onTabClick(Tab.Discover)
    }

    fun setLocale(context: Context?, lang: LanguageLocale) {
        // Default resolves to the JVM default language, but the enum stored in prefs stays
        // Default.
        val localeVal = if(lang == LanguageLocale.Default) Locale.getDefault().language else lang.value
        val myLocale = Locale(localeVal)
        val res = context?.resources
        val dm = res?.displayMetrics
        val conf = res?.configuration
        // Mutates the existing Resources configuration in place, so views inflated afterwards use
        // the new locale.
        conf?.locale = myLocale
        res?.updateConfiguration(conf, dm)
        // The cast on the next line throws if a non-null context is not a BaseActivity, so callers
        // pass a BaseActivity or null.
        PrefsDao.setLocale(context, lang)
        (context as BaseActivity?)?.resetLocale()
    }

    fun getLocale(context: Context?): LanguageLocale? {
        // A null context falls back to Default's marker, which parse turns into null.
        val locale = context?.resources?.configuration?.locale?.language ?: LanguageLocale.Default.value
        return LanguageLocale.parse(locale)
    }

    /**
     * Get user SIM card country, CountryCode with 2 alpha-digit format
     * @param context Some context to access system service
     * @return Country code in two alpha(lower case) digit format
     */
    fun getUserCountry(context: Context?): String? {
        // Checks the SIM country first, then the network country only on non-CDMA phones; any
        // exception is swallowed and yields null.
        if(context == null)
            return null
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                return simCountry.lowercase(Locale.US)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    return networkCountry.lowercase(Locale.US)
                }
            }
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * Used by getUTCdatetimeAsString; day and month names come from the default locale.
     */
    const val MONGO_DATE_FORMAT = "E MMM dd yyyy HH:mm:ss z"
    /**
     * The Z is a quoted literal, so the pattern itself does not convert to UTC; the formatter's
     * time zone decides.
     */
    const val POST_GRES_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * check if two dates are of same day
     */
    fun datesAreSameDay(first: Date, second: Date): Boolean {
        // These Date getters compare year, month and day of month in the default time zone.
        return (first.year == second.year && first.month == second.month && first.date == second.date)
    }

    /**
     * Shared by formatTime, which overwrites dateObj on each call.
     */
    private val timeFormat = SimpleDateFormat("hh:mma")
    private val dateObj = Date()

    /**
     * get time formatted as hh:mma, eg 09:23PM
     */
    fun formatTime(time: Long): CharSequence {
        // Reuses the shared Date instead of allocating one per call.
        dateObj.time = time
        return timeFormat.format(dateObj)
    }

    @Throws(URISyntaxException::class)
    fun getDomainName(url: String): String {
        val uri = URI(url)
        val domain = uri.host ?: url
        return if (domain.startsWith("www.")) domain.substring(4) else domain
    }

    fun getLinks(message: String): List<String> {
        val links = ArrayList<String>()
        // Collects every match of the shared URL pattern in order, keeping duplicates; no match
        // gives an empty list.
        val matcher = RegexUtils.urlPattern.matcher(message)
        while (matcher.find()) {
            val start = matcher.start(0)
            val end = matcher.end()
            links.add(message.substring(start, end))
        }
        return links
    }

    fun distanceSqr(ax: Float, ay: Float, bx: Float, by: Float): Float {
        val dx = ax - bx
        val dy = ay - by
        return dx * dx + dy * dy
    }

    /**
     * 60 days in milliseconds, 5,184,000,000; the 1000L makes the product a Long, so it does not
     * overflow Int.
     */
    fun twoMonthsMillies() = 60 * 86400 * 1000L
}
