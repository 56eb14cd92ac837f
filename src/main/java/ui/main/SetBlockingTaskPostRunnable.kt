/*
 * Runs the outer runnable's postBarUi callback, if one was given.
 */
package ui.main

class SetBlockingTaskPostRunnable(private val outer: SetBlockingTaskRunnable): Runnable {

    override fun run() {
        outer.postBarUi?.invoke()
    }

}
