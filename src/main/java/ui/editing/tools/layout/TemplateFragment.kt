/*
 * Builds the editing canvas for one collage layout. It reads the layout type from the fragment's
 * arguments, inflates the matching data-binding layout and fills each cell with content and a view
 * transform. Per-cell values come from the controller's currently selected LayoutTemplateConfig,
 * but only when that config is the subclass matching the requested type. Otherwise every cell gets
 * the controller's shared content and a null transform. After inflation, a task posted to the root
 * view passes the first cell's parent id to the LayoutTemplateViewModel found on the hosting
 * activity's binding, and unknown layout types are logged and produce no view.
 */
package ui.editing.tools.layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import belvalia.capshot.R
import belvalia.capshot.databinding.FourSquareLayoutBinding
import belvalia.capshot.databinding.HorizontalSplitLayoutBinding
import belvalia.capshot.databinding.LayoutTemplateBinding
import belvalia.capshot.databinding.NoneLayoutBinding
import belvalia.capshot.databinding.SixPacksLayoutBinding
import belvalia.capshot.databinding.TwoDownOneUpLayoutBinding
import belvalia.capshot.databinding.TwoLeftOneRightLayoutBinding
import belvalia.capshot.databinding.TwoRightOneLeftLayoutBinding
import belvalia.capshot.databinding.TwoUpOneDownLayoutBinding
import belvalia.capshot.databinding.VerticalSplitLayoutBinding

import ui.editing.tools.EditingController
import ui.editing.tools.layout.templates.FourSquareTemplateConfig
import ui.editing.tools.layout.templates.HorizontalLayoutTemplateConfig
import ui.editing.tools.layout.templates.NoneLayoutTemplateConfig
import ui.editing.tools.layout.templates.SixPacksTemplateConfig
import ui.editing.tools.layout.templates.TwoDownOneUpTemplateConfig
import ui.editing.tools.layout.templates.TwoLeftOneRightTemplateConfig
import ui.editing.tools.layout.templates.TwoRightOneLeftTemplateConfig
import ui.editing.tools.layout.templates.TwoUpOneDownTemplateConfig
import ui.editing.tools.layout.templates.VerticalLayoutTemplateConfig

import util.ErrorLog
import util.exts.getLayoutTypeFromBundle

/**
 * One fragment class serves every template by branching on the layout type. Adding a type needs a
 * new branch here along with its binding and config class; a type without a branch falls to the
 * else case and the fragment gets no view.
 */
class TemplateFragment : LayoutFragment() {
    /**
     * Every branch follows the same order: inflate with attachToParent false so the fragment
     * manager attaches the root, set the lifecycle owner, fill the cells, post the initial parent
     * id, then return the root. Only the else branch returns null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is looked up through the activity's view hierarchy rather than this
        // fragment's own views, so it belongs to the enclosing screen. If the activity is null or
        // that parent view is absent, viewModel stays null and every posted id update below does
        // nothing.
        val viewModelView = activity?.findViewById<View>(R.id.layoutTemplateParentView)
        val viewModel: LayoutTemplateViewModel? = viewModelView?.let {
            // When the parent view is found it must carry a LayoutTemplateBinding whose viewModel
            // is set; if either is null, the !! operators throw NullPointerException and view
            // creation fails.
            DataBindingUtil.findBinding<LayoutTemplateBinding>(it)!!.viewModel!!
        }

        // The controller has to be assigned before onCreateView runs; a null controller throws
        // NullPointerException here, before any layout is inflated.
        val editingController: EditingController = this.editingController!!
        // The cast targets a nullable type, so a null selection passes through and every branch
        // takes its default path. A non-null value that is not a LayoutTemplateConfig throws
        // ClassCastException. The value is read once, so later changes to the selection don't
        // affect the views built here.
        val layout = editingController.currentLayoutSelected.value as LayoutTemplateConfig?

        when (getLayoutTypeFromBundle()) {
            // Single-image layout: the stored viewTransform is applied only when the selection is
            // a NoneLayoutTemplateConfig. With any other selection the controller content is shown
            // with a null transform.
            LayoutType.None -> {
                val noneBinding: NoneLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.none_layout, container, false)

                noneBinding.apply {
                    // Setting the lifecycle owner lets any LiveData expressions in the inflated
                    // layout observe data while this fragment's lifecycle is active. Every branch
                    // does this before returning its root.
                    lifecycleOwner = this@TemplateFragment
                }

                if(layout is NoneLayoutTemplateConfig) {
                    setContent(noneBinding.noneLayoutImage, editingController.content, layout.viewTransform)
                } else {
                    setContent(noneBinding.noneLayoutImage, editingController.content, null)
                }

                // Posting defers the call to a later pass of the main thread's message queue,
                // after onCreateView has returned. The id passed is that of the cell's parent
                // container, not the image view.
                noneBinding.root.post {
                    viewModel?.setViewSelectedParentId(noneBinding.noneLayoutParent.id)
                }

                return noneBinding.root
            }
            // Two cells stacked top and bottom. Each cell falls back on its own: a
            // HorizontalLayoutTemplateConfig with topContent set and bottomContent null shows
            // topContent above and the controller content below, each with the transform stored
            // for its position.
            LayoutType.HorizontalSplit -> {
                val horizontalSplitBinding: HorizontalSplitLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.horizontal_split_layout, container, false)

                horizontalSplitBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                if (layout is HorizontalLayoutTemplateConfig) {
                    val content1 = (layout as HorizontalLayoutTemplateConfig).topContent ?: editingController.content
                    setContent(horizontalSplitBinding.horizontalSplit1, content1, (layout as HorizontalLayoutTemplateConfig).topContentTransform)

                    val content2 = (layout as HorizontalLayoutTemplateConfig).bottomContent ?: editingController.content
                    setContent(horizontalSplitBinding.horizontalSplit2, content2, (layout as HorizontalLayoutTemplateConfig).bottomContentTransform)
                } else {
                    // With no matching config, both cells show the same controller content with no
                    // transform, so the layout starts as two copies of one image.
                    setContent(horizontalSplitBinding.horizontalSplit1, editingController.content, null)

                    setContent(horizontalSplitBinding.horizontalSplit2, editingController.content, null)

                }

                horizontalSplitBinding.root.post {
                    // The top cell's parent id is passed to the view model.
                    viewModel?.setViewSelectedParentId(horizontalSplitBinding.horSplit1Parent.id)
                }

                return horizontalSplitBinding.root
            }

            // Side-by-side cells: leftContent and leftTransform go to verticalSplit1, rightContent
            // and rightTransform to verticalSplit2.
            LayoutType.VerticalSplit -> {
                val verticalSplitBinding: VerticalSplitLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.vertical_split_layout, container, false)

                verticalSplitBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                if (layout is VerticalLayoutTemplateConfig) {
                    val content1 = (layout as VerticalLayoutTemplateConfig).leftContent ?: editingController.content
                    setContent(verticalSplitBinding.verticalSplit1, content1, (layout as VerticalLayoutTemplateConfig).leftTransform)

                    val content2 = (layout as VerticalLayoutTemplateConfig).rightContent ?: editingController.content
                    setContent(verticalSplitBinding.verticalSplit2, content2, (layout as VerticalLayoutTemplateConfig).rightTransform)
                } else {
                    // Default path: both halves show the controller content with a null transform.
                    setContent(verticalSplitBinding.verticalSplit1, editingController.content, null)

                    setContent(verticalSplitBinding.verticalSplit2, editingController.content, null)

                }

                verticalSplitBinding.root.post {
                    // The left cell's parent id is passed to the view model.
                    viewModel?.setViewSelectedParentId(verticalSplitBinding.vertSplit1Parent.id)
                }

                return verticalSplitBinding.root
            }

            // Two cells on top and one below. Traced example: upLeftContent = A, upRightContent =
            // null, downContent = B gives A top-left, the controller content top-right and B
            // below, each with its own stored transform.
            LayoutType.TwoUpOneDown -> {
                val twoUpOneDownBinding: TwoUpOneDownLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.two_up_one_down_layout, container, false)

                twoUpOneDownBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                if (layout is TwoUpOneDownTemplateConfig) {
                    val content1 = (layout as TwoUpOneDownTemplateConfig).upLeftContent ?: editingController.content
                    setContent(twoUpOneDownBinding.upLeft, content1, (layout as TwoUpOneDownTemplateConfig).upLeftTransform)

                    val content2 = (layout as TwoUpOneDownTemplateConfig).upRightContent ?: editingController.content
                    setContent(twoUpOneDownBinding.upRight, content2, (layout as TwoUpOneDownTemplateConfig).upRightTransform)

                    val content3 = (layout as TwoUpOneDownTemplateConfig).downContent ?: editingController.content
                    setContent(twoUpOneDownBinding.down, content3, (layout as TwoUpOneDownTemplateConfig).downTransform)
                } else {
                    // Without a matching config all three cells show the controller content
                    // untransformed.
                    setContent(twoUpOneDownBinding.upLeft, editingController.content, null)

                    setContent(twoUpOneDownBinding.upRight, editingController.content, null)

                    setContent(twoUpOneDownBinding.down, editingController.content, null)

                }

                twoUpOneDownBinding.root.post {
                    // The upper-left cell's parent id is passed to the view model.
                    viewModel?.setViewSelectedParentId(twoUpOneDownBinding.upLeftParent.id)
                }

                return twoUpOneDownBinding.root
            }
            // One cell above two. The local names content1 to content3 map to up, downLeft and
            // downRight in that order; the numbering exists only in this method.
            LayoutType.TwoDownOneUp -> {
                val twoDownOneUpBinding: TwoDownOneUpLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.two_down_one_up_layout, container, false)

                twoDownOneUpBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                if (layout is TwoDownOneUpTemplateConfig) {
                    val content1 = (layout as TwoDownOneUpTemplateConfig).upContent ?: editingController.content
                    setContent(twoDownOneUpBinding.up, content1, (layout as TwoDownOneUpTemplateConfig).upTransform)

                    val content2 = (layout as TwoDownOneUpTemplateConfig).downLeftContent ?: editingController.content
                    setContent(twoDownOneUpBinding.downLeft, content2, (layout as TwoDownOneUpTemplateConfig).downLeftTransform)

                    val content3 = (layout as TwoDownOneUpTemplateConfig).downRightContent ?: editingController.content
                    setContent(twoDownOneUpBinding.downRight, content3, (layout as TwoDownOneUpTemplateConfig).downRightTransform)
                } else {
                    // Default path: the same controller content fills all three cells with no
                    // transform.
                    setContent(twoDownOneUpBinding.up, editingController.content, null)

                    setContent(twoDownOneUpBinding.downLeft, editingController.content, null)

                    setContent(twoDownOneUpBinding.downRight, editingController.content, null)

                }

                twoDownOneUpBinding.root.post {
                    // The single upper cell's parent id is passed to the view model.
                    viewModel?.setViewSelectedParentId(twoDownOneUpBinding.upParent.id)
                }

                return twoDownOneUpBinding.root
            }
            // Two cells stacked on the left and one cell on the right, with fallbacks and
            // transforms resolved per cell as in the other branches.
            LayoutType.TwoLeftOneRight -> {
                val twoLeftOneRightBinding: TwoLeftOneRightLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.two_left_one_right_layout, container, false)

                twoLeftOneRightBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                if (layout is TwoLeftOneRightTemplateConfig) {
                    val content1 = (layout as TwoLeftOneRightTemplateConfig).leftUpContent ?: editingController.content
                    setContent(twoLeftOneRightBinding.leftUp, content1, (layout as TwoLeftOneRightTemplateConfig).leftUpTransform)

                    val content2 = (layout as TwoLeftOneRightTemplateConfig).leftDownContent ?: editingController.content
                    setContent(twoLeftOneRightBinding.leftDown, content2, (layout as TwoLeftOneRightTemplateConfig).leftDownTransform)

                    val content3 = (layout as TwoLeftOneRightTemplateConfig).rightContent ?: editingController.content
                    setContent(twoLeftOneRightBinding.right, content3, (layout as TwoLeftOneRightTemplateConfig).rightTransform)
                } else {
                    // Default path: all three cells get the controller content and a null
                    // transform.
                    setContent(twoLeftOneRightBinding.leftUp, editingController.content, null)

                    setContent(twoLeftOneRightBinding.leftDown, editingController.content, null)

                    setContent(twoLeftOneRightBinding.right, editingController.content, null)

                }

                twoLeftOneRightBinding.root.post {
                    // The upper-left cell's parent id is passed to the view model.
                    viewModel?.setViewSelectedParentId(twoLeftOneRightBinding.leftUpParent.id)
                }

                return twoLeftOneRightBinding.root
            }
            // Mirror of the previous branch: one cell on the left and two stacked on the right.
            LayoutType.TwoRightOneLeft -> {
                val twoRightOneLeftBinding: TwoRightOneLeftLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.two_right_one_left_layout, container, false)

                twoRightOneLeftBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                if (layout is TwoRightOneLeftTemplateConfig) {
                    val content1 = (layout as TwoRightOneLeftTemplateConfig).leftContent ?: editingController.content
                    setContent(twoRightOneLeftBinding.left, content1, (layout as TwoRightOneLeftTemplateConfig).leftTransform)

                    val content2 = (layout as TwoRightOneLeftTemplateConfig).rightUpContent ?: editingController.content
                    setContent(twoRightOneLeftBinding.rightUp, content2, (layout as TwoRightOneLeftTemplateConfig).rightUpTransform)

                    val content3 = (layout as TwoRightOneLeftTemplateConfig).rightDownContent ?: editingController.content
                    setContent(twoRightOneLeftBinding.rightDown, content3, (layout as TwoRightOneLeftTemplateConfig).rightDownTransform)
                } else {
                    // Default path: all three cells get the controller content and a null
                    // transform.
                    setContent(twoRightOneLeftBinding.left, editingController.content, null)

                    setContent(twoRightOneLeftBinding.rightUp, editingController.content, null)

                    setContent(twoRightOneLeftBinding.rightDown, editingController.content, null)

                }

                twoRightOneLeftBinding.root.post {
                    // The left cell's parent id is passed to the view model.
                    viewModel?.setViewSelectedParentId(twoRightOneLeftBinding.leftParent.id)
                }

                return twoRightOneLeftBinding.root
            }
            // A two-by-two grid with four independent fallbacks. For example, a
            // FourSquareTemplateConfig with only bottomRightContent set shows the controller
            // content in three cells and the stored content in the fourth.
            LayoutType.FourSquare -> {
                val fourSquareBinding: FourSquareLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.four_square_layout, container, false)

                fourSquareBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                if (layout is FourSquareTemplateConfig) {
                    val content1 = (layout as FourSquareTemplateConfig).topLeftContent ?: editingController.content
                    setContent(fourSquareBinding.topLeft, content1, (layout as FourSquareTemplateConfig).topLeftTransform)

                    val content2 = (layout as FourSquareTemplateConfig).topRightContent ?: editingController.content
                    setContent(fourSquareBinding.topRight, content2, (layout as FourSquareTemplateConfig).topRightTransform)

                    val content3 = (layout as FourSquareTemplateConfig).bottomLeftContent ?: editingController.content
                    setContent(fourSquareBinding.bottomLeft, content3, (layout as FourSquareTemplateConfig).bottomLeftTransform)

                    val content4 = (layout as FourSquareTemplateConfig).bottomRightContent ?: editingController.content
                    setContent(fourSquareBinding.bottomRight, content4, (layout as FourSquareTemplateConfig).bottomRightTransform)
                } else {
                    // Default path: all four cells show the controller content untransformed.
                    setContent(fourSquareBinding.topLeft, editingController.content, null)
                    setContent(fourSquareBinding.topRight, editingController.content, null)
                    setContent(fourSquareBinding.bottomLeft, editingController.content, null)
                    setContent(fourSquareBinding.bottomRight, editingController.content, null)

                }

                fourSquareBinding.root.post {
                    // The top-left cell's parent id is passed to the view model.
                    viewModel?.setViewSelectedParentId(fourSquareBinding.topLeftparent.id)
                }

                return fourSquareBinding.root
            }

            // Six cells in two columns of three. content1 to content3 fill left1 to left3 and
            // content4 to content6 fill right1 to right3, each paired with the transform of the
            // same position.
            LayoutType.SixPacks -> {
                val sixPacksBinding: SixPacksLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.six_packs_layout, container, false)

                sixPacksBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                if (layout is SixPacksTemplateConfig) {
                    val content1 = (layout as SixPacksTemplateConfig).left1Content ?: editingController.content
                    setContent(sixPacksBinding.left1, content1, (layout as SixPacksTemplateConfig).left1Transform)

                    val content2 = (layout as SixPacksTemplateConfig).left2Content ?: editingController.content
                    setContent(sixPacksBinding.left2, content2, (layout as SixPacksTemplateConfig).left2Transform)

                    val content3 = (layout as SixPacksTemplateConfig).left3Content ?: editingController.content
                    setContent(sixPacksBinding.left3, content3, (layout as SixPacksTemplateConfig).left3Transform)

                    val content4 = (layout as SixPacksTemplateConfig).right1Content ?: editingController.content
                    setContent(sixPacksBinding.right1, content4, (layout as SixPacksTemplateConfig).right1Transform)

                    val content5 = (layout as SixPacksTemplateConfig).right2Content ?: editingController.content
                    setContent(sixPacksBinding.right2, content5,(layout as SixPacksTemplateConfig).right2Transform)

                    val content6 = (layout as SixPacksTemplateConfig).right3Content ?: editingController.content
                    setContent(sixPacksBinding.right3, content6, (layout as SixPacksTemplateConfig).right3Transform)
                } else {
                    // Default path: all six cells show the controller content with a null
                    // transform.
                    setContent(sixPacksBinding.left1, editingController.content, null)
                    setContent(sixPacksBinding.left2, editingController.content, null)
                    setContent(sixPacksBinding.left3, editingController.content, null)
                    setContent(sixPacksBinding.right1, editingController.content, null)
                    setContent(sixPacksBinding.right2, editingController.content, null)
                    setContent(sixPacksBinding.right3, editingController.content, null)

                }

                sixPacksBinding.root.post {
                    // The left1 cell's parent id is passed to the view model.
                    viewModel?.setViewSelectedParentId(sixPacksBinding.left1Parent.id)
                }

                return sixPacksBinding.root
            }

            else -> {
                // Reached by any LayoutType value without its own branch. The error is logged and
                // null is returned, so nothing is inflated, no id is posted and the fragment has
                // no view.
                ErrorLog.e("\uD83D\uDD35","Missing Layout type")
                return null
            }
        }

    }
}
