/*
 * Shows interest names as selectable chips in a flow layout and collects the user's picks. The
 * host decides the flow: inside UserInfoActivity the chips come from that activity's view model
 * and start selected from the signup companion, otherwise the list is fetched from the server
 * through PickInterestsViewModel. Every selection lives in the view model's activeInterests set,
 * and each chip reads its selected state from that set. The next button either stores the picks
 * for signup and advances, or sends them to the server, and skip does the same with nothing
 * selected.
 */
package ui.onboarding.interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import data.dao.UserDao
import data.model.network.signup.SuccessResponse
import belvalia.capshot.R
import belvalia.capshot.databinding.InterestItemBinding
import belvalia.capshot.databinding.PickInterestsBinding
import io.realm.RealmList
import network.user.UserService
import network.utils.NetworkObserver
import ui.main.MainActivity
import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity
import ui.util.CapshotToast
import util.exts.toRealmList

class PickInterestsFragment : FormFragment() {

    lateinit var binding: PickInterestsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.pick_interests,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs after the binding exists and has its lifecycle owner, so the form setup from
        // FormFragment can work on the inflated root.
        init(binding.root)

        // Scoped to this fragment, so activeInterests outlives a configuration change; calling
        // init again only re-adds names the set already holds.
        val viewModel = ViewModelProviders.of(this).get(PickInterestsViewModel::class.java)

        // During signup the interests come from the signup flow; otherwise they are loaded from the server
        if (activity is UserInfoActivity) {
            viewModel.init(userInfoActivity().userCompanion.interests)
        } else {
            viewModel.loadInterests()
            viewModel.init(listOf())
        }

        // Each emission rebuilds every chip from scratch, so selection state must come from
        // activeInterests rather than from the old views.
        if (activity is UserInfoActivity) userInfoActivity().userInfoViewModel.interestsList.observe(viewLifecycleOwner, Observer {
            binding.flowLayout.removeAllViews()
            it?.forEach {

                val intBinding : InterestItemBinding = DataBindingUtil.inflate(inflater, R.layout.interest_item, binding.flowLayout, false)
                intBinding.text.text = it.name

                // The tag is set below before the view is added, so it holds the interest name by
                // the time a click arrives; the chip re-reads the set after toggling instead of
                // flipping its own flag.
                intBinding.root.setOnClickListener { view -> viewModel.toggleInterest(view.tag as String)
                    intBinding.isSelected = viewModel.activeInterests.contains(view.tag as String)
                    // Any tap enables next, even one that clears the last selection.
                    setCanGoNext(true)
                }
                intBinding.isSelected = viewModel.activeInterests.contains(it.name)
                intBinding.root.tag = it.name

                binding.flowLayout.addView(intBinding.root)
            }
        }) else {
            viewModel.interestsList.observe(viewLifecycleOwner, Observer {
                binding.flowLayout.removeAllViews()
                it?.forEach {

                    val intBinding : InterestItemBinding = DataBindingUtil.inflate(inflater, R.layout.interest_item, binding.flowLayout, false)
                    intBinding.text.text = it.name

                    intBinding.root.setOnClickListener { view -> viewModel.toggleInterest(view.tag as String)
                        intBinding.isSelected = viewModel.activeInterests.contains(view.tag as String)
                        setCanGoNext(true)
                    }
                    intBinding.isSelected = viewModel.activeInterests.contains(it.name)
                    intBinding.root.tag = it.name

                    binding.flowLayout.addView(intBinding.root)
                }
            })
        }

        // Decides the starting state of next: seeded interests during signup enable it, the empty
        // seed elsewhere disables it.
        setCanGoNext(viewModel.activeInterests.isNotEmpty())

        binding.root.findViewById<View>(R.id.signupNextBtn)!!.setOnClickListener {
            if (activity is UserInfoActivity) {
                // Signup only saves the picks on the companion; nothing is sent to the server from
                // here.
                userInfoActivity().userCompanion.interests = viewModel.activeInterests.toRealmList()
                userInfoActivity().goNext(UserInfoActivity.ScreenType.PickInterests)
            } else {
                updateInterests(viewModel.activeInterests.toRealmList())
            }
        }

        binding.skipBtn.setOnClickListener {
            if (activity is UserInfoActivity) {
                userInfoActivity().goNext(UserInfoActivity.ScreenType.PickInterests)
            } else {
                // Skipping outside signup still posts to the server, with an empty list.
                updateInterests(RealmList())
            }
        }

        if (activity is MainActivity) UserDao.updateInterests(listOf())

        if (activity is MainActivity) {
            binding.signupBackBtn.visibility = View.GONE
        }
        return binding.root
    }

    /**
     * Shows progress until the server call ends, then closes the urgent fragment whether the call
     * succeeded or failed; the cast is nullable so a missing or non-Main host is passed over.
     */
    private fun updateInterests(interests : RealmList<String>) {
        setProgressing(binding.root)
        UserService.updateInterests(interests, object : NetworkObserver<SuccessResponse>() {
            override fun onNext(res: SuccessResponse) {
                CapshotToast.show(context, "Updated")
                // The local copy is only written after the server accepts the change, and only
                // when hosted by MainActivity.
                if (activity is MainActivity) UserDao.updateInterests(interests)
                doneProgressing(binding.root)
                (activity as MainActivity?)?.removeUrgentFrag()
            }

            override fun onError(e: Throwable) {
                CapshotToast.show(context, "Oops something went wrong!")
                doneProgressing(binding.root)
                (activity as MainActivity?)?.removeUrgentFrag()
            }

        })
    }

}
