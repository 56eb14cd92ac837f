/*
 * Shows the badges of the user whose id is in the fragment's arguments, through a data binding
 * tied to this fragment's lifecycle.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import data.dao.UserDao
import belvalia.capshot.R
import belvalia.capshot.databinding.BadgesFragmentBinding
import util.exts.getUserIdFromArguments

class BadgesFragment : Fragment() {

    var binding: BadgesFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding is inflated only on the first call. Later view creations reuse the same
        // binding and root view, refreshing only the bound user, which again requires a user id in
        // the arguments.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.badges_fragment, container, false)
            binding!!.lifecycleOwner = this
        }

        binding?.user = UserDao.findById(getUserIdFromArguments()!!)

        return binding?.root
    }
}
