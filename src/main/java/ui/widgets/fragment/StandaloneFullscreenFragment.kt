/*
 * Gives full-screen fragments the same tab hiding and restoring as StandaloneFragment, calling its
 * companion hooks after each super call.
 */
package ui.widgets.fragment

abstract class StandaloneFullscreenFragment: FullScreenFragment() {
    override fun onStart() {
        super.onStart()
        StandaloneFragment.handleOnStart(activity)
    }

    override fun onResume() {
        super.onResume()
        StandaloneFragment.handleOnResume(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        StandaloneFragment.handlOnDestroy(activity)
    }
}
