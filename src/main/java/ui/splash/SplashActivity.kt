/*
 * Routes app launch to the next screen: the login gate or the disk-cache check calls goNext, which
 * picks a destination from the deep link, share data, notification extras or whether the user is
 * anonymous. The chosen intent is stored in nextIntent and held behind two gates in order. The
 * first is the server sync result, which may show a force-update or update-notice dialog instead
 * of going on. The second is the slideshow tutorial, and onTutorialDone launches the intent once
 * it is passed. processingNext keeps goNext from running twice until the next onResume, and
 * shouldProceedResponse caches the sync result so later passes skip the network.
 */
package ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import base.CoreActivity

import data.dao.PrefsDao
import data.dao.StaticDataDao
import data.dao.TutorialDao
import data.dao.UserDao
import data.model.network.app.ServerSyncResponse
import data.util.ContentType
import data.util.TutorialPlaces

import belvalia.capshot.R
import belvalia.capshot.databinding.SplashScreenBinding

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.NetworkModule
import network.app.AppService

import ui.dedicated.DedicatedFragment
import ui.main.MainActivity
import ui.onboarding.OnBoardingActivity
import ui.tabs.conversations.ConversationsFragment
import ui.tabs.notification.NotificationFragment
import ui.widgets.fragment.DevSettingsFragment

import util.ErrorLog
import util.PathUtil
import util.Utils
import util.exts.putCapshotIdToIntent
import util.exts.putContentType
import util.exts.putUriToIntent

/**
 * Open so a subclass can reuse the whole launch flow.
 */
open class SplashActivity : CoreActivity() {
    lateinit var binding: SplashScreenBinding

    /**
     * Destination chosen by startNextActivity(Intent); it is launched only when onTutorialDone
     * runs while this is set.
     */
    private var nextIntent: Intent? = null
    /**
     * Set by onTutorialDone so that onAppUpdateDone skips the tutorial on later passes.
     */
    private var tutorialDone = false
    /**
     * Last successful server sync result; it stays null until a sync delivers one.
     */
    var shouldProceedResponse: ServerSyncResponse? = null
    /**
     * Keeps each update dialog from showing more than once for this activity instance.
     */
    private var updateUiShown = false
    private var tutorialFragment: StartTutorialFragment? = null
    /**
     * Re-entrancy guard for goNext; onResume resets it so returning to this screen can route
     * again.
     */
    var processingNext = false
    lateinit var splashViewModel: SplashViewModel



    override fun onNewIntent(intent: Intent) {
        // Replaces the stored intent so hasDeepLink, goNext and onStart read the newest launch
        // data instead of the first.
        setIntent(intent)
    }

    override fun onStop() {
        super.onStop()
        // Allows state loss because after onStop the state may already be saved, and a plain
        // commit would then throw.
        if (tutorialFragment != null) supportFragmentManager.beginTransaction()
                .remove(tutorialFragment!!).commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // A destination found for the link data goes straight to the update and tutorial gates,
        // bypassing goNext and its guard.
        SplashUtils.getBranchNextIntent(intent.data, this) { nextIntent: Intent ->
            startNextActivity(nextIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val locale = PrefsDao.getLocale(this)
        if (locale != null) Utils.setLocale(this, locale)
        binding = DataBindingUtil.setContentView(this, R.layout.splash_screen)
        binding.lifecycleOwner = this
        splashViewModel = ViewModelProviders.of(this).get<SplashViewModel>(SplashViewModel::class.java)
        val devSettingsBtn = binding.devSettingsBtn
        if (!NetworkModule.isProduction()) {
            devSettingsBtn.visibility = View.VISIBLE
            devSettingsBtn.setOnClickListener {
                val devSettingsFragment = DevSettingsFragment()
                devSettingsFragment.show(supportFragmentManager, null)
            }
        } else devSettingsBtn.visibility = View.GONE
        SplashUtils.userLoginGate(binding, this) { goNext() }
        // A known user or an already-seen slideshow marks the tutorial done up front; nextIntent
        // is still null here, so nothing starts yet.
        if (UserDao.findMe() != null || TutorialDao.isTutorialShown(TutorialPlaces.SlideShow)) onTutorialDone()
    }

    private fun playTutorial() {
        tutorialFragment = StartTutorialFragment()
        // The overlay goes on the back stack, so back pops it like any other transaction.
        supportFragmentManager.beginTransaction()
                .replace(R.id.splashOverlay, tutorialFragment!!)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        val locale = PrefsDao.getLocale(this)
        if (locale != null) Utils.setLocale(this, locale)
        binding.splashTapToContinue.text = getString(R.string.tap_to_continue)
        // Cleared on every resume, so goNext may run again even if an earlier pass already started
        // an activity.
        processingNext = false
        // No callback: only refreshes the cached server response. Asked before goNext's own sync,
        // which would otherwise be cancelled by it.
        initShouldUpdate()
        SplashUtils.handleDiskClearCache(applicationContext) { goNext() }
        val splashAnim = binding.splashAnim
        if (splashAnim != null && !splashAnim.isAnimating) splashAnim.playAnimation()
    }

    private fun goNext() {
        if (processingNext) return
        processingNext = true
        var startedAnotherIntent = false
        // The deep link path decides the destination; for example /capshot/abc opens MainActivity
        // on the dedicated screen with capshot id abc, and /signup passes the whole URI to
        // onboarding.
        if (hasDeepLink()) {
            val data = intent.data
            ErrorLog.e("🔵", "Deep link: $data")
            if (data != null && data.path != null && data.path!!.startsWith("/capshot") && data.lastPathSegment != null) {
                val capshotId = data.lastPathSegment!!
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("OPEN_MAIN_WITH", DedicatedFragment::class.java.name)
                intent.putCapshotIdToIntent(capshotId)
                ErrorLog.e("🔵", "Starting Main Activity")
                startNextActivity(intent)
                startedAnotherIntent = true
            } else if (data != null && data.path != null && data.path!!.startsWith("/profile") && data.lastPathSegment != null) {
                // Counted as handled, so no default screen starts and the link data is cleared.
                startedAnotherIntent = true
            } else if (data != null && data.path != null && data.path!!.startsWith("/signup")) {
                val intent = Intent(this, OnBoardingActivity::class.java)
                val dataStr = data.toString()
                intent.putUriToIntent(dataStr)
                startNextActivity(intent)
                startedAnotherIntent = true
            }
        }
        // Without a handled deep link, anonymous users go to onboarding and others to
        // MainActivity. When a deep link did start something, the else branch clears intent.data
        // so a later goNext does not route it again.
        if (!startedAnotherIntent) {
            val intent: Intent = if (UserDao.isAnonymousUser()) {
                Intent(this, OnBoardingActivity::class.java)
            } else {
                val mainIntent = Intent(this, MainActivity::class.java)
                val notificationId = this.intent.getStringExtra("notificationId")
                // A notification id takes priority over a new-message flag when choosing the
                // opening tab.
                if (notificationId != null && !notificationId.isBlank()) mainIntent.putExtra("OPEN_MAIN_WITH", NotificationFragment::class.java.name)
                else {
                    val newMessage = this.intent.getStringExtra("NEW_MESSAGE")
                    if (newMessage != null && !newMessage.isBlank()) mainIntent.putExtra("OPEN_MAIN_WITH", ConversationsFragment::class.java.name)
                }
                if (this.intent.action == Intent.ACTION_SEND) {
                    // A shared image passes its URI string as-is, while a shared video is
                    // converted to a file path and dropped if PathUtil finds none.
                    val fileUri: Uri? = this.intent.getParcelableExtra(Intent.EXTRA_STREAM)
                    if (this.intent.type != null && this.intent.type!!.startsWith("image/") && fileUri != null) {
                        if (!fileUri.toString().isBlank()) {
                            mainIntent.putUriToIntent(fileUri.toString())
                            mainIntent.putContentType(ContentType.Image)
                        }
                    }
                    if (this.intent.type != null && this.intent.type!!.startsWith("video/") && fileUri != null) {
                        val realPath = PathUtil.getPath(this, fileUri)
                        if (realPath != null) {
                            mainIntent.putUriToIntent(realPath)
                            mainIntent.putContentType(ContentType.Video)
                        }
                    }
                }
                // Clearing the type means neither share branch matches on a later pass over the
                // same intent.
                this.intent.type = null
                mainIntent
            }
            startNextActivity(intent)
        } else intent.data = null
    }

    private fun startNextActivity(intent: Intent) {
        nextIntent = intent
        handleAppUpdate { onAppUpdateDone() }
    }

    fun onAppUpdateDone() {
        // The tutorial plays only when TutorialDao's check fails and this instance has not
        // finished it; otherwise the launch proceeds at once.
        if (!TutorialDao.useTutorialShown(TutorialPlaces.SlideShow) && !tutorialDone) playTutorial()
        else onTutorialDone()
    }

    internal fun onTutorialDone() {
        TutorialDao.useTutorialShown(TutorialPlaces.SlideShow)
        tutorialDone = true
        // Reached from onCreate and after the tutorial, but it launches only if a destination was
        // already picked.
        if (nextIntent != null) startNextActivity()
    }

    private fun handleAppUpdate(onProceed: () -> Unit) {
        // Uses the cached sync result when present, and otherwise fetches one first.
        if (shouldProceedResponse != null) handleAppUpdateHelper(onProceed)
        else initShouldUpdate { handleAppUpdateHelper(onProceed) }
    }

    /**
     * Manage Force update and different messages from the backend
     */
    private fun handleAppUpdateHelper(onProceed: () -> Unit) {
        // With shouldProceed false, the force-update dialog shows once and onProceed is never
        // called. With shouldProceed true, currentVersion 42 and installed version 40, the notice
        // shows once without proceeding, and a later pass proceeds. A null version code or an
        // equal version proceeds directly.
        if (shouldProceedResponse != null) {
            val versionCode = Utils.getVersionCode(this)
            if (!shouldProceedResponse!!.shouldProceed) {
                /*Force update*/
                if (!updateUiShown) ForceUpdateUiFragment().also { it.show(supportFragmentManager, null) }
                updateUiShown = true
            } else if (versionCode != null && shouldProceedResponse!!.shouldProceed &&
                shouldProceedResponse!!.currentVersion > versionCode && !updateUiShown) {
                // Notify existence of new update
                NotifyUpdateUiFragment().also{ it.show(supportFragmentManager, null) }
                updateUiShown = true
            } else onProceed()
        } else onProceed()
    }

    private fun initShouldUpdate(onNext: (() -> Unit)? = null) {
        // onError still runs the callback without caching anything, so a failed sync leaves the
        // cache null and lets the flow proceed.
        AppService.serverSync(this, object : Observer<ServerSyncResponse> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(res: ServerSyncResponse) {
                shouldProceedResponse = res
                onNext?.invoke()
            }

            override fun onError(e: Throwable) {
                onNext?.invoke()
            }

            override fun onComplete() {
            }
        })
    }

    private fun startNextActivity() {
        // Launches the stored destination without finishing this activity.
        startActivity(nextIntent)
    }

    private fun hasDeepLink(): Boolean {
        val intent = intent
        return null != intent && null != intent.data
    }

    /**
     * Saves the chosen server URL and reinitialises networking. It then closes this screen and
     * sends its current intent through the update and tutorial gates as the next destination.
     */
    fun restartWithNetworkUrl(networkUrl: String) {
        StaticDataDao.setNetworkUrl(networkUrl)
        NetworkModule.init(this)
        val intent = intent
        finish()
        startNextActivity(intent)
    }
}
