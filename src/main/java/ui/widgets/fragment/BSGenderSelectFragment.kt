/*
 * Shows a bottom sheet with three buttons, each setting a gender value on the host activity's
 * GenderSelectController and then closing the sheet. Only the chosen value is published, and
 * closing without a tap leaves the previous value as it was.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import data.model.user.utils.GenderType
import belvalia.capshot.R
import ui.util.TransBackgroundBSDialogue
import ui.widgets.controller.GenderSelectController

class BSGenderSelectFragment : TransBackgroundBSDialogue() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bs_gender_select, container, false)

        // Each button casts the activity at click time, so a host that does not implement
        // GenderSelectController throws.
        view.findViewById<View>(R.id.maleBtn)!!.setOnClickListener {
            (activity as GenderSelectController).onGenderSelect.value = GenderType.Male.value
            dismiss()
        }

        view.findViewById<View>(R.id.femaleBtn)!!.setOnClickListener {
            (activity as GenderSelectController).onGenderSelect.value = GenderType.Female.value
            dismiss()
        }

        view.findViewById<View>(R.id.unspecifiedBtn)!!.setOnClickListener {
            (activity as GenderSelectController).onGenderSelect.value = GenderType.Unspecified.value
            dismiss()
        }

        return view
    }

}
