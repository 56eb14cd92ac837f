/*
 * Concrete binding for R.layout.layout_template. It keeps the back-or-confirm button's icon in
 * step with the view model's changesMade value and tags each layout button with a LayoutType
 * constant. The constructor maps the view tree into a 27-slot array, hands the views to the
 * superclass and calls invalidateAll. Work is driven by mDirtyFlags: 0x1 means the observed
 * changesMade LiveData changed, 0x2 means the view model was replaced, and 0x4 means a full
 * refresh. Setters and the change callback only set bits and request a rebind; executeBindings
 * later takes and clears the bits under a lock and applies them to the views.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import belvalia.capshot.R;

public class LayoutTemplateBindingImpl extends LayoutTemplateBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 11 to 26. Slots 0 to 10 belong to the eleven views whose tags
     * the constructor clears after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnsHorizontalScroll, 11);
        sViewsWithIds.put(R.id.layoutsPreviewParent, 12);
        sViewsWithIds.put(R.id.noneLayoutPreview, 13);
        sViewsWithIds.put(R.id.horizontalSplitPreview, 14);
        sViewsWithIds.put(R.id.verticalSplitPreview, 15);
        sViewsWithIds.put(R.id.twoUpOneDownPreview, 16);
        sViewsWithIds.put(R.id.twoDownOneUpPreview, 17);
        sViewsWithIds.put(R.id.twoLeftOneRightPreview, 18);
        sViewsWithIds.put(R.id.twoRightOneLeftPreview, 19);
        sViewsWithIds.put(R.id.fourSquarePreview, 20);
        sViewsWithIds.put(R.id.sixPacksPreview, 21);
        sViewsWithIds.put(R.id.layoutFragmentContainer, 22);
        sViewsWithIds.put(R.id.replaceContentBtn, 23);
        sViewsWithIds.put(R.id.mirrorBtn, 24);
        sViewsWithIds.put(R.id.flipBtn, 25);
        sViewsWithIds.put(R.id.templateOverlayFragment, 26);
    }

    /**
     * 27 is the slot count, covering the indices 0 to 26 read below.
     */
    public LayoutTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 reserves id 0 for the changesMade LiveData. Each cast must match
     * both the slot its view was mapped to and the superclass's parameter order; otherwise the
     * wrong view lands in a field or the cast fails.
     */
    private LayoutTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[9]
            , (ui.widgets.views.ContentView) bindings[20]
            , (android.widget.FrameLayout) bindings[3]
            , (ui.widgets.views.ContentView) bindings[14]
            , (android.widget.FrameLayout) bindings[22]
            , (eightbitlab.com.blurview.BlurView) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (ui.widgets.views.ContentView) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[10]
            , (ui.widgets.views.ContentView) bindings[21]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[6]
            , (ui.widgets.views.ContentView) bindings[17]
            , (android.widget.FrameLayout) bindings[7]
            , (ui.widgets.views.ContentView) bindings[18]
            , (android.widget.FrameLayout) bindings[8]
            , (ui.widgets.views.ContentView) bindings[19]
            , (android.widget.FrameLayout) bindings[5]
            , (ui.widgets.views.ContentView) bindings[16]
            , (android.widget.FrameLayout) bindings[4]
            , (ui.widgets.views.ContentView) bindings[15]
            );
        // Clears the tags read during mapping. The nine layout buttons get LayoutType tags again
        // in the first executeBindings.
        this.backOrConfirmBtn.setTag(null);
        this.fourSquareLayoutBtn.setTag(null);
        this.horizontalSplitLayoutBtn.setTag(null);
        this.layoutTemplateParentView.setTag(null);
        this.noneLayoutBtn.setTag(null);
        this.sixPacksLayoutBtn.setTag(null);
        this.twoDownOneUpLayoutBtn.setTag(null);
        this.twoLeftOneRightLayoutBtn.setTag(null);
        this.twoRightOneLeftLayoutBtn.setTag(null);
        this.twoUpOneDownLayoutBtn.setTag(null);
        this.verticalSplitLayoutBtn.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first binding pass, which sets the icon and the button tags.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x4 alone. Because 0x4 lies inside the 0x7 mask, the next pass
     * refreshes both the icon and the button tags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71: id of the viewModel variable
        if (71 == variableId) {
            setViewModel((ui.editing.tools.layout.LayoutTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the model before marking 0x2, so the rebind it requests reads the new model. The
     * next pass re-registers the new model's changesMade and redraws the icon, while the
     * LayoutType tags stay as they were.
     */
    public void setViewModel(@Nullable ui.editing.tools.layout.LayoutTemplateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Local field 0 is the LiveData registered in executeBindings; notices for any other id are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangesMade((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for the LiveData's value as a whole. Returning true asks for a rebind; any
     * other id changes nothing.
     */
    private boolean onChangeViewModelChangesMade(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChangesMade, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Worked case: if changesMade holds true, the icon becomes tick_white. If it holds false or a
     * null value, or the LiveData or view model is null, the icon becomes arrow_left_white.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelChangesMadeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChangesMade1 = null;
        android.graphics.drawable.Drawable viewModelChangesMadeBackOrConfirmBt = null;
        // Read once so the whole pass works on one view model, even if setViewModel runs
        // meanwhile.
        ui.editing.tools.layout.LayoutTemplateViewModel viewModel = mViewModel;

        // Any of 0x1, 0x2 or 0x4 means the icon depends on fresh state.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.changesMade
                    viewModelChangesMade1 = viewModel.getChangesMade();
                }
                // Called even with null, so the observer at local field 0 follows the current
                // model's LiveData, or none.
                updateLiveDataRegistration(0, viewModelChangesMade1);

                if (viewModelChangesMade1 != null) {
                    // read viewModel.changesMade.getValue()
                    viewModelChangesMadeGetValue = ViewDataBinding.safeUnbox(viewModelChangesMade1.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelChangesMadeGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.changesMade.getValue() ? @drawable/tick_white : @drawable/arrow_left_white
                viewModelChangesMadeBackOrConfirmBt = getDrawableFromResource(backOrConfirmBtn, viewModelChangesMadeGetValue ? R.drawable.tick_white : R.drawable.arrow_left_white);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applies the drawable chosen above, under the same mask.
            ImageViewBindingAdapter.setImageDrawable(this.backOrConfirmBtn, viewModelChangesMadeBackOrConfirmBt);
        }
        // Only a full refresh retags the buttons, and the tags are the enum constants themselves.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fourSquareLayoutBtn.setTag(ui.editing.tools.layout.LayoutType.FourSquare);
            this.horizontalSplitLayoutBtn.setTag(ui.editing.tools.layout.LayoutType.HorizontalSplit);
            this.noneLayoutBtn.setTag(ui.editing.tools.layout.LayoutType.None);
            this.sixPacksLayoutBtn.setTag(ui.editing.tools.layout.LayoutType.SixPacks);
            this.twoDownOneUpLayoutBtn.setTag(ui.editing.tools.layout.LayoutType.TwoDownOneUp);
            this.twoLeftOneRightLayoutBtn.setTag(ui.editing.tools.layout.LayoutType.TwoLeftOneRight);
            this.twoRightOneLeftLayoutBtn.setTag(ui.editing.tools.layout.LayoutType.TwoRightOneLeft);
            this.twoUpOneDownLayoutBtn.setTag(ui.editing.tools.layout.LayoutType.TwoUpOneDown);
            this.verticalSplitLayoutBtn.setTag(ui.editing.tools.layout.LayoutType.VerticalSplit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
