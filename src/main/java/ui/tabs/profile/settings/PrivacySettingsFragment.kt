/*
 * Shows the account privacy screen with public, protected and private rows. Each row click sends
 * an account type update through UserService and logs a PrivacyChanged analytics event with the
 * type's name. The event is logged at click time, before the request returns. setUi draws the
 * selection from the stored current user: it resets all rows, then highlights the matching one. It
 * runs once on creation and again after each successful update.
 */
package ui.tabs.profile.settings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import data.dao.UserDao
import data.model.user.utils.AccountType
import belvalia.capshot.R
import belvalia.capshot.databinding.PrivacySettingsBinding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.user.UserService
import ui.onboarding.signup.model.UserCompanion
import ui.util.CapshotToast
import util.exts.getColorCompat
import util.exts.setTextColorNullSafe

class PrivacySettingsFragment : Fragment() {
    /**
     * Assigned in onCreateView; setUi and the update callback read it, so they must not run before
     * the view is created.
     */
    lateinit var binding: PrivacySettingsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.privacy_settings, container, false) as PrivacySettingsBinding
        binding.lifecycleOwner = this
        binding.backBtn.setOnClickListener {
            activity!!.supportFragmentManager.popBackStack()
        }
        // With no stored user the back button still works, but the privacy rows get no listeners
        // and setUi is skipped.
        UserDao.findMe() ?: return binding.root
        binding.privateBtn.setOnClickListener {
            updateUser(AccountType.Private.value)
            val bundle = Bundle()
            bundle.putString("name", AccountType.Private.name)
            AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.PrivacyChanged, bundle = bundle)

        }
        binding.protectedBtn.setOnClickListener {
            updateUser(AccountType.Protected.value)
            val bundle = Bundle()
            bundle.putString("name", AccountType.Protected.name)
            AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.PrivacyChanged, bundle = bundle)

        }
        binding.publicBtn.setOnClickListener {
            updateUser(AccountType.Public.value)
            val bundle = Bundle()
            bundle.putString("name", AccountType.Public.name)
            AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.PrivacyChanged, bundle = bundle)
        }
        setUi()
        return binding.root
    }

    private fun updateUser(accountType: String) {
        // Only the account type is given; the first argument is passed as null.
        val user = UserCompanion(null, accountType = accountType)
        UserService.updateUser(user, object : Observer<String> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {

            }

            // Redraws from the stored user rather than from the requested type, so the highlight
            // shows what the store holds after the call.
            override fun onNext(value: String) {
                setUi()
            }

            override fun onError(e: Throwable) {
                // On failure the drawn selection is left unchanged and only a toast is shown.
                CapshotToast.show(context, "Unable to change privacy setting, try again later")
            }

        })
    }

    private fun setUi() {
        // Resets every row to a hidden radio button and black text, so only the current type stays
        // highlighted.
        binding.publicRadioBtn.visibility = View.GONE
        binding.protectedRadioBtn.visibility = View.GONE
        binding.privateRadioBtn.visibility = View.GONE
        binding.privateTxt.setTextColorNullSafe(Color.BLACK)
        binding.protectedTxt.setTextColorNullSafe(Color.BLACK)
        binding.publicTxt.setTextColorNullSafe(Color.BLACK)
        // The context is null when the fragment is not attached, so the color may be null and is
        // passed on as is.
        val color = context?.getColorCompat(R.color.capshot_red)

        val user = UserDao.findMe() ?: return
        // An account type outside these three falls to else and leaves every row in its reset
        // state.
        when (AccountType.fromString(user.accountType)) {
            AccountType.Public -> {
                binding.publicRadioBtn.visibility = View.VISIBLE
                binding.publicTxt.setTextColorNullSafe(color)
            }
            AccountType.Protected -> {
                binding.protectedRadioBtn.visibility = View.VISIBLE
                binding.protectedTxt.setTextColorNullSafe(color)
            }
            AccountType.Private -> {
                binding.privateRadioBtn.visibility = View.VISIBLE
                binding.privateTxt.setTextColorNullSafe(color)
            }
            else -> {
            }
        }
    }
}
