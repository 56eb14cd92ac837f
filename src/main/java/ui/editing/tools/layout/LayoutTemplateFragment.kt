/*
 * Shows a picker of collage layouts next to a live, editable template of the chosen layout, and on
 * confirm turns the template's slots into a layout config that it hands to the editing controller.
 * Tapping a picker button stores the type in LayoutTemplateViewModel, whose currentLayoutType
 * observer swaps in a TemplateFragment built for that type. Selecting a slot goes through
 * currentSelectedParentViewId, which moves a frame overlay and sets selectedParentView. The
 * replace, mirror and flip buttons act only on that slot. The confirm button reads
 * viewModel.contentMap and each slot view to build the config, or just goes back when nothing
 * changed.
 */
package ui.editing.tools.layout

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import belvalia.capshot.R
import belvalia.capshot.databinding.LayoutTemplateBinding

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService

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
import ui.editing.tools.utils.gesture.ViewTransform
import ui.main.MainActivity
import ui.util.CapshotToast
import ui.util.UiMode

import util.Utils
import util.exts.getAllImageViews
import util.exts.getDrawableCompat
import util.exts.getImageViewInChild
import util.exts.putLayoutTypeToBundle
import util.exts.transformWithTag

/**
 * Fragment for the layout tool: a child TemplateFragment holds the editable slots, and the picker
 * shows one preview per LayoutType, each filled with the editor's current content.
 */
class LayoutTemplateFragment : LayoutFragment() {

    /**
     * Set in onCreateView and scoped to this fragment; it holds the chosen layout type, the
     * selected slot id, per-slot content and the change flag.
     */
    lateinit var viewModel: LayoutTemplateViewModel
    /**
     * Assigned in onCreateView before any listener or observer that uses it can run.
     */
    lateinit var binding: LayoutTemplateBinding
    /**
     * The picker button that currently has the red selected background, so the next selection can
     * clear it; null until the first handleLayoutBtnClick.
     */
    private var selectedBtn: View? = null
    /**
     * The slot in the template that currently shows the select_frame overlay. It is cleared
     * whenever the layout type changes, because the old slot views leave with the replaced child
     * fragment; replace, mirror and flip refuse to act while it is null.
     */
    var selectedParentView: RelativeLayout? = null

    /**
     * Builds the view and wires every listener; each step that reads sizes or positions is
     * deferred with post until the views have been laid out.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The controller must be set before the view is created; the non-null copy is captured by
        // all the listeners below so they don't recheck it.
        val tempEditController = editingController!!
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_template, container, false)
        // Needed so LiveData-backed expressions in the layout_template binding refresh on their
        // own.
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(LayoutTemplateViewModel::class.java)
        binding.viewModel = viewModel
        // Each new layout type replaces the child template outright, so content placed in the old
        // template's views stays only in whatever the view model kept.
        viewModel.currentLayoutType.observe(viewLifecycleOwner, Observer {
            //show the template for the selected layout
            val f = TemplateFragment()
            // The template fragment reads its layout type from its arguments bundle, so the type
            // must be put there before the transaction commits.
            f.putLayoutTypeToBundle(it)
            val ft = childFragmentManager.beginTransaction()
            ft.replace(R.id.layoutFragmentContainer, f).commit()
            selectedParentView = null
            // With LayoutType.None there is only one slot, so the replace-content button is
            // hidden.
            if (it == LayoutType.None) binding.replaceContentBtn.visibility = View.GONE
            else binding.replaceContentBtn.visibility = View.VISIBLE

            // Posted so the aspect fix runs after the new template has been added and measured.
            binding.root.post {
                refitAspect(binding)
            }
        })
        // Falls back to None when the controller has no layout yet, so the picker always opens
        // with one button highlighted.
        val currentLayoutType = tempEditController.currentLayoutSelected.value?.layoutType ?: LayoutType.None
        // Deferred so the picker buttons are laid out when their left edge is read for scrolling.
        // The button is found by its tag equal to the LayoutType; if none matches, btnView is null
        // and only the highlight and scroll are skipped.
        binding.root.post {
            handleLayoutBtnClick(
                currentLayoutType,
                binding.root.findViewWithTag(currentLayoutType),
                true
            )
        }
        // A null id is ignored, so the current frame stays where it is.
        viewModel.currentSelectedParentViewId.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The frame is removed from the old slot first, so at most one slot shows the
                // selection overlay.
                val selectFrame = selectedParentView?.findViewById<View>(R.id.selectFrameView)
                selectedParentView?.removeView(selectFrame)
                // The id must name a RelativeLayout inside layoutFragmentContainer; any other id
                // makes this throw.
                val view = binding.layoutFragmentContainer.findViewById<RelativeLayout>(it)!!
                // The frame is added as the slot's last child, so it is drawn on top of the slot's
                // image. Inflating with the slot as parent but attachToRoot false gives it the
                // slot's layout params.
                view.addView(
                    LayoutInflater.from(context!!)
                        .inflate(R.layout.select_frame, view, false)
                )
                selectedParentView = view
            }
        })
        refitAspect(binding)
        // Opens a content picker in the templateOverlayFragment container. When it returns
        // non-null content, that content goes to the ImageView inside the selected slot; a null
        // result leaves the slot as it was.
        binding.replaceContentBtn.setOnClickListener {
            if (selectedParentView == null) {
                CapshotToast.show(this.context, "Please select a view first")
                return@setOnClickListener
            } else {
                (activity as MainActivity).getMeContent(childFragmentManager, R.id.templateOverlayFragment, UiMode.Standard) { content ->
                    if (content != null) {
                        // Assumes the selected slot holds an ImageView somewhere in its children;
                        // the non-null assertion throws otherwise.
                        setContent(selectedParentView!!.getImageViewInChild()!!, content, null)
                        viewModel.hasChanged()
                    }
                }
            }
        }
        // Mirrors the selected slot's image through its tag-based transform; flipBtn below does
        // the same with shouldFlip instead of shouldInvert.
        binding.mirrorBtn.setOnClickListener {
            if (selectedParentView == null) {
                CapshotToast.show(this.context, "Please select a view first")
                return@setOnClickListener
            } else {
                // The slot must contain an ImageView, as with replace.
                val imageView = selectedParentView!!.getImageViewInChild()!!
                imageView.transformWithTag(shouldInvert = true)
                viewModel.hasChanged()
            }
        }
        // Same guard and flow as mirror, but asks transformWithTag for a flip.
        binding.flipBtn.setOnClickListener {
            if (selectedParentView == null) {
                CapshotToast.show(this.context, "Please select a view first")
                return@setOnClickListener
            } else {
                val imageView = selectedParentView!!.getImageViewInChild()!!
                imageView.transformWithTag(shouldFlip = true)
                viewModel.hasChanged()
            }
        }
        // The same button both confirms and backs out: with changes it builds and applies a layout
        // config, without them it only calls onBackPressed.
        binding.backOrConfirmBtn.setOnClickListener {
            // Comparing with true treats a null flag as no change.
            if (viewModel.changesMade.value == true) {
                val layoutType = viewModel.currentLayoutType.value
                if(layoutType != null) {
                    val params = Bundle()
                    // The analytics parameter is the enum's toString, e.g. "FourSquare", and the
                    // event is skipped when no layout type is set.
                    params.putString("layout_type", layoutType.toString())
                    AnalyticsService.logFirebaseEvent(this@LayoutTemplateFragment.context, AnalyticsEvent.Layout, bundle = params)
                }
                // The controller is told about an additive change before applyLayout receives the
                // new config.
                tempEditController.notifyChangesMade(EditingController.ChangeType.Additive)
                // Each branch reads each slot's content from viewModel.contentMap by the slot's
                // view id and builds a ViewTransform from that slot view. A slot with no entry in
                // the map passes null content to the config.
                var layoutConfig: LayoutTemplateConfig? = null
                when (layoutType) {
                    LayoutType.HorizontalSplit -> {
                        val content1 = viewModel.contentMap[R.id.horizontalSplit1]
                        val content2 = viewModel.contentMap[R.id.horizontalSplit2]
                        // These transforms are built from the live slot views, while the picker
                        // previews below use the no-argument ViewTransform().
                        val t1 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.horizontalSplit1)!!)
                        val t2 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.horizontalSplit2)!!)
                        layoutConfig =
                            HorizontalLayoutTemplateConfig(topContent = content1, topContentTransform = t1, bottomContent = content2, bottomContentTransform = t2)
                    }
                    LayoutType.VerticalSplit -> {
                        val content1 = viewModel.contentMap[R.id.verticalSplit1]
                        val content2 = viewModel.contentMap[R.id.verticalSplit2]
                        val t1 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.verticalSplit1)!!)
                        val t2 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.verticalSplit2)!!)
                        layoutConfig =
                            VerticalLayoutTemplateConfig(leftContent = content1, rightContent = content2, leftTransform = t1, rightTransform = t2)
                    }
                    // Three-slot layouts follow the same pattern, with ids upLeft, upRight and
                    // down here.
                    LayoutType.TwoUpOneDown -> {
                        val content1 = viewModel.contentMap[R.id.upLeft]
                        val content2 = viewModel.contentMap[R.id.upRight]
                        val content3 = viewModel.contentMap[R.id.down]
                        val t1 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.upLeft)!!)
                        val t2 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.upRight)!!)
                        val t3 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.down)!!)
                        layoutConfig =
                            TwoUpOneDownTemplateConfig(
                                upLeftContent = content1, upRightContent = content2, downContent = content3,
                                upLeftTransform = t1, upRightTransform = t2, downTransform = t3
                            )
                    }
                    LayoutType.TwoDownOneUp -> {
                        val content1 = viewModel.contentMap[R.id.up]
                        val content2 = viewModel.contentMap[R.id.downLeft]
                        val content3 = viewModel.contentMap[R.id.downRight]
                        val t1 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.up)!!)
                        val t2 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.downLeft)!!)
                        val t3 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.downRight)!!)
                        layoutConfig =
                            TwoDownOneUpTemplateConfig(
                                upContent = content1, downLeftContent = content2, downRightContent = content3,
                                upTransform = t1, downLeftTransform = t2, downRightTransform = t3
                            )
                    }
                    // Here content1 and t1 come from the right slot but are passed as rightContent
                    // and rightTransform, after the two left slots; the named arguments keep the
                    // mapping right despite the numbering.
                    LayoutType.TwoLeftOneRight -> {
                        val content1 = viewModel.contentMap[R.id.right]
                        val content2 = viewModel.contentMap[R.id.leftUp]
                        val content3 = viewModel.contentMap[R.id.leftDown]
                        val t1 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.right)!!)
                        val t2 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.leftUp)!!)
                        val t3 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.leftDown)!!)
                        layoutConfig =
                            TwoLeftOneRightTemplateConfig(
                                leftUpContent = content2, leftDownContent = content3, rightContent = content1,
                                leftUpTransform = t2, leftDownTransform = t3, rightTransform = t1
                            )
                    }
                    // Mirror image of the case above: content1 and t1 belong to the left slot and
                    // go to leftContent and leftTransform.
                    LayoutType.TwoRightOneLeft -> {
                        val content1 = viewModel.contentMap[R.id.left]
                        val content2 = viewModel.contentMap[R.id.rightUp]
                        val content3 = viewModel.contentMap[R.id.rightDown]
                        val t1 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.left)!!)
                        val t2 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.rightUp)!!)
                        val t3 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.rightDown)!!)
                        layoutConfig =
                            TwoRightOneLeftTemplateConfig(
                                rightUpContent = content2, rightDownContent = content3, leftContent = content1,
                                rightUpTransform = t2, rightDownTransform = t3, leftTransform = t1
                            )
                    }
                    LayoutType.FourSquare -> {
                        val content1 = viewModel.contentMap[R.id.topLeft]
                        val content2 = viewModel.contentMap[R.id.topRight]
                        val content3 = viewModel.contentMap[R.id.bottomLeft]
                        val content4 = viewModel.contentMap[R.id.bottomRight]
                        val t1 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.topLeft)!!)
                        val t2 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.topRight)!!)
                        val t3 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.bottomLeft)!!)
                        val t4 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.bottomRight)!!)
                        layoutConfig =
                            FourSquareTemplateConfig(
                                topLeftContent = content1,
                                topRightContent = content2,
                                bottomLeftContent = content3,
                                bottomRightContent = content4,
                                topLeftTransform = t1,
                                topRightTransform = t2,
                                bottomLeftTransform = t3,
                                bottomRightTransform = t4
                            )
                    }
                    // Six slots: ids left1 to left3 map to content1 to content3 and right1 to
                    // right3 map to content4 to content6, in the same order for the transforms.
                    LayoutType.SixPacks -> {
                        val content1 = viewModel.contentMap[R.id.left1]
                        val content2 = viewModel.contentMap[R.id.left2]
                        val content3 = viewModel.contentMap[R.id.left3]
                        val content4 = viewModel.contentMap[R.id.right1]
                        val content5 = viewModel.contentMap[R.id.right2]
                        val content6 = viewModel.contentMap[R.id.right3]
                        val t1 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.left1)!!)
                        val t2 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.left2)!!)
                        val t3 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.left3)!!)
                        val t4 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.right1)!!)
                        val t5 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.right2)!!)
                        val t6 = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.right3)!!)
                        layoutConfig =
                            SixPacksTemplateConfig(
                                left1Content = content1, left2Content = content2, left3Content = content3,
                                right1Content = content4, right2Content = content5, right3Content = content6,
                                left1Transform = t1, left2Transform = t2, left3Transform = t3,
                                right1Transform = t4, right2Transform = t5, right3Transform = t6
                            )
                    }
                    // The single-slot layout ignores contentMap and uses the editor's own content,
                    // keeping only the transform of noneLayoutImage.
                    LayoutType.None -> {
                        val transform = ViewTransform(binding.layoutFragmentContainer.findViewById<View>(R.id.noneLayoutImage)!!)
                        layoutConfig = NoneLayoutTemplateConfig(viewTransform = transform, content = tempEditController.content)
                    }
                    // With no layout type, layoutConfig stays null and that null is still passed
                    // to applyLayout.
                    null -> {}
                }
                tempEditController.applyLayout(layoutConfig)

            } else {
                //No changes made
                activity?.onBackPressed()
            }
        }
        // Preview height is the preview width divided by 0.625, i.e. 1.6 times the width; for a
        // 100px width this gives 160px. Only this parent and the None preview are sized here.
        binding.layoutsPreviewParent.apply {
            val params = layoutParams
            params.height = (this@LayoutTemplateFragment.context!!.resources.getDimension(R.dimen.layout_preview_width) / 0.625f).toInt()
        }
        // Same 1.6 ratio for the None preview, whose size is set on its own.
        binding.noneLayoutPreview.apply {
            val params = layoutParams
            params.height = (this@LayoutTemplateFragment.context!!.resources.getDimension(R.dimen.layout_preview_width) / 0.625f).toInt()
        }
        // Posted so the preview views exist and are laid out before outlines, click listeners and
        // preview content are set.
        binding.layoutsPreviewParent.post {
            // clipToOutline exists only from API 21, so on older devices the previews keep square
            // corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.noneLayoutPreview.clipToOutline = true
                binding.horizontalSplitPreview.clipToOutline = true
                binding.verticalSplitPreview.clipToOutline = true
                binding.twoUpOneDownPreview.clipToOutline = true
                binding.twoDownOneUpPreview.clipToOutline = true
                binding.twoLeftOneRightPreview.clipToOutline = true
                binding.twoRightOneLeftPreview.clipToOutline = true
                binding.fourSquarePreview.clipToOutline = true
                binding.sixPacksPreview.clipToOutline = true
            }
            binding.noneLayoutBtn.setOnClickListener {
                handleLayoutBtnClick(LayoutType.None, it)
            }
            // Each preview shows its layout with the editor's current content in every slot and a
            // default ViewTransform, so the user sees their own content in each arrangement.
            binding.noneLayoutPreview.setLayout(
                NoneLayoutTemplateConfig(
                    viewTransform = ViewTransform(),
                    content = tempEditController.content
                ),
                tempEditController.content
            )

            // Every picker button follows the same pair of steps: its click calls
            // handleLayoutBtnClick with its own LayoutType and itself as the highlighted view,
            // then its preview gets a sample config.
            binding.horizontalSplitLayoutBtn.setOnClickListener {
                handleLayoutBtnClick(LayoutType.HorizontalSplit, it)
            }
            binding.horizontalSplitPreview.setLayout(
                HorizontalLayoutTemplateConfig(
                    topContent = tempEditController.content,
                    topContentTransform = ViewTransform(),
                    bottomContent = tempEditController.content,
                    bottomContentTransform = ViewTransform()
                ), tempEditController.content
            )


            binding.verticalSplitLayoutBtn.setOnClickListener {
                handleLayoutBtnClick(LayoutType.VerticalSplit, it)
            }
            binding.verticalSplitPreview.setLayout(
                VerticalLayoutTemplateConfig(
                    leftContent = tempEditController.content,
                    rightContent = tempEditController.content,
                    leftTransform = ViewTransform(),
                    rightTransform = ViewTransform()
                ), tempEditController.content
            )


            binding.twoUpOneDownLayoutBtn.setOnClickListener {
                handleLayoutBtnClick(LayoutType.TwoUpOneDown, it)
            }
            binding.twoUpOneDownPreview.setLayout(
                TwoUpOneDownTemplateConfig(
                    upLeftContent = tempEditController.content,
                    upRightContent = tempEditController.content,
                    downContent = tempEditController.content,
                    upLeftTransform = ViewTransform(),
                    upRightTransform = ViewTransform(),
                    downTransform = ViewTransform()
                ), tempEditController.content
            )


            binding.twoDownOneUpLayoutBtn.setOnClickListener {
                handleLayoutBtnClick(LayoutType.TwoDownOneUp, it)
            }
            binding.twoDownOneUpPreview.setLayout(
                TwoDownOneUpTemplateConfig(
                    upContent = tempEditController.content,
                    downLeftContent = tempEditController.content,
                    downRightContent = tempEditController.content,
                    upTransform = ViewTransform(),
                    downLeftTransform = ViewTransform(),
                    downRightTransform = ViewTransform()
                ), tempEditController.content
            )

            binding.twoLeftOneRightLayoutBtn.setOnClickListener {
                handleLayoutBtnClick(LayoutType.TwoLeftOneRight, it)
            }
            binding.twoLeftOneRightPreview.setLayout(
                TwoLeftOneRightTemplateConfig(
                    leftUpContent = tempEditController.content,
                    leftDownContent = tempEditController.content,
                    rightContent = tempEditController.content,
                    leftUpTransform = ViewTransform(),
                    leftDownTransform = ViewTransform(),
                    rightTransform = ViewTransform()
                ), tempEditController.content
            )

            binding.twoRightOneLeftLayoutBtn.setOnClickListener {
                handleLayoutBtnClick(LayoutType.TwoRightOneLeft, it)
            }
            binding.twoRightOneLeftPreview.setLayout(
                TwoRightOneLeftTemplateConfig(
                    rightUpContent = tempEditController.content,
                    rightDownContent = tempEditController.content,
                    leftContent = tempEditController.content,
                    rightUpTransform = ViewTransform(),
                    rightDownTransform = ViewTransform(),
                    leftTransform = ViewTransform()
                ), tempEditController.content
            )

            binding.fourSquareLayoutBtn.setOnClickListener {
                handleLayoutBtnClick(LayoutType.FourSquare, it)
            }
            binding.fourSquarePreview.setLayout(
                FourSquareTemplateConfig(
                    topLeftContent = tempEditController.content,
                    topRightContent = tempEditController.content,
                    bottomLeftContent = tempEditController.content,
                    bottomRightContent = tempEditController.content,
                    topLeftTransform = ViewTransform(),
                    topRightTransform = ViewTransform(),
                    bottomLeftTransform = ViewTransform(),
                    bottomRightTransform = ViewTransform()
                ), tempEditController.content
            )

            binding.sixPacksLayoutBtn.setOnClickListener {
                handleLayoutBtnClick(LayoutType.SixPacks, it)
            }
            binding.sixPacksPreview.setLayout(
                SixPacksTemplateConfig(
                    left1Content = tempEditController.content,
                    left2Content = tempEditController.content,
                    left3Content = tempEditController.content,
                    right1Content = tempEditController.content,
                    right2Content = tempEditController.content,
                    right3Content = tempEditController.content,
                    left1Transform = ViewTransform(),
                    left2Transform = ViewTransform(),
                    left3Transform = ViewTransform(),
                    right1Transform = ViewTransform(),
                    right2Transform = ViewTransform(),
                    right3Transform = ViewTransform()
                ), tempEditController.content
            )
            // Applied after all setLayout calls, so it also reaches the image views those calls
            // put in the previews; CENTER_CROP fills each small preview slot.
            binding.layoutsPreviewParent.getAllImageViews().forEach {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // Zero padding is set on the first view with each of these ids under
            // layoutTemplateParentView. Each id must exist there, or the non-null assertion throws
            // while the posted block runs.
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.noneLayoutParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.horSplit1Parent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.horSplit2Parent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.vertSplit1Parent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.vertSplit2Parent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.upParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.downParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.downLeftParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.downRightParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.upLeftParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.upRightParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.leftParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.rightParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.topLeftparent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.topRightParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.bottomLeftParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.bottomRightParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.leftUpParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.leftDownParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.rightUpParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.rightDownParent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.left1Parent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.left2Parent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.left3Parent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.right1Parent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.right2Parent)!!.setPadding(0, 0, 0, 0)
            binding.layoutTemplateParentView.findViewById<RelativeLayout>(R.id.right3Parent)!!.setPadding(0, 0, 0, 0)


        }
        // Requires the fragment to sit in a container that has a grandparent; the non-null
        // assertions throw otherwise.
        super.fadeBackground(
            binding.layoutTemplateParentView,
            container!!.parent!!.parent as ViewGroup,
            false
        )
        return binding.root
    }

    /**
     * Selects a layout type, updates the change flag, moves the highlight to btnView and can
     * scroll the picker to it. It is called from the picker clicks and, once on open, with
     * scrolling enabled.
     */
    private fun handleLayoutBtnClick(
        layoutType: LayoutType,
        btnView: View?,
        shouldScrollHorizontally: Boolean = false
    ) {
        // Setting the type in the view model triggers the currentLayoutType observer, which swaps
        // the template fragment.
        viewModel.setLayoutTemplate(layoutType)
        val tempEditController = editingController
        // A change counts when the controller already has a layout of another type, or has none
        // and a type other than None is picked. For example, no current layout plus FourSquare is
        // a change, while no current layout plus None is not.
        if ((tempEditController?.currentLayoutSelected?.value?.layoutType != layoutType &&
                    tempEditController?.currentLayoutSelected?.value != null) ||
            (tempEditController?.currentLayoutSelected?.value == null && layoutType != LayoutType.None)
        ) {
            viewModel.hasChanged()
        } else {
            // Picking the controller's current type again clears the flag, so confirm then acts as
            // back.
            viewModel.changesMade.value = false
        }
        // The previous highlight is removed before the new one is drawn, so only one button looks
        // selected.
        selectedBtn?.background = null
        btnView?.background =
            context?.getDrawableCompat(R.drawable.red_selected_rounded_8)
        // Scrolls so the button's left edge sits 80dp from the picker's left side. At density 2, a
        // button at left 500px gives 500 − 160 = 340px. Without a button, left is taken as 0.
        if (shouldScrollHorizontally) {
            binding.btnsHorizontalScroll.scrollTo(
                (btnView?.left?.toFloat() ?: 0f).minus(
                    Utils.pxFromDp(
                        context!!,
                        80f
                    )
                ).toInt(), 0
            )
        }

        // Stored last so the next call can clear this highlight.
        selectedBtn = btnView
    }


    // keeps the template container at a 9:16 width-to-height ratio
    private fun refitAspect(binding: LayoutTemplateBinding) {
        // Posted so the container has a measured height; width becomes height times 0.5625, e.g. a
        // 1600px height gives 900px. requestLayout is needed because changing layoutParams alone
        // does not trigger a new layout pass.
        binding.layoutFragmentContainer.post {
            binding.layoutFragmentContainer.apply {
                val lp = layoutParams
                lp.width = (height * 0.5625f).toInt()
            }
            binding.layoutFragmentContainer.requestLayout()
        }
    }

    /**
     * Resets the controller's UI before the fragment goes away; nothing happens when the
     * controller is already null.
     */
    override fun onDestroy() {
        editingController?.resetUi()
        super.onDestroy()
    }
}
