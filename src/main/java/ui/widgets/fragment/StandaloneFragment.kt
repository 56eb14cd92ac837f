/*
 * Hides the main activity's tabs while a standalone screen is started or resumed. On destroy, it
 * shows them again if the back stack's top entry is recorded as a main tab. The logic sits in the
 * companion so other fragment bases can reuse it. Each hook does nothing unless the host is a
 * MainActivity.
 */
package ui.widgets.fragment

import androidx.fragment.app.FragmentActivity

import api.Json.MoshiInstance

import base.BaseFragment

import ui.main.MainActivity
import ui.util.configs.BackStackEntryData

open class StandaloneFragment : BaseFragment() {

    companion object {
        fun handleOnStart(activity: FragmentActivity?) {
            if (activity !is MainActivity) return
            activity.hideMainTabs()
        }

        fun handleOnResume(activity: FragmentActivity?) {
            // Resume hides the tabs again too, so they stay hidden when this screen comes back to
            // the front.
            if (activity !is MainActivity) return
            activity.hideMainTabs()
        }

        fun handlOnDestroy(activity: FragmentActivity?) {
            if (activity !is MainActivity) return
            // the receiving fragment has been popped, check if it was already a main tab before
            // this one pushed to the stack and if so, show the bottom nav.
            activity.supportFragmentManager.takeIf { it.backStackEntryCount > 0 }?.also {
                // The top entry is at count minus one; with 3 entries that is index 2. Its name is
                // read as JSON state.
                val stateName = activity.supportFragmentManager.getBackStackEntryAt(activity.supportFragmentManager.backStackEntryCount - 1).name

                stateName?.also {
                    val state = MoshiInstance.getFromJson(BackStackEntryData::class.java, stateName)
                    // A null parse result or a false flag keeps the tabs hidden.
                    if (state?.isMainTab == true) {
                        activity.showMainTabs()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        handleOnStart(activity)
    }

    override fun onResume() {
        super.onResume()
        handleOnResume(activity)

    }

    override fun onDestroy() {
        super.onDestroy()
        handlOnDestroy(activity)
    }
}
