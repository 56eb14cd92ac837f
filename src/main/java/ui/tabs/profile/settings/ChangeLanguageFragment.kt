/*
 * Settings screen for choosing the app language. Each language button goes through setLanguage,
 * which asks MainActivity for confirmation and, if it is given, clears the back stack, logs an
 * analytics event with the language name, and passes the locale to Utils.setLocaleAndRestart. The
 * binding receives the locale from Utils.getLocale as currentLanguage, and the device-language
 * tick is shown only when PrefsDao holds no stored locale. The device-language button maps to
 * LanguageLocale.Default.
 */
package ui.tabs.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import data.dao.PrefsDao
import belvalia.capshot.R
import belvalia.capshot.databinding.ChangeLanguageBinding
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.main.MainActivity
import util.Utils
import util.exts.getStringSafe

class ChangeLanguageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.change_language, container, false
        ) as ChangeLanguageBinding

        binding.lifecycleOwner = this

        binding.currentLanguage = Utils.getLocale(context)

        val defaultLanguageTick = binding.defaultLanguageTick
        // A stored locale means a language was picked explicitly, so the device-language tick is
        // hidden; INVISIBLE still keeps its space in the layout.
        defaultLanguageTick.visibility = if (PrefsDao.getLocale(context) != null) View.INVISIBLE else View.VISIBLE

        binding.deviceLanguageBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Default)
        }

        binding.arabicBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Arabic)
        }

        binding.englishBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.English)
        }

        binding.gujaratiBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Gujarati)
        }

        binding.hindiBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Hindi)
        }

        binding.kannadaBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Kannada)
        }

        binding.tamilBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Tamil)
        }

        binding.punjabiBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Punjabi)
        }

        binding.marathiBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Marathi)
        }

        binding.malayalamBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Malayalam)
        }

        binding.bengaliBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Bengali)
        }

        binding.teluguBtn.setOnClickListener {
            setLanguage(Utils.LanguageLocale.Telugu)
        }

        binding.backBtn.setOnClickListener {
            // Back goes through the activity's own back handling instead of popping the stack
            // directly.
            activity?.onBackPressed()
        }

        return binding.root
    }

    /**
     * The getStringSafe results fall back to English literals when they are null. If activity is
     * null, no dialog appears. If the host is another type, the cast throws.
     */
    private fun setLanguage(languageLocale: Utils.LanguageLocale) {
        (activity as MainActivity?)?.getConfirmation(
            getStringSafe(R.string.change_language) ?: "Change Language",
            getStringSafe(R.string.are_you_sure) ?: "Are you sure?",
            getStringSafe(R.string.yes) ?: "Yes",
            {
                // A null name with POP_BACK_STACK_INCLUSIVE removes every entry on the back stack;
                // the pop is queued and not run immediately.
                activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.ChangeLanguage,
                    bundle = Bundle().apply {
                        // The parameter is the enum constant's name, for example Hindi for
                        // LanguageLocale.Hindi.
                        putString("name", languageLocale.name)
                    })
                // Comes last, after the stack is cleared and the event logged; the same cast
                // applies here.
                Utils.setLocaleAndRestart(activity as MainActivity?, languageLocale)
            }
        )
    }

}
