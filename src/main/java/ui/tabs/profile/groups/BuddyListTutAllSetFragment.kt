/*
 * Inflates the buddy_tut_all_set layout through data binding and returns its root; the fragment
 * holds no state or listeners.
 */
package ui.tabs.profile.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import belvalia.capshot.R
import belvalia.capshot.databinding.BuddyTutAllSetBinding

class BuddyListTutAllSetFragment:Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding:BuddyTutAllSetBinding = DataBindingUtil.inflate(inflater, R.layout.buddy_tut_all_set, container, false)
        // Setting the lifecycle owner lets LiveData bound in the layout update while this fragment
        // is active.
        binding.lifecycleOwner = this

        return binding.root
    }

}
