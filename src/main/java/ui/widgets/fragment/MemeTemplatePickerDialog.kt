/*
 * Shows a bottom sheet where the user browses meme templates, filters them by category chip or
 * search text, and picks one. onCreateView binds the layout to a SelectMemeViewModel and attaches
 * observers: template list changes reset the list handler, category emissions rebuild the chips,
 * and filter changes show or hide them. Search text goes to the view model, and focusing the
 * search box stretches the sheet to full screen height. setMemeTemplate records the pick, passes
 * it to MainActivity and dismisses, and every dismissal then calls ChatService.cancelNetworkCalls.
 */
package ui.widgets.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import data.dao.ContentDao
import data.model.chat.MemeTemplateDesc
import belvalia.capshot.R
import belvalia.capshot.databinding.MemeTemplatePickerBinding
import belvalia.capshot.databinding.MemifyCategoryBinding
import network.chat.ChatService
import ui.main.MainActivity
import ui.util.ThrottledTextWatcher
import ui.util.TransBackgroundBSDialogue
import ui.util.UiUtils
import ui.widgets.viewmodel.SelectMemeViewModel
import util.Utils
import util.exts.getDrawableCompat
import util.exts.handleBaseUI
import util.exts.handleBaseUi
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.MemeTemplateListOptHandler

class MemeTemplatePickerDialog : TransBackgroundBSDialogue() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<MemeTemplatePickerBinding>(
            inflater, R.layout.meme_template_picker, container, false
        )
        binding.lifecycleOwner = this
        val viewModel = ViewModelProviders.of(this)
            .get(SelectMemeViewModel::class.java)
        binding.viewModel = viewModel
        handleBaseUI(viewModel)
        val sheetBeh = BottomSheetBehavior.from(binding.memePickerContainer)
        // The peek height falls back to 0 when the fragment has no context.
        sheetBeh.peekHeight = context?.resources?.getDimension(R.dimen.pick_meme_height)?.toInt() ?: 0
        sheetBeh.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet fully down dismisses the dialog, so it does not stay open
                // behind a hidden sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        val templateListOptHandler = MemeTemplateListOptHandler(
            binding.container,
            viewModel.memeTemplateDescs
        )
        viewModel.memeTemplateDescs.observe(viewLifecycleOwner, Observer {
            // Each emission resets the handler from the LiveData itself rather than from the
            // emitted value.
            templateListOptHandler.resetTo(viewModel.memeTemplateDescs)
        })
        // Gives the layout the list handler and its container through a binding variable.
        binding.listOptCOnfig = ListOptimizationConfig(templateListOptHandler, binding.container)
        
        viewModel.categories.observe(viewLifecycleOwner, Observer { categories ->
            binding.categoriesContainer.removeAllViews()
            
            var colorCounter = 0
            // Chips are rebuilt from scratch on every emission, and a null list returns after
            // removeAllViews, which leaves the row empty.
            val categoriesList = categories?.toMutableList() ?: return@Observer
            
            ContentDao.getRecentMemifyMemes()?.also { statuses ->
                if (statuses.isNotEmpty()) {
                    // "Recent" is added at index 0 only when the DAO returns a non-empty list,
                    // which shifts every later chip's colour by one.
                    categoriesList.add(0, "Recent")
                }
            }

            categoriesList.forEach { category ->
                val categoryBinding = DataBindingUtil.inflate<MemifyCategoryBinding>(
                    LayoutInflater.from(context),
                    R.layout.memify_category,
                    binding.categoriesContainer,
                    false
                )
                categoryBinding.textView.text = category
                // Category badges cycle through four colours
                categoryBinding.container.background = categoryBinding.container.context?.getDrawableCompat(
                    when(colorCounter++ % 4) {
                        0 -> R.drawable.red_circle
                        1 -> R.drawable.blue_circle
                        2 -> R.drawable.green_circle
                        3 -> R.drawable.purple_circle
                        else -> R.drawable.red_circle
                    }
                )
                categoryBinding.container.setOnClickListener { viewModel.selectCategoryAndFilter(category) }
                // Passing null clears the category filter.
                categoryBinding.resetCategoriesBtn.setOnClickListener { viewModel.selectCategoryAndFilter(null) }
                // The categoryFilter observer finds the chip for the selected category by
                // comparing this tag with it for equality.
                categoryBinding.root.tag = category
                binding.categoriesContainer.addView(categoryBinding.root)
            }
        })
        viewModel.categoryFilter.observe(viewLifecycleOwner, Observer { category ->
            if (category != null) {
                // With a filter set, only the chip whose tag equals it stays visible and shows its
                // reset button, while the hidden chips keep their reset buttons as they were.
                for (i in 0 until binding.categoriesContainer.childCount) {
                    val child = binding.categoriesContainer.getChildAt(i)
                    if (child.tag != category) {
                        child.visibility = View.GONE
                    }
                    else {
                        child.visibility = View.VISIBLE
                        // The non-null assertion relies on every child having been inflated from
                        // memify_category.
                        val resetCategoriesBtn = child.findViewById<ImageView>(R.id.resetCategoriesBtn)!!
                        resetCategoriesBtn.visibility = View.VISIBLE
                    }
                }
            }
            else {
                // With no filter, all chips are shown and every reset button is hidden.
                for (i in 0 until binding.categoriesContainer.childCount) {
                    val child = binding.categoriesContainer.getChildAt(i)
                    child.visibility = View.VISIBLE
                    val resetCategoriesBtn = child.findViewById<ImageView>(R.id.resetCategoriesBtn)!!
                    resetCategoriesBtn.visibility = View.GONE
                }
            }
        })
        binding.searchBox.handleBaseUi(binding.clearSearchBtn)
        // The watcher passes the typed text to searchMemify.
        binding.searchBox.addTextChangedListener(object : ThrottledTextWatcher({ viewModel.searchMemify(it) }) {})
        binding.searchBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val expandAnimation = binding.memePickerContainer
                // Setting the container to the device screen height lets the expanded sheet cover
                // the whole screen while the user searches.
                expandAnimation.layoutParams.height = Utils.getDeviceScreenHeight()
                expandAnimation.requestLayout()
                // The state change is posted so it runs after the layout request, and the sheet
                // then expands to the new height.
                expandAnimation.post {
                    sheetBeh.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            else {
                // Losing focus restores the pick_meme_height size, or 0 without a context, and the
                // sheet is expanded again at that height.
                binding.memePickerContainer.layoutParams.height = binding.memePickerContainer.context
                    ?.resources
                    ?.getDimension(R.dimen.pick_meme_height)
                    ?.toInt() ?: 0
                binding.memePickerContainer.requestLayout()
                binding.memePickerContainer.post {
                    sheetBeh.state = BottomSheetBehavior.STATE_EXPANDED
                }

            }
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the superclass to create a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        UiUtils.expandBsDialog(context, dialog)
        return dialog
    }

    fun setMemeTemplate(memeDesc: MemeTemplateDesc) {
        // Usage is reported and counted before the activity is notified, and the dialog is
        // dismissed last.
        ChatService.notifyMemifyUsed(memeDesc)
        ContentDao.incUsedCount(memeDesc)
        
        (activity as MainActivity?)?.onMemeTemplatePicked(memeDesc)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after every dismissal, whether it comes from a pick, a swipe to hidden or any
        // other close.
        ChatService.cancelNetworkCalls()
    }
}
