/*
 * Shows a bottom sheet with three privacy choices and marks the currently set choice, read from
 * the fragment's arguments, in red. Tapping a choice writes the matching PrivacyOption into the
 * host activity's onPrivacyOptionSelection and then dismisses the sheet. The host activity must
 * implement PrivacyOptionsController, or the cast in each click handler throws.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import belvalia.capshot.R
import ui.tabs.profile.settings.PrivacyOption
import ui.tabs.profile.settings.PrivacyOptionsController
import ui.util.TransBackgroundBSDialogue
import util.exts.getColorCompat
import util.exts.getPrivacyOptionFromBundle
import util.exts.setTextColorNullSafe

class BSPrivacyOptionsFragment : TransBackgroundBSDialogue() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.bs_privacy_options, container, false)

        val everyoneBtn = rootView.findViewById<View>(R.id.everyoneBtn) as TextView
        val buddiesYouFollowBtn = rootView.findViewById<View>(R.id.buddiesYouFollowBtn) as TextView
        val onlyMeBtn = rootView.findViewById<View>(R.id.onlyMeBtn) as TextView

        // The !! requires the arguments to carry a privacy option, and the call throws without
        // one. Only the matching button is recolored; the other two keep the color set in the
        // layout.
        when (getPrivacyOptionFromBundle()!!) {

            PrivacyOption.Everyone -> {
                everyoneBtn.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
            }

            PrivacyOption.BuddiesYouFollow -> {
                buddiesYouFollowBtn.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
            }

            PrivacyOption.OnlyMe -> {
                onlyMeBtn.setTextColorNullSafe(context?.getColorCompat(R.color.capshot_red))
            }
        }

        // The value is written before dismiss(), so observers of onPrivacyOptionSelection get the
        // choice, and the sheet then closes.
        everyoneBtn.setOnClickListener {
            (activity as PrivacyOptionsController).onPrivacyOptionSelection.value = PrivacyOption.Everyone
            dismiss()
        }

        buddiesYouFollowBtn.setOnClickListener {
            (activity as PrivacyOptionsController).onPrivacyOptionSelection.value = PrivacyOption.BuddiesYouFollow
            dismiss()
        }

        onlyMeBtn.setOnClickListener {
            (activity as PrivacyOptionsController).onPrivacyOptionSelection.value = PrivacyOption.OnlyMe
            dismiss()
        }

        return rootView
    }
}
