/*
 * Returns Glide requests bound to a fragment or activity lifecycle. It returns null for a fragment
 * that is not added, for any other owner, and for null input, so callers must check the result.
 */
package util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import api.Glide.GlideApp
import api.Glide.GlideRequests

object MyGlideApp {
    fun withLifeCycle(lifecycleOwner: LifecycleOwner?): GlideRequests? {
        return if (lifecycleOwner is Fragment) {
            if (lifecycleOwner.isAdded)
                GlideApp.with(lifecycleOwner)
            else null
        } else if (lifecycleOwner is AppCompatActivity) {
            GlideApp.with(lifecycleOwner)
        } else null
    }
}
