/*
 * Legal settings screen whose buttons open the terms and the privacy policy through ScreenUtils. A
 * back button defers to the activity's back handling.
 */
package ui.tabs.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import belvalia.capshot.R
import belvalia.capshot.databinding.LegalBinding
import ui.util.ScreenUtils

class LegalFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.legal, container, false
        ) as LegalBinding

        binding.lifecycleOwner = this

        binding.tncBtn.setOnClickListener {
            // context!! throws if a click arrives after the fragment detaches; the privacy policy
            // button below relies on this too.
            ScreenUtils.showTnc(context!!)
        }

        binding.ppBtn.setOnClickListener {
            ScreenUtils.showPrivacyPolicy(context!!)
        }

        binding.backBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        return binding.root
    }

}
