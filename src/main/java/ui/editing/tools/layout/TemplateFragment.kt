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
 * Builds one of the fixed template views, chosen by the layout type in the fragment's arguments,
 * and fills every slot before it is returned.
 */
class TemplateFragment : LayoutFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model lives on a view in the host activity. If there is no activity or no such
        // view, viewModel stays null and every selection step below is skipped.
        val viewModelView = activity?.findViewById<View>(R.id.layoutTemplateParentView)
        val viewModel: LayoutTemplateViewModel? = viewModelView?.let {
            // If the view is found, it must have been inflated through data binding as a
            // LayoutTemplateBinding with its viewModel set. Otherwise this throws a
            // NullPointerException.
            DataBindingUtil.findBinding<LayoutTemplateBinding>(it)!!.viewModel!!
        }

        // This fragment cannot build without an EditingController. A null here throws.
        val editingController: EditingController = getEditingController()!!
        // The stored layout may be null, or a config for a different template. Each branch
        // restores saved slots only when the config type matches the template it inflates.
        val layout = editingController.getCurrentLayoutSelected().value as LayoutTemplateConfig?

        when (getLayoutTypeFromBundle(this)) {
            LayoutType.None -> {
                val noneBinding: NoneLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.none_layout, container, false)

                noneBinding.apply {
                    // Lets LiveData expressions in the bound layout observe with this fragment's
                    // lifecycle. Without it, they would not update.
                    lifecycleOwner = this@TemplateFragment
                }

                // A None config supplies only a transform. The content always comes from the
                // controller.
                if(layout is NoneLayoutTemplateConfig) {
                    noneBinding.noneLayoutImage.setContent(editingController.getContent(), layout.viewTransform)
                } else {
                    // With no matching config, the single slot shows the controller content
                    // untransformed.
                    noneBinding.noneLayoutImage.setContent(editingController.getContent(), null)
                }

                // Posting defers the selection until the root has been attached and its queue
                // runs, rather than during inflation. In every branch, the first slot's parent
                // becomes the initial selection.
                noneBinding.root.post {
                    viewModel?.setViewSelectedParentId(noneBinding.noneLayoutParent.id)
                }

                return noneBinding.root
            }
            LayoutType.HorizontalSplit -> {
                val horizontalSplitBinding: HorizontalSplitLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.horizontal_split_layout, container, false)

                horizontalSplitBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                // Each slot resolves on its own. A slot with null saved content falls back to the
                // controller content, but its saved transform (possibly null) is still applied.
                // For example, a config with topContent set and bottomContent null shows the saved
                // top image and the controller image below.
                if (layout is HorizontalLayoutTemplateConfig) {
                    val content1 = (layout as HorizontalLayoutTemplateConfig).topContent ?: editingController.getContent()
                    horizontalSplitBinding.horizontalSplit1.setContent(content1, (layout as HorizontalLayoutTemplateConfig).topContentTransform)

                    val content2 = (layout as HorizontalLayoutTemplateConfig).bottomContent ?: editingController.getContent()
                    horizontalSplitBinding.horizontalSplit2.setContent(content2, (layout as HorizontalLayoutTemplateConfig).bottomContentTransform)
                } else {
                    horizontalSplitBinding.horizontalSplit1.setContent(editingController.getContent(), null)

                    horizontalSplitBinding.horizontalSplit2.setContent(editingController.getContent(), null)

                }

                horizontalSplitBinding.root.post {
                    // The top half is selected first.
                    viewModel?.setViewSelectedParentId(horizontalSplitBinding.horSplit1Parent.id)
                }

                return horizontalSplitBinding.root
            }

            LayoutType.VerticalSplit -> {
                val verticalSplitBinding: VerticalSplitLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.vertical_split_layout, container, false)

                verticalSplitBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                // Left and right slots follow the same per-slot fallback as the horizontal split.
                if (layout is VerticalLayoutTemplateConfig) {
                    val content1 = (layout as VerticalLayoutTemplateConfig).leftContent ?: editingController.getContent()
                    verticalSplitBinding.verticalSplit1.setContent(content1, (layout as VerticalLayoutTemplateConfig).leftTransform)

                    val content2 = (layout as VerticalLayoutTemplateConfig).rightContent ?: editingController.getContent()
                    verticalSplitBinding.verticalSplit2.setContent(content2, (layout as VerticalLayoutTemplateConfig).rightTransform)
                } else {
                    verticalSplitBinding.verticalSplit1.setContent(editingController.getContent(), null)

                    verticalSplitBinding.verticalSplit2.setContent(editingController.getContent(), null)

                }

                verticalSplitBinding.root.post {
                    // The left half is selected first.
                    viewModel?.setViewSelectedParentId(verticalSplitBinding.vertSplit1Parent.id)
                }

                return verticalSplitBinding.root
            }

            LayoutType.TwoUpOneDown -> {
                val twoUpOneDownBinding: TwoUpOneDownLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.two_up_one_down_layout, container, false)

                twoUpOneDownBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                // The three slots resolve independently. Any null content falls back to the
                // controller content.
                if (layout is TwoUpOneDownTemplateConfig) {
                    val content1 = (layout as TwoUpOneDownTemplateConfig).upLeftContent ?: editingController.getContent()
                    twoUpOneDownBinding.upLeft.setContent(content1, (layout as TwoUpOneDownTemplateConfig).upLeftTransform)

                    val content2 = (layout as TwoUpOneDownTemplateConfig).upRightContent ?: editingController.getContent()
                    twoUpOneDownBinding.upRight.setContent(content2, (layout as TwoUpOneDownTemplateConfig).upRightTransform)

                    val content3 = (layout as TwoUpOneDownTemplateConfig).downContent ?: editingController.getContent()
                    twoUpOneDownBinding.down.setContent(content3, (layout as TwoUpOneDownTemplateConfig).downTransform)
                } else {
                    twoUpOneDownBinding.upLeft.setContent(editingController.getContent(), null)

                    twoUpOneDownBinding.upRight.setContent(editingController.getContent(), null)

                    twoUpOneDownBinding.down.setContent(editingController.getContent(), null)

                }

                twoUpOneDownBinding.root.post {
                    // The upper-left slot is selected first.
                    viewModel?.setViewSelectedParentId(twoUpOneDownBinding.upLeftParent.id)
                }

                return twoUpOneDownBinding.root
            }
            LayoutType.TwoDownOneUp -> {
                val twoDownOneUpBinding: TwoDownOneUpLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.two_down_one_up_layout, container, false)

                twoDownOneUpBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                // The single top slot and the two bottom slots each fall back to the controller
                // content when theirs is null.
                if (layout is TwoDownOneUpTemplateConfig) {
                    val content1 = (layout as TwoDownOneUpTemplateConfig).upContent ?: editingController.getContent()
                    twoDownOneUpBinding.up.setContent(content1, (layout as TwoDownOneUpTemplateConfig).upTransform)

                    val content2 = (layout as TwoDownOneUpTemplateConfig).downLeftContent ?: editingController.getContent()
                    twoDownOneUpBinding.downLeft.setContent(content2, (layout as TwoDownOneUpTemplateConfig).downLeftTransform)

                    val content3 = (layout as TwoDownOneUpTemplateConfig).downRightContent ?: editingController.getContent()
                    twoDownOneUpBinding.downRight.setContent(content3, (layout as TwoDownOneUpTemplateConfig).downRightTransform)
                } else {
                    twoDownOneUpBinding.up.setContent(editingController.getContent(), null)

                    twoDownOneUpBinding.downLeft.setContent(editingController.getContent(), null)

                    twoDownOneUpBinding.downRight.setContent(editingController.getContent(), null)

                }

                twoDownOneUpBinding.root.post {
                    // The top slot is selected first.
                    viewModel?.setViewSelectedParentId(twoDownOneUpBinding.upParent.id)
                }

                return twoDownOneUpBinding.root
            }
            LayoutType.TwoLeftOneRight -> {
                val twoLeftOneRightBinding: TwoLeftOneRightLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.two_left_one_right_layout, container, false)

                twoLeftOneRightBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                // The two left slots and the right slot fall back independently.
                if (layout is TwoLeftOneRightTemplateConfig) {
                    val content1 = (layout as TwoLeftOneRightTemplateConfig).leftUpContent ?: editingController.getContent()
                    twoLeftOneRightBinding.leftUp.setContent(content1, (layout as TwoLeftOneRightTemplateConfig).leftUpTransform)

                    val content2 = (layout as TwoLeftOneRightTemplateConfig).leftDownContent ?: editingController.getContent()
                    twoLeftOneRightBinding.leftDown.setContent(content2, (layout as TwoLeftOneRightTemplateConfig).leftDownTransform)

                    val content3 = (layout as TwoLeftOneRightTemplateConfig).rightContent ?: editingController.getContent()
                    twoLeftOneRightBinding.right.setContent(content3, (layout as TwoLeftOneRightTemplateConfig).rightTransform)
                } else {
                    twoLeftOneRightBinding.leftUp.setContent(editingController.getContent(), null)

                    twoLeftOneRightBinding.leftDown.setContent(editingController.getContent(), null)

                    twoLeftOneRightBinding.right.setContent(editingController.getContent(), null)

                }

                twoLeftOneRightBinding.root.post {
                    // The upper-left slot is selected first.
                    viewModel?.setViewSelectedParentId(twoLeftOneRightBinding.leftUpParent.id)
                }

                return twoLeftOneRightBinding.root
            }
            LayoutType.TwoRightOneLeft -> {
                val twoRightOneLeftBinding: TwoRightOneLeftLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.two_right_one_left_layout, container, false)

                twoRightOneLeftBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                // The single left slot and the two right slots fall back independently.
                if (layout is TwoRightOneLeftTemplateConfig) {
                    val content1 = (layout as TwoRightOneLeftTemplateConfig).leftContent ?: editingController.getContent()
                    twoRightOneLeftBinding.left.setContent(content1, (layout as TwoRightOneLeftTemplateConfig).leftTransform)

                    val content2 = (layout as TwoRightOneLeftTemplateConfig).rightUpContent ?: editingController.getContent()
                    twoRightOneLeftBinding.rightUp.setContent(content2, (layout as TwoRightOneLeftTemplateConfig).rightUpTransform)

                    val content3 = (layout as TwoRightOneLeftTemplateConfig).rightDownContent ?: editingController.getContent()
                    twoRightOneLeftBinding.rightDown.setContent(content3, (layout as TwoRightOneLeftTemplateConfig).rightDownTransform)
                } else {
                    twoRightOneLeftBinding.left.setContent(editingController.getContent(), null)

                    twoRightOneLeftBinding.rightUp.setContent(editingController.getContent(), null)

                    twoRightOneLeftBinding.rightDown.setContent(editingController.getContent(), null)

                }

                twoRightOneLeftBinding.root.post {
                    // The left slot is selected first.
                    viewModel?.setViewSelectedParentId(twoRightOneLeftBinding.leftParent.id)
                }

                return twoRightOneLeftBinding.root
            }
            LayoutType.FourSquare -> {
                val fourSquareBinding: FourSquareLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.four_square_layout, container, false)

                fourSquareBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                // All four quadrants resolve separately, so a config can hold saved content for
                // some and not others.
                if (layout is FourSquareTemplateConfig) {
                    val content1 = (layout as FourSquareTemplateConfig).topLeftContent ?: editingController.getContent()
                    fourSquareBinding.topLeft.setContent(content1, (layout as FourSquareTemplateConfig).topLeftTransform)

                    val content2 = (layout as FourSquareTemplateConfig).topRightContent ?: editingController.getContent()
                    fourSquareBinding.topRight.setContent(content2, (layout as FourSquareTemplateConfig).topRightTransform)

                    val content3 = (layout as FourSquareTemplateConfig).bottomLeftContent ?: editingController.getContent()
                    fourSquareBinding.bottomLeft.setContent(content3, (layout as FourSquareTemplateConfig).bottomLeftTransform)

                    val content4 = (layout as FourSquareTemplateConfig).bottomRightContent ?: editingController.getContent()
                    fourSquareBinding.bottomRight.setContent(content4, (layout as FourSquareTemplateConfig).bottomRightTransform)
                } else {
                    // Without a matching config, all four quadrants repeat the controller content
                    // untransformed.
                    fourSquareBinding.topLeft.setContent(editingController.getContent(), null)
                    fourSquareBinding.topRight.setContent(editingController.getContent(), null)
                    fourSquareBinding.bottomLeft.setContent(editingController.getContent(), null)
                    fourSquareBinding.bottomRight.setContent(editingController.getContent(), null)

                }

                fourSquareBinding.root.post {
                    // The top-left quadrant is selected first.
                    viewModel?.setViewSelectedParentId(fourSquareBinding.topLeftparent.id)
                }

                return fourSquareBinding.root
            }

            LayoutType.SixPacks -> {
                val sixPacksBinding: SixPacksLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.six_packs_layout, container, false)

                sixPacksBinding.apply {
                    lifecycleOwner = this@TemplateFragment
                }

                // Six slots are filled, three per column, top to bottom. Each falls back to the
                // controller content when its saved content is null.
                if (layout is SixPacksTemplateConfig) {
                    val content1 = (layout as SixPacksTemplateConfig).left1Content ?: editingController.getContent()
                    sixPacksBinding.left1.setContent(content1, (layout as SixPacksTemplateConfig).left1Transform)

                    val content2 = (layout as SixPacksTemplateConfig).left2Content ?: editingController.getContent()
                    sixPacksBinding.left2.setContent(content2, (layout as SixPacksTemplateConfig).left2Transform)

                    val content3 = (layout as SixPacksTemplateConfig).left3Content ?: editingController.getContent()
                    sixPacksBinding.left3.setContent(content3, (layout as SixPacksTemplateConfig).left3Transform)

                    val content4 = (layout as SixPacksTemplateConfig).right1Content ?: editingController.getContent()
                    sixPacksBinding.right1.setContent(content4, (layout as SixPacksTemplateConfig).right1Transform)

                    val content5 = (layout as SixPacksTemplateConfig).right2Content ?: editingController.getContent()
                    sixPacksBinding.right2.setContent(content5,(layout as SixPacksTemplateConfig).right2Transform)

                    val content6 = (layout as SixPacksTemplateConfig).right3Content ?: editingController.getContent()
                    sixPacksBinding.right3.setContent(content6, (layout as SixPacksTemplateConfig).right3Transform)
                } else {
                    // All six slots repeat the controller content with no transform.
                    sixPacksBinding.left1.setContent(editingController.getContent(), null)
                    sixPacksBinding.left2.setContent(editingController.getContent(), null)
                    sixPacksBinding.left3.setContent(editingController.getContent(), null)
                    sixPacksBinding.right1.setContent(editingController.getContent(), null)
                    sixPacksBinding.right2.setContent(editingController.getContent(), null)
                    sixPacksBinding.right3.setContent(editingController.getContent(), null)

                }

                sixPacksBinding.root.post {
                    // The first slot of the left column is selected first.
                    viewModel?.setViewSelectedParentId(sixPacksBinding.left1Parent.id)
                }

                return sixPacksBinding.root
            }

            else -> {
                // Only logged, never thrown. The caller receives no view for this fragment.
                ErrorLog.e("\uD83D\uDD35","Missing Layout type")
                // A null return leaves the fragment with no view, so nothing is shown for an
                // unknown type.
                return null
            }
        }

    }
}
