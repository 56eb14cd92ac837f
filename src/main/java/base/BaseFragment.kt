/*
 * Tracks whether the fragment is resuming after a stop. isResumeForegrounded is set in onStop and
 * cleared in onCreate, onViewCreated, onResume and onDestroy.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Implements lifecycle methods that might take the fragment somewhere
 * we dont want it to go.
 */
abstract class BaseFragment: Fragment() {

    var isResumeForegrounded: Boolean = false

    enum class LifecycleState {
        Start,
        CreateView,
        Create,
        Pause,
        Stop,
        Destroy,
        Resume
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.isResumeForegrounded = false
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.isResumeForegrounded = false
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        this.isResumeForegrounded = true
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        this.isResumeForegrounded = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // It is cleared after super, so a subclass overriding onResume must read the flag before
        // calling super to see a post-stop resume.
        this.isResumeForegrounded = false
    }
}
