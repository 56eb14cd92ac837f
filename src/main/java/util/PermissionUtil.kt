package util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtil {

    interface PermissionAskListener {
        /** Never asked before: ask now. */
        fun onNeedPermission()
        /** Refused before: explain, then ask again. */
        fun onPermissionPreviouslyDenied()
        /** Refused for good ("don't ask again"): only the app settings can grant it. */
        fun onPermissionDisabled()
        fun onPermissionGranted()
    }

    fun isGranted(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Calls the one listener callback that fits the permission's state. The first ask is recorded
     * in PreferencesUtil, which tells a refusal for good from a permission never asked for.
     */
    fun checkPermission(activity: Activity, permission: String, listener: PermissionAskListener) {
        when {
            isGranted(activity, permission) -> listener.onPermissionGranted()
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> listener.onPermissionPreviouslyDenied()
            PreferencesUtil.isFirstTimeAskingPermission(activity, permission) -> {
                PreferencesUtil.firstTimeAskingPermission(activity, permission, false)
                listener.onNeedPermission()
            }
            else -> listener.onPermissionDisabled()
        }
    }
}
