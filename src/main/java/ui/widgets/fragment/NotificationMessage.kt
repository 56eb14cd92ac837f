/*
 * Shows a short-lived notification banner built from a JSON string read from the fragment's
 * arguments, and picks one of four data-bound layouts from that JSON. JSON with an "errorMessage"
 * key is parsed as NotificationData, and its style picks the session-expired, black-message or
 * error layout. Any other JSON gets the dialog layout and is bound as ContentNotification. After
 * 2500 ms, or at once on a touch, the root slides up and the fragment removes itself from the host
 * activity's fragment manager. A shared animating flag stops the slide from starting twice.
 */
package ui.widgets.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import api.Json.MoshiInstance
import base.BaseViewModel
import belvalia.capshot.R
import belvalia.capshot.databinding.NotificationDialogBinding
import belvalia.capshot.databinding.NotificationErrorBinding
import belvalia.capshot.databinding.NotificationMessageBinding
import belvalia.capshot.databinding.SessionExpiredNotifBinding
import network.user.UserService
import org.json.JSONObject
import ui.main.MainActivity
import ui.notification.ContentNotification
import ui.notification.NotificationData
import ui.notification.NotificationType
import ui.util.FontUtils
import util.exts.getJsonStringFromBundle

class NotificationMessage : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! makes a missing argument string throw here, before any view is inflated.
        val json = getJsonStringFromBundle()!!
        val layoutId = when{
            JSONObject(json).has("errorMessage") -> when {
                // The style is compared by reference (===), and the JSON is parsed again for each
                // check.
                MoshiInstance.getFromJson(NotificationData::class.java, json)!!.style === BaseViewModel.ErrorNotificationStyle.SessionExpired -> R.layout.session_expired_notif
                MoshiInstance.getFromJson(NotificationData::class.java, json)!!.style === BaseViewModel.ErrorNotificationStyle.BlackMessage -> R.layout.notification_message
                else -> R.layout.notification_error
            }
            else -> R.layout.notification_dialog
        }

        // The view is inflated with attachToRoot false because the fragment attaches the view
        // returned from onCreateView.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            layoutId, container, false
        )
        binding.lifecycleOwner =this
        // The lambda below captures this flag and never resets it, so the slide-out runs at most
        // once per view, whether a timer or a touch starts it.
        var animating = false
        // Slides the notification up out of view, then removes this fragment
        val viewAnimation = {
            if (!animating){
                animating = true
                // This moves the root up by its own height from where it is now, so a 120 px
                // banner ends 120 px higher, out of view, after 200 ms.
                binding.root.animate()
                    .translationYBy(-binding.root.height.toFloat())
                    .setDuration(200)
                    .setListener(object: AnimatorListenerAdapter() {

                        override fun onAnimationEnd(animation: Animator) {
                            // Removal is skipped once the fragment is detached, and an
                            // IllegalStateException from commit is logged to Crashlytics instead
                            // of crashing the app.
                            try {
                                if (activity != null) {
                                    (activity as FragmentActivity)
                                        .supportFragmentManager
                                        .beginTransaction()
                                        .remove(this@NotificationMessage).commit()
                                }
                            }catch (e: IllegalStateException){
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }

                        }
                    })
            }
        }
        // The no-argument Handler uses the looper of the calling thread, which is the main thread
        // in onCreateView.
        val handler = Handler()

        // This auto-dismisses the banner 2500 ms after the view is created.
        handler.postDelayed({
            viewAnimation() }, 2500)

        // Each binding class matches the layout chosen above, so every branch binds the model type
        // that its layout expects.
        if (binding is NotificationErrorBinding) {
            binding.notif = MoshiInstance.getFromJson(NotificationData::class.java, json)
        } else {
            if (binding is NotificationMessageBinding){
                binding.notif = MoshiInstance.getFromJson(NotificationData::class.java, json)
            }else{
                if (binding is SessionExpiredNotifBinding){
                    binding.notif = MoshiInstance.getFromJson(NotificationData::class.java, json)
                    // The login button clears the local session and then finishes the host
                    // activity.
                    binding.loginBtn.setOnClickListener {
                        UserService.localLogout(context)
                        (activity as MainActivity?)?.finish()
                    }
                }else{
                    // The cast to NotificationDialogBinding holds because notification_dialog is
                    // the only layout left at this point.
                    val notifData = MoshiInstance.getFromJson(ContentNotification::class.java, json)
                    (binding as NotificationDialogBinding).notif = notifData
                    // An upload success gets bold text, shows the end container, and adds a Lottie
                    // view that fills the container and plays upload_complete.
                    if ( notifData?.type == NotificationType.UploadSuccessful.value){
                        binding.messageText.typeface = FontUtils.getWorkSansBold(context)
                        binding.endViewContainer.visibility = View.VISIBLE
                        val animationView = LottieAnimationView(context, null)
                        animationView.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        animationView.setAnimation(R.raw.upload_complete)
                        binding.endViewContainer.addView(animationView)
                        animationView.playAnimation()
                    }
                }
            }
        }




        // A touch clears every pending callback on the handler (null matches all of them) and
        // starts the slide now; returning true consumes the touch.
        binding.root.setOnTouchListener { _, _ ->
            handler.removeCallbacksAndMessages(null)
            viewAnimation()
            return@setOnTouchListener true
        }
        return binding.root
    }


}
