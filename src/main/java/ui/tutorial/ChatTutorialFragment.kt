package ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import belvalia.capshot.R
import belvalia.capshot.databinding.ChatTutorialBinding
import ui.main.MainActivity
import ui.main.model.Tab

/**
 * Overlay pointing at the chat tab, added to the back stack by MainActivity.showMainTutorial. Any
 * tap closes it; a tap on the chat tab's hole also opens chat.
 */
class ChatTutorialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ChatTutorialBinding>(inflater, R.layout.chat_tutorial, container, false)
        binding.mainRoot.setOnClickListener { close() }
        binding.convContainer.setOnClickListener {
            val mainActivity = activity as MainActivity?
            close()
            mainActivity?.mainViewModel?.onTabClick(Tab.Chat)
        }
        return binding.root
    }

    private fun close() {
        activity?.supportFragmentManager?.popBackStack()
    }
}
