/*
 * Shows a three-step overlay tutorial on top of the feed, moving forward from Remix to Reply to
 * Camera. The current step is held in currentTut. A tap on the root or a back press moves to the
 * next step, and each move records the step with TutorialDao.useTutorialShown before calling bind
 * to restyle the header, copy, pointer triangle and icon. onCreateView positions the bubble once
 * layout is done and starts a one-second frame loop for the llama image, which onDestroy stops. A
 * tap on the Camera step hands control to MainActivity.handleRemixReplyTutorialDone.
 */
package ui.tutorial

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import base.CoreActivity

import data.dao.TutorialDao
import data.util.TutorialPlaces

import belvalia.capshot.R
import belvalia.capshot.databinding.RemixReplyTutorialBinding

import ui.editing.LoopThisEvery
import ui.main.MainActivity
import ui.tabs.discover.FeedFragment
import ui.widgets.fragment.BlurFragment

import util.ErrorLog
import util.Utils
import util.exts.fadeIn
import util.exts.getColorCompat
import util.exts.getDrawableCompat
import util.exts.px
import util.exts.string
import util.performance.opthandlers.FeedListViewOptHandler

class RemixReplyTutorialFragment: BlurFragment() {
    lateinit var binding: RemixReplyTutorialBinding
    /**
     * Kept as a field so onDestroy can stop the loop; it stays null until onCreateView runs.
     */
    var looper: LoopThisEvery? = null
    /**
     * Only setReplyTut and setCameraTut change this, so the step only ever moves forward.
     */
    var currentTut = TutorialPlaces.Remix

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<RemixReplyTutorialBinding>(inflater, R.layout.remix_reply_tutorial, container, false).apply { lifecycleOwner = this@RemixReplyTutorialFragment }

        // Posted so it runs after layout, when tutorialDescContainer has a measured height; read
        // directly in onCreateView, the height would still be 0.
        binding.tutorialDescContainer.post(object: Runnable {
            override fun run() {
                FeedListViewOptHandler.setBottomButtonsLayout(this@RemixReplyTutorialFragment.context, binding)
                binding.feedBtns.visibility = View.VISIBLE

                // Place the tutorial bubble just above the feed's bottom buttons
                val ht = FeedFragment.getBottomButtonsTop(context)
                // For example, with ht 1800, a bubble height of 300 and px(124f) giving 372, the
                // top margin is 1128; a tall bubble or a small ht makes it negative.
                val margin = ht - binding.tutorialDescContainer.height - px(124f)
                (binding.tutorialContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(px(16f), margin, px(16f), 0)
                }
                // The fade starts only after the margins are set, so the root first appears at its
                // final position.
                binding.mainRoot.fadeIn(500)
            }
        })
        binding.mainRoot.setOnClickListener {
            goNext()
        }

        (activity as CoreActivity?)?.preBackPressed?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                if (currentTut == TutorialPlaces.Remix) {
                    setReplyTut()
                    (activity as CoreActivity).setBackPressHandled()
                } else if (currentTut == TutorialPlaces.Reply) {
                    setCameraTut()
                    (activity as CoreActivity).setBackPressHandled()
                }
            }
        })

        // Cycles through the llama frames once per second
        var imageIndex = 0
        // imageIndex is captured by this lambda, so its value carries over from one tick to the
        // next.
        looper = LoopThisEvery(1000) {
            binding.lamaView.setImageDrawable(
                when(imageIndex) {
                    0 -> context?.getDrawableCompat(R.drawable.capshot_llama_0)
                    1 -> context?.getDrawableCompat(R.drawable.capshot_llama_1)
                    2 -> context?.getDrawableCompat(R.drawable.capshot_llama_2)
                    3 -> context?.getDrawableCompat(R.drawable.capshot_llama_3)
                    4 -> context?.getDrawableCompat(R.drawable.capshot_llama_4)
                    5 -> context?.getDrawableCompat(R.drawable.capshot_llama_5)
                    6 -> context?.getDrawableCompat(R.drawable.capshot_llama_6)
                    7 -> context?.getDrawableCompat(R.drawable.capshot_llama_7)
                    8 -> context?.getDrawableCompat(R.drawable.capshot_llama_8)
                    9 -> context?.getDrawableCompat(R.drawable.capshot_llama_9)
                    else -> {
                        context?.getDrawableCompat(R.drawable.capshot_llama_0)
                    }
                }
            )
            // The index wraps from 9 back to 0, so the else branch is not reached while the count
            // is 10.
            imageIndex = (imageIndex + 1) % LAMA_IMAGES_COUNT
        }.also { it.start() }

        bind()
        return binding.root
    }

    /**
     * Camera and any other step end the tutorial through MainActivity; the safe cast skips this if
     * the host is not a MainActivity.
     */
    private fun goNext() {
        when(currentTut) {
            TutorialPlaces.Remix -> setReplyTut()
            TutorialPlaces.Reply -> setCameraTut()
            else -> (activity as MainActivity?)?.handleRemixReplyTutorialDone()
        }
    }

    private fun setReplyTut() {
        TutorialDao.useTutorialShown(TutorialPlaces.Reply)
        currentTut = TutorialPlaces.Reply
        bind()
    }

    private fun setCameraTut() {
        TutorialDao.useTutorialShown(TutorialPlaces.Camera)
        currentTut = TutorialPlaces.Camera
        bind()
    }

    /**
     * Each step overwrites the same views, so a step must undo anything an earlier step left
     * behind, such as the spin or the icon tint.
     */
    private fun bind() {
        val margin = Utils.pxFromDp(context, 4.0f).toInt()
        when(currentTut) {
            TutorialPlaces.Remix -> {
                binding.tutHeader.text = string(R.string.remix_make_it_yours)
                binding.tutCopy.text = context?.resources?.getString(R.string.remix_tut2)
                (binding.traingleView.layoutParams as LinearLayout.LayoutParams).apply {
                    // context!! throws if the fragment is detached when bind runs.
                    setMargins(0, 0, context!!.px(75f), margin)
                }
                (binding.traingleView.layoutParams as LinearLayout.LayoutParams).apply { gravity = Gravity.END }
                binding.starView.setImageDrawable(binding.starView.context?.getDrawableCompat(R.drawable.icon_remix))
                binding.starView.setColorFilter(binding.starView.context?.getColorCompat(R.color.capshot_red) ?: Color.RED)
                // 100000 degrees over 600000 ms is about 167 degrees per second, a steady linear
                // spin lasting ten minutes.
                binding.starView.animate()
                    .rotation(100000.0f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(10000L*60)
                    .start()
            }
            TutorialPlaces.Reply -> {
                binding.tutHeader.text = string(R.string.comment)
                binding.tutCopy.text = context?.resources?.getString(R.string.comment_tut)
                (binding.traingleView.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(context!!.px(140f), 0, 0, margin)
                }
                (binding.traingleView.layoutParams as LinearLayout.LayoutParams).apply { gravity = Gravity.START }
                binding.starView.setImageDrawable(binding.starView.context?.getDrawableCompat(R.drawable.reply_arrow))
                binding.starView.setColorFilter(binding.starView.context?.getColorCompat(R.color.capshot_blue) ?: Color.BLUE)
                // The animation is cancelled before rotation is reset; otherwise the running
                // animator would keep writing its own rotation.
                binding.starView.animate().cancel()
                binding.starView.rotation = 0.0f
            }
            TutorialPlaces.Camera -> {
                // From here on, the camera container replaces the feed buttons that the posted
                // runnable made visible.
                binding.feedBtns.visibility = View.GONE

                binding.camContainer.visibility = View.VISIBLE
                binding.spacerView.visibility = View.VISIBLE

                binding.tutHeader.text = string(R.string.camera)
                binding.tutCopy.text = context?.resources?.getString(R.string.camera_tut)

                (binding.tutorialContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    // Zero margins remove the top offset computed in the posted runnable.
                    setMargins(0, 0, 0, 0)
                }

                (binding.traingleView.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(0, 0, 0, margin)
                }

                (binding.traingleView.layoutParams as LinearLayout.LayoutParams).apply { gravity = Gravity.CENTER }

                binding.starView.visibility = View.GONE
                binding.cameraIcon.visibility = View.VISIBLE
            }
            else -> {
                // The shown transitions set only Remix, Reply and Camera, so any other
                // TutorialPlaces value is only logged.
                ErrorLog.e("\ud83d\udd35", "Invalid State")
            }
        }
    }

    override fun onDestroy() {
        // This stops the frame loop so it no longer updates lamaView once the fragment is
        // destroyed.
        looper?.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * This must equal the number of llama frames listed in the when in onCreateView, or the
         * wrap skips frames or reaches the else branch.
         */
        const val LAMA_IMAGES_COUNT = 10
    }
}
