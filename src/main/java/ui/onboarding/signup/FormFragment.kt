/*
 * Base for signup form screens that share a next button, a back button and a progress indicator,
 * found by view ID in each screen's layout. init must run with the screen's root view before
 * setCanGoNext or getNextBtn, because it caches the next button. In update mode that button is
 * hidden, and setCanGoNext sends the state to the host's view model instead of recolouring the
 * button.
 */
package ui.onboarding.signup

import android.view.View

import androidx.fragment.app.Fragment

import belvalia.capshot.R

import ui.main.MainActivity
import ui.widgets.controller.UserInfoController

import util.exts.getDrawableCompat

open class FormFragment : Fragment() {

    private var nextBtn: View? = null

    /**
     * The cast fails if the host is not a UserInfoActivity or the fragment is detached.
     */
    fun userInfoActivity(): UserInfoActivity = activity as UserInfoActivity

    fun setProgressing(parent: View) {
        parent.findViewById<View>(R.id.signupProgressBar)?.visibility = View.VISIBLE
        parent.findViewById<View>(R.id.signupNextBtnImg)?.visibility = View.GONE
    }

    fun doneProgressing(parent: View) {
        parent.findViewById<View>(R.id.signupProgressBar)?.visibility = View.GONE
        parent.findViewById<View>(R.id.signupNextBtnImg)?.visibility = View.VISIBLE
    }

    /**
     * Outside update mode this only changes the background, red for allowed and grey otherwise. It
     * does not enable or disable clicks.
     */
    fun setCanGoNext(canGo: Boolean) {
        if (activity is UserInfoController && (activity as UserInfoController).userInfoViewModel.currentMode == UserInfoActivity.UserInfoIntent.Update) {
            (activity as UserInfoController).userInfoViewModel.setCanGo.value = canGo
        } else {
            if (canGo) {
                nextBtn?.background = context?.getDrawableCompat(R.drawable.red_circle)
            } else {
                nextBtn?.background = context?.getDrawableCompat(R.drawable.greycc_circle)
            }
        }
    }

    fun getNextBtn() = nextBtn
    /**
     * The lookups are null-safe, so layouts without these IDs are tolerated.
     */
    fun init(view: View) {
        nextBtn = view.findViewById<View>(R.id.signupNextBtn)
        view.findViewById<View>(R.id.signupBackBtn)?.setOnClickListener {
            activity?.onBackPressed()
        }
        // The button is hidden for an update-mode UserInfoActivity, or for a MainActivity whose
        // view model is in update mode.
        if ((activity is UserInfoActivity && (activity as UserInfoActivity).isIntentUpdate)
            || (activity is MainActivity && (activity as MainActivity).userInfoViewModel.isIntentUpdate())
        ) {
            nextBtn?.visibility = View.GONE
        }
    }
}
