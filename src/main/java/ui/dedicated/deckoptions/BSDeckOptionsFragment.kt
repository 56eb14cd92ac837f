/*
 * Bottom sheet of actions for the capshot whose id is in the fragment's arguments. It borrows the
 * deck view model from the binding of the parent screen named by the resource id argument, and
 * reads the current user and the capshot from the local DAOs. Ownership decides which buttons
 * show: the owner gets delete, anyone else gets block and the two report actions. Report and block
 * go through network services whose observers show a toast on error and close the sheet on
 * success, while delete and internal share call the deck view model and close the sheet.
 */
package ui.dedicated.deckoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import base.BaseViewModel

import data.dao.CapshotDao
import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.network.signup.SuccessResponse
import data.model.user.User
import data.util.ReportType

import belvalia.capshot.R
import belvalia.capshot.databinding.BsDeckOptionsBinding
import belvalia.capshot.databinding.DedicatedBinding
import belvalia.capshot.databinding.FlixBinding

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.capshot.CapshotService
import network.user.UserService

import ui.main.MainActivity
import ui.util.CapshotToast
import ui.util.TransBackgroundBSDialogue
import ui.widgets.viewmodel.DeckViewModel

import util.exts.getCapshotIdFromBundle
import util.exts.getDrawableCompat
import util.exts.getResourceIdFromBundle
import util.exts.string

class BSDeckOptionsFragment : TransBackgroundBSDialogue() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: BsDeckOptionsBinding? = DataBindingUtil.inflate(
            inflater,
            R.layout.bs_deck_options,
            container, false
        )

        binding?.apply {
            lifecycleOwner = this@BSDeckOptionsFragment
        }

        // Only the dedicated and flix parent ids yield a view model; for any other id it stays
        // null, so delete and share just close the sheet.
        val resId = getResourceIdFromBundle()
        // The deck view model is taken from whichever parent screen opened this sheet
        val viewModel : DeckViewModel? = when(resId) {
            R.id.dedicatedParentView ->
                DataBindingUtil.getBinding<DedicatedBinding>(activity!!.findViewById<View>(R.id.dedicatedParentView)!!)!!.viewModel!!
            R.id.flixParentView ->
                DataBindingUtil.getBinding<FlixBinding>(activity!!.findViewById<View>(R.id.flixParentView)!!)!!.viewModel!!
            else -> null
        }


        val me = UserDao.findMe()
        // Both the bundle id and the DAO lookup are asserted non-null, so a missing argument or a
        // capshot absent from the DAO throws here.
        val currentCapshot = CapshotDao.findById(getCapshotIdFromBundle()!!)!!
        // In each branch one visible button is given the rounded top drawable: deleteBtn for the
        // owner, reportSpamBtn for everyone else.
        if (isThisMyCapshot(me, currentCapshot)) {
            binding?.blockUser?.visibility = View.GONE
            binding?.deleteBtn?.visibility = View.VISIBLE

            binding?.reportInappropriateBtn?.visibility = View.GONE
            binding?.reportSpamBtn?.visibility = View.GONE

            binding?.deleteBtn?.background = context?.getDrawableCompat(R.drawable.rounded_top_dialog)
        }
        else {
            binding?.blockUser?.visibility = View.VISIBLE
            binding?.deleteBtn?.visibility = View.GONE

            binding?.reportInappropriateBtn?.visibility = View.VISIBLE
            binding?.reportSpamBtn?.visibility = View.VISIBLE

            binding?.reportSpamBtn?.background = context?.getDrawableCompat(R.drawable.rounded_top_dialog)
        }


        // One observer serves both report buttons: any emitted string counts as success and closes
        // the sheet, while an error shows its message and leaves the sheet open.
        val responseObserver = object : Observer<String> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: String) {
                CapshotToast.show(context, "Successfully reported capshot")
                dismiss()
            }
            override fun onError(e: Throwable) {
                CapshotToast.show(context, "Something went wrong, ${e.message}")
            }
            override fun onComplete() {}
        }

        binding?.reportInappropriateBtn?.setOnClickListener {
            CapshotService.report(
                getCapshotIdFromBundle()!!,
                ReportType.Inappropriate,
                responseObserver
            )
        }

        binding?.reportSpamBtn?.setOnClickListener {
            CapshotService.report(
                getCapshotIdFromBundle()!!,
                ReportType.Spam,
                responseObserver
            )
        }

        if (isThisMyCapshot(me, currentCapshot)) {
            // With no responseType the label offers to delete the deck; with one, it offers to
            // delete just this capshot.
            if (currentCapshot.responseType == null) {
                binding?.deleteText?.text = string(R.string.delete_this_deck)
            }
            else {
                binding?.deleteText?.text = string(R.string.delete_this_capshot)
            }
        }

        binding?.deleteBtn?.setOnClickListener {
            viewModel?.deleteCurrent()
            dismiss()
        }

        binding?.shareInternallyBtn?.setOnClickListener {
            viewModel?.shareCurrentInternally()
            dismiss()
        }

        // The block request only runs inside the lambda handed to MainActivity's confirmation
        // dialog.
        binding?.blockUser?.setOnClickListener {
            (activity as MainActivity?)?.getConfirmation(
                getString(R.string.are_you_sure),
                getString(R.string.block_copy),
                getString(R.string.block),
                {
                    // The user to block is taken from the view model's current capshot, not from
                    // the capshot loaded by the bundle id.
                    val userId = viewModel?.currentCapshot?.value?.user?.userId!!
                    UserService.block(userId, object : Observer<SuccessResponse> {
                        override fun onSubscribe(d: Disposable) {}
                        // Success shows a black-style notification through the main view model
                        // before closing the sheet.
                        override fun onNext(t: SuccessResponse) {
                            (activity as MainActivity?)?.mainViewModel?.showErrorNotif(
                                "Successfully blocked ${UserDao.findById(userId)?.userName}",
                                style = BaseViewModel.ErrorNotificationStyle.BlackMessage
                            )
                            dismiss()
                        }

                        override fun onError(e: Throwable) {
                            CapshotToast.show(context, "Something went wrong, ${e.message}")
                        }

                        override fun onComplete() {}
                    })
                }
            )
        }

        // Null when inflation produced no binding, leaving the sheet without a view.
        return binding?.root
    }

    /**
     * Returns false when either user is unknown, so that case gets the non-owner buttons.
     */
    private fun isThisMyCapshot(me: User?, currentCapshot: Capshot): Boolean {
        if (me == null || currentCapshot.user == null) return false
        return (currentCapshot.user!!.userId == me.userId)
    }
}
