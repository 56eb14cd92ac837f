/*
 * Gives a widget access to a Facebook SDK CallbackManager.
 */
package ui.widgets.controller

import com.facebook.CallbackManager

interface FacebookMeConroller {
    fun getFbCallbackManager(): CallbackManager
}
