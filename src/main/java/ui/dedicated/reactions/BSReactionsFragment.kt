/*
 * Shows the reactions bottom sheet, inflating its data-bound layout once and reusing that binding
 * when the view is created again. Every view creation sets a new ReactionsTabAdapter built from
 * the child fragment manager and the capshot id read from the fragment's arguments.
 */
package ui.dedicated.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import belvalia.capshot.R
import belvalia.capshot.databinding.BsReactionsBinding
import ui.util.TransBackgroundBSDialogue
import util.exts.getCapshotIdFromBundle

class BSReactionsFragment: TransBackgroundBSDialogue() {


    var binding: BsReactionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (binding == null) {

            binding = DataBindingUtil.inflate<BsReactionsBinding>(
                inflater,
                R.layout.bs_reactions, container, false).apply {
                lifecycleOwner = this@BSReactionsFragment
            }
        }

        // The non-null assertion makes a missing capshot id in the arguments throw here.
        binding?.reactionsTabAdapter = ReactionsTabAdapter(childFragmentManager, getCapshotIdFromBundle()!!)

        loadReactionsTabLayout(binding?.root!!)

        return binding?.root
    }


    private fun loadReactionsTabLayout(root: View) {

    }

}
