/*
 * Shows a language-change prompt whose buttons call back into the hosting MainActivity. The prompt
 * either opens at full height at once or, when the bundle asks for animation, grows open over 250
 * ms. onStop then detaches the animation's listeners.
 */
package ui.widgets.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import belvalia.capshot.R
import belvalia.capshot.databinding.LanguageChangeNotifBinding
import ui.main.MainActivity
import util.exts.getShouldAnimateFromBundle

class LanguageChangeNotifFragment : Fragment() {
    /**
     * Set only once the growing animation starts, so it stays null on the non-animated path.
     */
    var animator: ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<LanguageChangeNotifBinding>(
                inflater,
                R.layout.language_change_notif,
                container,
                false
            )
        binding.lifecycleOwner = this

        // If the fragment is detached, activity is null and the click does nothing.
        binding.settingsBtn.setOnClickListener { (activity as MainActivity?)?.handleLanguageNavToSettings() }
        binding.closeBtn.setOnClickListener { (activity as MainActivity?)?.closeLanguagePrompt() }

        // Without a context this falls back to 0, which leaves the prompt collapsed.
        val languagePromptHeight = context?.resources?.getDimension(R.dimen.languagePromptHeight) ?: 0f
        if (getShouldAnimateFromBundle()) {
            // Grow the prompt from zero to its full height
            binding.languagePromptContainer.post {
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 250
                    binding.languagePromptContainer.visibility = View.VISIBLE
                    addUpdateListener { anim ->
                        val animatedValue = anim.animatedValue as Float
                        binding.languagePromptContainer.let {
                            // With a 100 px dimension, an animated value of 0.5 gives a height of
                            // 50; requestLayout applies it.
                            it.layoutParams.height = (animatedValue * languagePromptHeight).toInt()
                            binding.languagePromptContainer.requestLayout()
                        }
                    }
                    start()
                    animator = this
                }
            }
        } else {
            binding.languagePromptContainer.let {
                it.layoutParams.height = languagePromptHeight.toInt()
                binding.languagePromptContainer.requestLayout()
            }
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // This stops further height updates but does not cancel the animator.
        animator?.removeAllUpdateListeners()
    }
}
