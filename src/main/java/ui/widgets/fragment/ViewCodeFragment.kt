/*
 * Shows one user through data binding; the binding is created on the first onCreateView and reused
 * after that, and on every call the user is looked up again.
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
import belvalia.capshot.databinding.ViewCodeFragmentBinding
import util.exts.getUserIdFromArguments

class ViewCodeFragment : Fragment() {

    var binding: ViewCodeFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if(binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.view_code_fragment, container, false)
            binding!!.lifecycleOwner = this
        }

        // The user id must be in the arguments, because the !! throws a NullPointerException when
        // it is missing.
        binding?.user = UserDao.findById(getUserIdFromArguments()!!)



        return binding?.root
    }

}
