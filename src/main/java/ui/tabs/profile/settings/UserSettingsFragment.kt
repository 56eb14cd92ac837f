/*
 * Builds the profile settings screen from a data-bound layout and wires each button to its action.
 * Most buttons open a sub-screen through setOverlay, which puts it in the userSettingsOverlay
 * container and on the back stack, so the back button (popBackStack) closes it again. Clearing the
 * cache first asks for confirmation through MainActivity, then records a flag in StaticDataDao and
 * finishes the activity. Logging out goes through UserService.logout with an Observer, and
 * isLoggingOut guards against overlapping requests.
 */
package ui.tabs.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import data.dao.StaticDataDao
import belvalia.capshot.R
import belvalia.capshot.databinding.UserSettingsBinding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserService
import ui.main.MainActivity
import ui.util.ScreenUtils
import ui.widgets.fragment.StandaloneFragment
import util.Utils
import util.exts.getStringSafe
import util.exts.handleBaseUI

class UserSettingsFragment : StandaloneFragment() {
    /**
     * Set while a logout request is in flight so repeated taps on logOutBtn don't start a second
     * request; onComplete and onError clear it.
     */
    var isLoggingOut = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<UserSettingsBinding>(inflater, R.layout.user_settings, container, false)
        // Lets LiveData-backed expressions in the layout refresh while this fragment's lifecycle
        // is active.
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the same model survives configuration changes and is the one
        // passed to handleBaseUI and used for the logout error.
        val model = ViewModelProviders.of(this).get(SettingsViewModel::class.java)
        handleBaseUI(model)


        binding.apply {

            settingsBackBtn.setOnClickListener {
                // Pops the latest back-stack entry, so an open overlay added by setOverlay is
                // removed first.
                activity!!.supportFragmentManager.popBackStack()

            }
            userUpdateBtn.setOnClickListener {
                ScreenUtils.openUserUpdate(context!!)

            }
            privacyBtn.setOnClickListener {
                setOverlay(PrivacySettingsFragment())
            }
            changePasswordBtn.setOnClickListener {
                setOverlay(ChangePasswordFragment())
            }
            manageNotificationsBtn.setOnClickListener {
                setOverlay(NotificationSettingsFragment())
            }
            blockUserBtn.setOnClickListener {
                setOverlay(BlockedUsersFragment())
            }
            legalBtn.setOnClickListener {
                setOverlay(LegalFragment())
            }
            // Each string falls back to an English literal when getStringSafe returns null.
            clearCacheBtn.setOnClickListener {


                (activity as MainActivity?)?.getConfirmation(getStringSafe(R.string.clear_cache) ?: "Clear cache?", getStringSafe(R.string.clearing_cache_restarts_app)
                        ?: "Clearing Cache restarts the app", getStringSafe(R.string.confirm) ?: "Confirm", {


                    // The confirm callback only records the clear-cache request and finishes the
                    // activity; no cached data is removed here.
                    StaticDataDao.setClearCacheEnabled()

                    (activity as MainActivity?)?.finish()
                })

            }
            logOutBtn.setOnClickListener {

                // Taps while a request is pending are ignored.
                if (!isLoggingOut) {
                    isLoggingOut = true
                    UserService.logout(context, object : Observer<String> {
                        override fun onComplete() {
                            isLoggingOut = false
                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        // A successful logout finishes the activity; isLoggingOut stays true
                        // because the screen is going away.
                        override fun onNext(t: String) {
                            (activity as MainActivity?)?.finish()
                        }

                        override fun onError(e: Throwable) {
                            isLoggingOut = false
                            // The error and a localized or fallback message go to the view model's
                            // error notification, and the flag reset above allows another attempt.
                            model.showErrorNotif(getStringSafe(R.string.cannot_logout)
                                    ?: "Cannot logout", e)
                        }

                    });
                }

            }
            languageBtn.setOnClickListener {
                setOverlay(ChangeLanguageFragment())
            }


            feedbackBtn.setOnClickListener {
                (activity as MainActivity?)?.postUserFeedback()
            }

            // context!! throws if the fragment is detached, which doesn't happen during
            // onCreateView.
            versionText.text = "Version Name: ${Utils.getVersionName(context!!)}, Code: ${Utils.getVersionCode(context!!)}"

        }

        return binding.root
    }

    /**
     * Replaces whatever is in userSettingsOverlay and adds the transaction to the back stack, so
     * popping restores the previous overlay content; commit runs asynchronously.
     */
    private fun setOverlay(overlayFragment: Fragment) {
        activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.userSettingsOverlay, overlayFragment)
                .addToBackStack(null)
                .commit()
    }

}
