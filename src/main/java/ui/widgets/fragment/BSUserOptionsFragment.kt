/*
 * Shows a bottom sheet whose layout is data-bound to the user looked up by the id in the
 * fragment's arguments.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import data.dao.UserDao
import belvalia.capshot.R
import belvalia.capshot.databinding.BsUserOptionsBinding
import ui.util.TransBackgroundBSDialogue
import util.exts.getUserIdFromArguments

class BSUserOptionsFragment : TransBackgroundBSDialogue() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        var binding = DataBindingUtil.inflate<BsUserOptionsBinding>(inflater, R.layout.bs_user_options, container, false)

        // The !! requires a user id in the arguments. Whatever UserDao.findById returns becomes
        // the layout's user variable, which fills its bound views.
        binding.user = UserDao.findById(getUserIdFromArguments()!!)

        return binding.root
    }
}
