/*
 * Shows a two-step rating prompt: the first answer leads either to an app-store rating request or
 * to a feedback request, and the second answer rates, sends feedback or defers. The step reached
 * is kept in the view model's currentState, which both button listeners read; the first step
 * rewrites the shared title and button texts before moving the state on. Every ending goes through
 * dismiss, which hands closing over to the hosting activity.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import belvalia.capshot.R
import belvalia.capshot.databinding.RateAppBinding

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService

import review.AppReviewHelper

import ui.main.MainActivity
import ui.util.ScreenUtils
import ui.widgets.viewmodel.RateAppViewModel

import util.exts.string

class RateAppFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding : RateAppBinding  = DataBindingUtil.inflate(
            inflater, R.layout.rate_app, container, false)
        binding.lifecycleOwner = this
        // The view model is scoped to this fragment, so currentState is shared by both listeners
        // below.
        val viewModel = ViewModelProviders.of(this).get(RateAppViewModel::class.java)

        binding.positiveBtn.setOnClickListener {
            // A first positive tap in AreYouEnjoying moves to AppStoreRating, and a second
            // positive tap there opens the store page.
            when (viewModel.currentState) {
                RateAppViewModel.RateState.AreYouEnjoying -> {
                    with(binding) {
                        title.text = string(R.string.could_we_bother_you_for_rating)
                        positiveBtn.text = string(R.string.sure)
                        negativeBtn.text = string(R.string.later)
                    }
                    viewModel.currentState = RateAppViewModel.RateState.AppStoreRating
                }
                RateAppViewModel.RateState.AppStoreRating -> {
                    // The prompt is marked resolved and closed before the event is logged and the
                    // store page is opened.
                    AppReviewHelper.handleResolved()
                    dismiss()
                    AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.AppRatingPlaystore)
                    ScreenUtils.takeToPlayStorePage(context)
                }
                RateAppViewModel.RateState.Feedback ->{
                    (activity as MainActivity?)?.postUserFeedback()
                    AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.AppRatingFeedback)
                    AppReviewHelper.handleResolved()
                    dismiss()
                }
            }

        }

        binding.negativeBtn.setOnClickListener {
            when (viewModel.currentState) {
                RateAppViewModel.RateState.AreYouEnjoying -> {
                    with(binding) {
                        title.text = string(R.string.may_we_get_some_feedback)
                        positiveBtn.text = string(R.string.YES)
                        negativeBtn.text = string(R.string.later)
                    }
                    viewModel.currentState = RateAppViewModel.RateState.Feedback
                }
                RateAppViewModel.RateState.AppStoreRating -> {
                    // In either second step the negative button defers the prompt instead of
                    // resolving it.
                    later()
                }
                RateAppViewModel.RateState.Feedback -> {
                    later()
                }
            }
        }
        return binding.root
    }

    private fun later() {
        AppReviewHelper.handleLater()
        dismiss()
    }

    /**
     * Nothing is removed here; if the activity or its handleAskForReview function is null, the
     * call does nothing.
     */
    private fun dismiss() {
        (activity as MainActivity?)?.handleAskForReview?.invoke()
    }
}
