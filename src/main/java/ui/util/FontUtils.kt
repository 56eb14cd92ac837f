/*
 * Loads typefaces from the app's assets. WorkSansMed and impact are loaded once and cached in
 * object fields, while the regular and bold faces are loaded again on every call. getFont maps a
 * name to a face and falls back to WorkSansMed.
 */
package ui.util

import android.content.Context
import android.graphics.Typeface
import util.Log

object FontUtils {
    /**
     * These are public and mutable, so a face assigned here from outside is returned by later
     * calls without loading anything.
     */
    var workSansMed: Typeface? = null
    var impact: Typeface? = null

    /**
     * The context is used only on the first load; once a face is cached, it is returned for any
     * context, including null.
     */
    fun getWorkSansMed(context: Context?): Typeface? {
        if (workSansMed == null) {
            workSansMed = Typeface.createFromAsset(context?.assets, "fonts/work_sans_med.ttf")
        }
        return workSansMed
    }

    fun getWorkSansReg(applicationContext: Context): Typeface {
        return Typeface.createFromAsset(applicationContext.assets, "fonts/work_sans_reg.ttf")
    }

    /**
     * Returns null without loading anything when the context is null.
     */
    fun getWorkSansBold(context: Context?): Typeface? {
        context?.let {
            return Typeface.createFromAsset(context.assets, "fonts/work_sans_bol.ttf")
        }
        return null
    }

    private fun getImpact(context: Context?) : Typeface? {
        if (impact == null) impact = Typeface.createFromAsset(context?.assets, "fonts/impact.ttf")
        return impact
    }

    fun getFont(font: String, context: Context?): Typeface? {

        // Matching is exact and case-sensitive. For example, "Impact" takes the default branch, is
        // logged and gets WorkSansMed.
        return when(font) {
            "impact" -> { getImpact(context) }
            else -> {
                Log.e("🔵", "Could not find font, defaulting to sans med")
                getWorkSansMed(context)
            }
        }
    }
}
