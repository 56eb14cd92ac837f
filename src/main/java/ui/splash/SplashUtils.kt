/*
 * Handles what happens when the splash screen ends. It starts a Branch deep-link session that may
 * send an anonymous user to onboarding. It also gates login, either restoring a saved session by
 * fetching the user or waiting for the splash animation or a tap, and it can wipe cached images
 * and files. Results go back to the caller only through the callbacks passed in, and the object
 * keeps no state of its own.
 */
package ui.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.dao.StaticDataDao
import data.dao.TutorialDao
import data.dao.UserDao
import data.util.TutorialPlaces
import belvalia.capshot.databinding.SplashScreenBinding
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.disposables.Disposable
import network.NetworkModule
import network.user.UserApi
import org.json.JSONObject
import ui.onboarding.OnBoardingActivity
import ui.util.CapshotToast
import util.BRANCH_IO_PARAMS
import util.FileManager
import util.exts.doAsync
import util.exts.subscribeNetworkCall

object SplashUtils {

    /**
     * Starts a Branch session for the given URI. The callback fires only when there is no error,
     * the payload has a "name" key and the user is anonymous. It then receives an onboarding
     * intent that carries the raw JSON under BRANCH_IO_PARAMS; in every other case no intent is
     * delivered.
     */
    internal fun getBranchNextIntent(
        intentUri: Uri?,
        splashActivity: SplashActivity,
        onNextIntent: (intent: Intent) -> Unit
    ) {
        val br = Branch.getInstance()
        try {
            br.initSession(object : Branch.BranchReferralInitListener {
                override fun onInitFinished(json: JSONObject?, error: BranchError?) {
                    if (error == null) {
                        if (json != null && json.has("name") && UserDao.isAnonymousUser()) {
                            val intent = Intent(splashActivity, OnBoardingActivity::class.java)
                            intent.putExtra(BRANCH_IO_PARAMS, json.toString())
                            onNextIntent.invoke(intent)
                        }
                        Log.i("BRANCH SDK", json.toString())
                    } else {
                        Log.i("BRANCH SDK", error.message)
                    }
                }
            }, intentUri, splashActivity)
        } catch (e: Exception) {
            // An exception while starting the session is reported to Crashlytics and swallowed, so
            // the caller simply gets no intent.
            FirebaseCrashlytics.getInstance()
                .recordException(e)
        }

    }

    fun userLoginGate(
        binding: SplashScreenBinding,
        context: Context,
        onDone: () -> Unit
    ) {
        val safely = UserDao.getSavedMeData(context)
        // The restore path runs only when no user is held in memory but saved credentials exist;
        // any other combination falls through to the animation path.
        if (UserDao.findMe() == null && safely != null) {
            TutorialDao.useTutorialShown(TutorialPlaces.SlideShow)
            val token = safely.token
            val userId = safely.userId
            binding.splashTapToContinue.text = "loading..."
            binding.splashTapToContinue.visibility = View.VISIBLE
            // The variable is declared before it is assigned so the error and completion callbacks
            // can dispose of the subscription they belong to.
            var disposable: Disposable? = null
            // On success the saved token becomes the user's only token before login. onDone then
            // runs at once and again on every later tap, so it can run more than once.
            disposable = subscribeNetworkCall(
                NetworkModule.getUserAuthService(token, UserApi::class.java).getUser(userId),
                onSuccess = {
                    it.tokens = arrayListOf(token)
                    UserDao.logMeIn(context, it)
                    binding.splashTapToContinue.text = "Tap to continue"
                    binding.splashParentView.setOnClickListener {
                        onDone()
                    }
                    onDone()
                },
                onError = {
                    binding.splashTapToContinue.text = "Tap to continue"
                    binding.splashParentView.setOnClickListener {
                        // On failure the toast and onDone also fire once straight away, and again
                        // on each tap.
                        CapshotToast.show(context, "Lost user data, please re-login")
                        onDone()
                    }
                    CapshotToast.show(context, "Lost user data, please re-login")
                    onDone()
                    disposable?.dispose()
                },
                onComplete = {
                    disposable?.dispose()
                }
            )
        } else {
            // A tap can skip ahead before the animation ends, and the animation end calls onDone
            // as well, so onDone may run twice.
            binding.splashParentView.setOnClickListener {
                onDone()
            }
            binding.splashAnim?.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onDone()
                    binding.splashTapToContinue?.visibility = View.VISIBLE
                    // Removing the listener keeps onDone from firing again if the animation is
                    // replayed.
                    binding.splashAnim.removeAllAnimatorListeners()
                }
            })

            binding.splashAnim?.playAnimation()
        }
    }

    /**
     * Does nothing, and never calls onDone, unless the clear-cache flag is enabled. Glide's disk
     * cache must be cleared off the main thread, so that step runs in the background, and onDone
     * does not wait for it to finish.
     */
    fun handleDiskClearCache(applicationContext: Context, onDone: () -> Unit) {
        if (StaticDataDao.useClearCacheEnabled()) {
            Glide.get(applicationContext).clearMemory()
            doAsync {
                Glide.get(applicationContext).clearDiskCache()
            }.execute()
            FileManager.clearAll()
            CapshotToast.show(applicationContext, "Cache cleared")
            onDone()
        }
    }
}
