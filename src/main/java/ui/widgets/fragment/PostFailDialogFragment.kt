/*
 * Shows a failed-post notice built from a ContentNotification parsed from a JSON string in the
 * fragment arguments, with its image and two action buttons. Each button tells the host activity
 * what to do by setting tryPostAgainMut or saveToPhoneMut to true, then slides the view away. The
 * host must implement PostFailController. Tapping the root, or lifting the finger after a drag
 * handled by removeWhenSlideUp, also slides it away.
 */
package ui.widgets.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import api.Glide.GlideApp
import api.Json.MoshiInstance

import com.bumptech.glide.load.engine.DiskCacheStrategy

import belvalia.capshot.R
import belvalia.capshot.databinding.PostFailDialogBinding

import ui.notification.ContentNotification
import ui.widgets.controller.PostFailController

import util.exts.getJsonStringFromBundle

class PostFailDialogFragment : Fragment() {
    lateinit var binding: PostFailDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.post_fail_dialog, container, false)
        binding.lifecycleOwner = this

        // The !! throws if the arguments hold no JSON string, so the fragment must be created with
        // one.
        val json = getJsonStringFromBundle()!!

        // The result may be null; the binding and the image load below both accept a null
        // notification.
        val notification = MoshiInstance.getFromJson(ContentNotification::class.java, json)

        binding.notif = notification

        binding.tryAgainBtn.setOnClickListener {
            (activity as PostFailController).tryPostAgainMut.value = true
            dismiss()
        }

        binding.saveToPhoneBtn.setOnClickListener {
            (activity as PostFailController).saveToPhoneMut.value = true
            dismiss()
        }

        // Drags move notificationParent while touches are read on the root, and lifting the finger
        // calls dismiss.
        removeWhenSlideUp(binding.notificationParent, binding.root) {
            dismiss()
        }

        binding.root.setOnClickListener {
            dismiss()
        }

        GlideApp.with(this).load(notification?.imageUri).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.contentImage)

        return binding.root
    }

    /**
     * Slides the root up by its own height over 200 ms. The end listener is empty, so this only
     * animates and does not remove the fragment.
     */
    private fun dismiss() {
        binding.root.animate().translationYBy(-binding.root.height.toFloat()).setDuration(200L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                    }
                })
    }
}
