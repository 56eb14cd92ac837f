/*
 * Shows the meme templates in a pager and, on confirm, reads what was typed into the visible page
 * and hands the matching config to the editing controller, or null when no template page is
 * chosen. Page positions map to templates both ways: 0 is no template, 1 TopBottom, 2 BlackFramed
 * and 3 TwitterPost. The pager opens on the page of the template the controller already holds.
 * Each page switch recomputes whether confirming counts as a change. The keyboard pan mode set
 * here is undone in onStop.
 */
package ui.editing.tools.meme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import base.CoreActivity
import belvalia.capshot.R
import belvalia.capshot.databinding.BlackFramedTemplateBinding
import belvalia.capshot.databinding.MemeTemplatePagerBinding
import belvalia.capshot.databinding.TopBottomTemplateBinding
import belvalia.capshot.databinding.TwitterPostTemplateBinding
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import ui.editing.EditingToolFragment
import ui.editing.tools.layout.LayoutTemplateConfig
import ui.editing.tools.meme.model.MemeTemplate
import ui.editing.tools.meme.templates.TwitterPostTemplateConfig
import ui.editing.tools.meme.templates.blackframed.BlackFramedTemplateConfig
import ui.editing.tools.meme.templates.topbottom.TopBottomTemplateConfig
import ui.editing.tools.utils.gesture.ViewTransform
import ui.util.UiUtils
import util.Utils

class MemeTemplateSelectionFragment : EditingToolFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<MemeTemplatePagerBinding>(inflater, R.layout.meme_template_pager, container, false)
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the instance lives as long as this screen; pages reach it
        // through the binding's viewModel.
        val viewModel = ViewModelProviders.of(this).get<MemeTemplateViewModel>(MemeTemplateViewModel::class.java)
        binding.viewModel = viewModel

        val memeTemplatesViewPager = binding.memeTemplatesViewPager
        // childFragmentManager keeps the page fragments nested under this fragment.
        memeTemplatesViewPager.adapter = MemeTemplatesPagerAdapter(childFragmentManager)

        val editingController = editingController
        // Without a controller only the pager is shown; the button, page listener, sizing and soft
        // input mode are left unset.
        if (editingController != null) {
            binding.backOrConfirmBtn.setOnClickListener {
                UiUtils.hideKeyboard(binding.root)
                // Analytics are logged only when a template page is chosen; page 0 logs nothing.
                if (viewModel.currentMemeTemplate != null) {
                    val bundle = Bundle()
                    bundle.putString("meme_template", viewModel.currentMemeTemplate?.toString())
                    AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.Meme_Template, bundle = bundle)
                }

                // This is null when no layout is selected, and here it only decides which view the
                // transform is taken from.
                val layoutConfig = editingController.currentLayoutSelected.value as LayoutTemplateConfig?

                when (viewModel.currentMemeTemplate) {
                    MemeTemplate.TopBottom -> {
                        // Each branch finds its page by parent view id inside the pager and reads
                        // the texts from that page's binding; the !! throws if the page view is
                        // not in the hierarchy.
                        val binding = DataBindingUtil.getBinding<TopBottomTemplateBinding>(binding.root.findViewById<View>(R.id.topBottomParentView)!!)!!
                        val top = binding.topText.text.toString()
                        val bottom = binding.bottomText.text.toString()

                        editingController.applyMemeTemplate(TopBottomTemplateConfig(top, bottom))
                    }
                    MemeTemplate.BlackFramed -> {
                        val binding = DataBindingUtil.getBinding<BlackFramedTemplateBinding>(binding.root.findViewById<View>(R.id.blackFramedTemplateParentView)!!)!!
                        val header = binding.headerText.text.toString()
                        val footer = binding.footerText.text.toString()
                        // Without a layout the image itself is transformed, otherwise the whole content frame
                        val transform = ViewTransform(if (layoutConfig == null) binding.contentImage else binding.contentFrame)
                        editingController.applyMemeTemplate(BlackFramedTemplateConfig(header, footer, transform))
                    }
                    MemeTemplate.TwitterPost -> {
                        val binding = DataBindingUtil.getBinding<TwitterPostTemplateBinding>(binding.root.findViewById<View>(R.id.twitterPostTemplateParentView)!!)!!

                        val post = binding.postEditText.text.toString()
                        // Comes from the view model, not the binding, so it is whatever
                        // setProfilePicUrl last stored, possibly null.
                        val profileImageContent = viewModel.profileImageUrl
                        val profile = binding.profileNameEditText.text.toString()
                        val username = binding.usernameEditText.text.toString()
                        val age = binding.ageEditText.text.toString()

                        // Same image-or-frame choice as for the black-framed template.
                        val transform = ViewTransform(if (layoutConfig == null) binding.contentImage else binding.contentFrame)
                        editingController.applyMemeTemplate(TwitterPostTemplateConfig(post,
                                profileImageContent,
                                profile,
                                username,
                                age,
                                transform))
                    }
                    else  -> editingController.applyMemeTemplate(null)
                }
            }

            val templateConfig = editingController.currentMemeTemplate.value

            // Example: if the controller already holds a BlackFramedTemplateConfig, the pager
            // opens on page 2; with no template it opens on page 0.
            val currentPagerItem = when (templateConfig) {
                is TopBottomTemplateConfig -> 1
                is BlackFramedTemplateConfig -> 2
                is TwitterPostTemplateConfig -> 3
                else -> 0
            }


            memeTemplatesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    viewModel.currentMemeTemplate = when (position) {
                        1 -> MemeTemplate.TopBottom
                        2 -> MemeTemplate.BlackFramed
                        3 -> MemeTemplate.TwitterPost
                        else -> null
                    }

                    // Elvis binds tighter than ||, so this is true when the page differs from the
                    // opening one or when its template has recorded edits; opened on 2, swiping to
                    // 1 gives true, and swiping back to 2 gives true only if BlackFramed was
                    // edited.
                    viewModel.changesMade.value = position != currentPagerItem || viewModel.hashChangedMap[viewModel.currentMemeTemplate] ?: false
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            // Because the listener is already registered, a jump to a page other than 0 fires
            // onPageSelected and sets the template and change flag; on page 0 both keep their
            // initial values.
            memeTemplatesViewPager.setCurrentItem(currentPagerItem, false)
            // Height is width / 0.5625, a 9:16 portrait box; a 1080 px wide screen gives 1920 px.
            memeTemplatesViewPager.layoutParams.height = (Utils.getDeviceScreenWidth() / 0.5625f).toInt()
            (memeTemplatesViewPager.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

            // Pan instead of resize, so the keyboard moves the window rather than shrinking the
            // fixed-height pager; onStop restores the activity's mode.
            activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            editingController.pause()
        }

        return binding.root
    }

    override fun onStop() {
        (activity as? CoreActivity)?.resetSoftInputMode()
        super.onStop()
    }

}
