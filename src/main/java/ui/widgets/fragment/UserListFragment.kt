/*
 * Shows a list of users whose data source is picked from the fragment's arguments. The binding is
 * kept in a field and reused when the view is created again. loadUsers may be called before or
 * after the view exists. The shouldLoad flag records that a call was made, and onCreateView
 * replays it.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import data.util.UserDataSourceType
import belvalia.capshot.R
import belvalia.capshot.databinding.UserListBinding
import network.user.ReactUserDataSource
import util.ErrorLog
import util.exts.getCapshotIdFromBundle
import util.exts.getResourceIdFromBundle
import util.exts.getUserDataSource

class UserListFragment : Fragment() {

    /**
     * Nothing here clears this field, so a later onCreateView returns the same root view.
     */
    var binding: UserListBinding? = null
    var shouldLoad = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate<UserListBinding>(
                inflater,
                R.layout.user_list,
                container,
                false
            )
            binding!!.lifecycleOwner = this

        }
        // When the arguments carry a resource id, it is stored as the root view's tag.
        getResourceIdFromBundle()?.let{
            binding?.root!!.tag = getResourceIdFromBundle()
        }


        // Replays an earlier loadUsers call, including one made before the binding existed.
        if (shouldLoad) {
            loadUsers()
        }

        return binding?.root
    }

    /**
     * Sets the flag first, since binding may still be null and the dataSource assignment would
     * then do nothing. Only ReactAll gets a ReactUserDataSource; other types leave the binding
     * unchanged. A missing capshot id is logged and nothing is bound.
     */
    fun loadUsers() {
        shouldLoad = true
        val capshot = getCapshotIdFromBundle()
        if (capshot != null) {
            val type = getUserDataSource()
            when(type) {
                UserDataSourceType.ReactAll -> {
                    binding?.dataSource = ReactUserDataSource(capshot)
                }
                else -> {
                }
            }
        } else {
            ErrorLog.e("Error", "Did not pass capshot")
        }

    }
}
