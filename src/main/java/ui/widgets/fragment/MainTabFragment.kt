package ui.widgets.fragment

import base.BaseFragment
import ui.main.MainActivity
import ui.main.model.Tab

/**
 * Base of the bottom-tab screens; each call does nothing outside MainActivity.
 */
abstract class MainTabFragment : BaseFragment() {

    fun setTabUi(tab: Tab) {
        (activity as? MainActivity)?.setActiveTabUi(tab)
    }

    fun showMainTabs() {
        (activity as? MainActivity)?.showMainTabs()
    }

    fun hideMainTabs() {
        (activity as? MainActivity)?.hideMainTabs()
    }
}
