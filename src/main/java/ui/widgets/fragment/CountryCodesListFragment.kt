/*
 * Shows the list of country codes from CountryCodeProvider in a single column, drawn through a
 * CountryCodeViewOptHandler. The fragment is its own click handler. Picking a code pops the back
 * stack and writes the code into the host's VerificationController countryCode value, where the
 * host can pick it up.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import data.model.utils.CountryCode
import data.providers.utils.CountryCodeProvider
import belvalia.capshot.R
import belvalia.capshot.databinding.CountryCodeListBinding
import ui.handlers.CountryCodeClickHandler
import ui.util.UiUtils
import ui.widgets.controller.VerificationController
import util.Utils
import util.performance.opthandlers.CountryCodeViewOptHandler
import util.performance.opthandlers.ListOptimizationConfig

class CountryCodesListFragment : Fragment(), CountryCodeClickHandler {

    override fun onCountryCodeClick(countryCode: CountryCode) {
        // Pops first, then publishes the choice; the host must implement VerificationController or
        // the cast throws.
        activity!!.supportFragmentManager.popBackStack()
        (activity as VerificationController).countryCode.value = countryCode
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: CountryCodeListBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.country_code_list, container, false
            )
        binding.lifecycleOwner = this
        // providing applicable configs for optimizing the
        // list
        val countryCodes =
            CountryCodeProvider.get(context)
        binding.countryCodeListOptConfig = ListOptimizationConfig(
            optHandler = CountryCodeViewOptHandler(
                binding.countryCodesContainer,
                Utils.getDeviceScreenWidth(),
                countryCodes,
                this
            ).also {
                // The provider's list is already in memory, so the handler is told the full size
                // immediately rather than waiting for a load.
                it.handleDataReady(countryCodes.size,
                    20, true)
            },
            relativeLayout = binding.countryCodesContainer, noOfCols = 1
        )
        // Hides any keyboard left open by the previous screen when the list appears.
        UiUtils.hideKeyboard(binding.root)

        return binding.root
    }

}
