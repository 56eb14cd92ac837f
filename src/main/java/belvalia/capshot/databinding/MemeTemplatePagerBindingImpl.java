/*
 * Keeps the pager's back or confirm button in step with the view model's changes-made flag: true
 * shows the tick drawable, while false or a missing value shows the left arrow. setViewModel sets
 * dirty bit 0x2. A change in the observed changes-made LiveData arrives through onFieldChange and
 * sets bit 0x1. invalidateAll sets bit 0x4. executeBindings reads the model, registers the
 * LiveData in local field slot 0 and applies the chosen drawable. The constructor's local field
 * count of 1 reserves that single observation slot.
 */
package belvalia.capshot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

public class MemeTemplatePagerBindingImpl extends MemeTemplatePagerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the view pager is found by id, in slot 2. Slots 0 and 1 hold the root layout and
        // the button.
        sViewsWithIds.put(R.id.memeTemplatesViewPager, 2);
    }

    public MemeTemplatePagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MemeTemplatePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the number of observable slots, used by updateLiveDataRegistration(0, …)
        // in executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ViewPager) bindings[2]
            );
        this.backOrConfirmBtn.setTag(null);
        this.memeContentFrameParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and is part of executeBindings's 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        if (71 == variableId) {
            setViewModel((ui.editing.tools.meme.MemeTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ui.editing.tools.meme.MemeTemplateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means the model itself changed, so the next pass fetches a fresh
            // changes-made LiveData and re-registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and it holds the changes-made LiveData registered in
        // executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangesMade((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangesMade(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChangesMade, int fieldId) {
        // A return of true tells the library to schedule a rebind. Bit 0x1 ensures that pass sees
        // the change through the 0x7 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.editing.tools.meme.MemeTemplateViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChangesMade = null;
        java.lang.Boolean viewModelChangesMadeGetValue = null;
        java.lang.Object backOrConfirmBtnViewModelChangesMadeDrawableTickViewModelChangesMadeDrawableArrowLeft = null;
        boolean viewModelChangesMadeGetValue1 = false;

        // 0x7 covers the LiveData value (0x1), the model (0x2) and a full refresh (0x4). Any one
        // of them reruns the whole button update.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelChangesMade = viewModel.getChangesMade();
                }
                // Registers the current LiveData in slot 0, replacing any earlier one. With a null
                // model it registers null, so a previous model's LiveData stops being observed.
                // The library observes LiveData only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelChangesMade);

                if (viewModelChangesMade != null) {
                    viewModelChangesMadeGetValue = viewModelChangesMade.getValue();
                }
                // safeUnbox turns a null Boolean into false. For example, with no model, or with a
                // LiveData holding null, the arrow_left_white drawable is chosen.
                viewModelChangesMadeGetValue1 = safeUnbox(viewModelChangesMadeGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelChangesMadeGetValue1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // confirm tick once changes were made, back arrow otherwise
                backOrConfirmBtnViewModelChangesMadeDrawableTickViewModelChangesMadeDrawableArrowLeft = ((viewModelChangesMadeGetValue1) ? (getDrawableFromResource(backOrConfirmBtn, R.drawable.tick_white)) : (getDrawableFromResource(backOrConfirmBtn, R.drawable.arrow_left_white)));
        }
        // The button's drawable is updated in every pass that matches the mask, even when the
        // chosen drawable is the same as before.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backOrConfirmBtn, (android.graphics.drawable.Drawable) backOrConfirmBtnViewModelChangesMadeDrawableTickViewModelChangesMadeDrawableArrowLeft);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
