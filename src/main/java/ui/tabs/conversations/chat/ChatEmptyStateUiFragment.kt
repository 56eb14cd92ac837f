/*
 * Fragment for the chat's empty state, whose hello button forwards to the view model of the
 * surrounding chat screen. It inflates its own binding with itself as lifecycle owner and returns
 * the root from inside also.
 */
package ui.tabs.conversations.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import belvalia.capshot.R
import belvalia.capshot.databinding.ChatBinding
import belvalia.capshot.databinding.ChatEmptyStateBinding

class ChatEmptyStateUiFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        DataBindingUtil.inflate<ChatEmptyStateBinding>(
            inflater,
            R.layout.chat_empty_state,
            container,
            false
        ).apply {
            lifecycleOwner = this@ChatEmptyStateUiFragment


            sayHelloBtn.setOnClickListener {
                // The click reads the ChatBinding attached to the container's parent view. Both !!
                // operators throw if the container is null or that parent carries no ChatBinding.
                val parentBinding = DataBindingUtil.getBinding<ChatBinding>((container!!.parent as View))!!
                parentBinding.viewModel?.handleHelloBtn()
            }
        }.also {
            return it.root
        }

    }

}
