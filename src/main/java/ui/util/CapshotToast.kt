/*
 * Shows short toasts. Both overloads do nothing for a null context or activity, but only the
 * Context overload catches exceptions.
 */
package ui.util

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CapshotToast {

    /**
     * An exception raised while creating or showing the toast is sent to Crashlytics instead of
     * propagating.
     */
    fun show(context: Context?, text: String?) {
        if (context == null) {
            return
        }

        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Kotlin picks this more specific overload for arguments typed AppCompatActivity. It has no
     * try/catch.
     */
    fun show(activity: AppCompatActivity?, string: String?) {
        if (activity != null) {
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
        }
    }
}
