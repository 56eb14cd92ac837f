/*
 * Connects the sticker selection layout to its variables and click handling. The constructor
 * collects the layout's 12 views into an array, hands them to the superclass, clears their tags
 * and creates six click listeners, each carrying a source id from 1 to 6. It then calls
 * invalidateAll to schedule the first pass. Setters store a variable, OR a bit into mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under a lock, re-applies the
 * tooltip, and attaches the listeners only on full invalidation. Clicks come back into
 * _internalCallbackOnClick, which either switches the editing tool or sets a sticker tab,
 * depending on the source id.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.editing.tools.EditingController;
import ui.editing.tools.sticker.StickerSelectionViewModel;
import ui.util.configs.ToolTipConfig;
import ui.widgets.activity.imagepicker.ImagePickerViewModel;

public class StickerSelectionBindingImpl extends StickerSelectionBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression (slots 7 to 11). Slots 0 to 6 hold the views that do have bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(belvalia.capshot.R.id.stickersEditText, 7);
        sViewsWithIds.put(belvalia.capshot.R.id.clearSearchBtn, 8);
        sViewsWithIds.put(belvalia.capshot.R.id.header, 9);
        sViewsWithIds.put(belvalia.capshot.R.id.cutoutFragmentContainer, 10);
        sViewsWithIds.put(belvalia.capshot.R.id.stickersViewPager, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each callback's number differs from the source id it carries: 13→1, 14→2, 15→3, 16→4, 17→5,
     * 18→6.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;

    public StickerSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StickerSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // returns false. Slot 0, the root, is the BlurView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (eightbitlab.com.blurview.BlurView) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views, so those tags are free
        // once the binding holds the views.
        this.cutTab.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recentTab.setTag(null);
        this.shapesTab.setTag(null);
        this.staticStickersTab.setTag(null);
        this.stickerSelectionBlurView.setTag(null);
        this.trendingTab.setTag(null);
        // Tags the root with this binding so a later bind or getBinding call on it finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback17 = new belvalia.capshot.generated.callback.OnClickListener(this, 5);
        mCallback15 = new belvalia.capshot.generated.callback.OnClickListener(this, 3);
        mCallback13 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
        mCallback16 = new belvalia.capshot.generated.callback.OnClickListener(this, 4);
        mCallback14 = new belvalia.capshot.generated.callback.OnClickListener(this, 2);
        mCallback18 = new belvalia.capshot.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone is enough because every block in
                // executeBindings tests a mask that includes it, so the first pass applies the
                // tooltip and all six listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, including bits with no view effect such as 0x4 or
            // 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes no field.
        if (77 == variableId) {
            setCustomStickerToolTip((ToolTipConfig) variable);
        }
        else if (53 == variableId) {
            setImagePickerViewModel((ImagePickerViewModel) variable);
        }
        else if (19 == variableId) {
            setEditingController((EditingController) variable);
        }
        else if (71 == variableId) {
            setViewModel((StickerSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomStickerToolTip(@Nullable ToolTipConfig CustomStickerToolTip) {
        this.mCustomStickerToolTip = CustomStickerToolTip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Only stores the reference. No dirty bit, property notification or rebind follows, and
     * executeBindings does not read this field.
     */
    @Override
    public void setImagePickerViewModel(@Nullable ImagePickerViewModel ImagePickerViewModel) {
        this.mImagePickerViewModel = ImagePickerViewModel;
    }
    @Override
    public void setEditingController(@Nullable EditingController EditingController) {
        // Sets bit 0x4, which no block in executeBindings tests, so the rebind changes no view.
        // The Transform click reads mEditingController when it happens instead.
        this.mEditingController = EditingController;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable StickerSelectionViewModel ViewModel) {
        // Bit 0x8 likewise triggers a pass with no view update; the tab clicks pick up the new
        // model when tapped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass rather than losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.util.configs.ToolTipConfig customStickerToolTip = mCustomStickerToolTip;
        ui.editing.tools.EditingController editingController = mEditingController;
        ui.editing.tools.sticker.StickerSelectionViewModel viewModel = mViewModel;
        // Mask 0x11 is the tooltip bit plus full invalidation. For example,
        // setCustomStickerToolTip alone leaves 0x1, which re-applies the tooltip on cutTab but
        // skips the listener block.
        if ((dirtyFlags & 0x11L) != 0) {

            util.BindingAdaptersKt.showToolTip(this.cutTab, customStickerToolTip);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Wiring: cutTab→Cut, mboundView1→Transform, recentTab→Recent, shapesTab→Shapes,
            // staticStickersTab→StaticStickers, trendingTab→Trending.
            this.cutTab.setOnClickListener(mCallback18);
            this.mboundView1.setOnClickListener(mCallback13);
            this.recentTab.setOnClickListener(mCallback14);
            this.shapesTab.setOnClickListener(mCallback17);
            this.staticStickersTab.setOnClickListener(mCallback16);
            this.trendingTab.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editingController
        ui.editing.tools.EditingController editingController = mEditingController;
        // editingController != null
        boolean editingControllerJavaLangObjectNull = false;
        // viewModel
        ui.editing.tools.sticker.StickerSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The fields are copied into locals first, so each null check and the call that follows
        // use the same object even if a setter runs in between.
        switch(sourceId) {
            // Source id 1, from mboundView1, switches the editing tool rather than a tab. A null
            // controller makes the click do nothing.
            case 1: {
                // editingController != null
                editingControllerJavaLangObjectNull = (editingController) != (null);
                if (editingControllerJavaLangObjectNull) {




                    editingController.setCurrentTool(ui.editing.model.ToolType.Transform);
                }
                break;
            }
            // Ids 2 to 6 each set one sticker tab on the view model and do nothing while it is
            // null.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setCurrentTab(ui.editing.tools.sticker.model.StickerTab.Recent);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setCurrentTab(ui.editing.tools.sticker.model.StickerTab.Trending);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setCurrentTab(ui.editing.tools.sticker.model.StickerTab.StaticStickers);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setCurrentTab(ui.editing.tools.sticker.model.StickerTab.Shapes);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setCurrentTab(ui.editing.tools.sticker.model.StickerTab.Cut);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customStickerToolTip
        flag 1 (0x2L): imagePickerViewModel
        flag 2 (0x4L): editingController
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
