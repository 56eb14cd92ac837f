/*
 * Binds the tag tab layout to a ListOptimizationConfig, which it passes to the optimized scroll
 * view. It also accepts a TagTabViewModel that no view reads. Only the config setter and
 * invalidateAll set dirty bits. executeBindings takes and clears those bits under the object lock
 * and calls setConfig when bit 0x1 or 0x4 is present. No LiveData is observed, so onFieldChange
 * never reports a change.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.profile.social.tabs.followingtabs.tags.TagTabViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public class TagTabFragmentBindingImpl extends TagTabFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold the views reached by id; mapBindings fills slots 0 to 2 from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.clearSearchBtn, 3);
        sViewsWithIds.put(com.google.android.material.R.id.container, 4);
        sViewsWithIds.put(R.id.referenceView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final OptimizedScrollView mboundView2;

    public TagTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TagTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the absence of any updateLiveDataRegistration call in
        // this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OptimizedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings applies the config, null or not, even if
        // setHastagListOptConfig is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x5, so a full invalidation always reaches setConfig.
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

    /**
     * Returns false for ids this layout does not use; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setHastagListOptConfig((ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((TagTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHastagListOptConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig HastagListOptConfig) {
        this.mHastagListOptConfig = HastagListOptConfig;
        synchronized(this) {
            // Example: 0x1 & 0x5 is nonzero, so the next pass hands the new config to the scroll
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Only stores the model, with no dirty bit, property notification or rebind, because
     * executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable TagTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered that could call back here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a config set during the pass schedules a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        util.performance.opthandlers.ListOptimizationConfig hastagListOptConfig = mHastagListOptConfig;

        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setConfig(hastagListOptConfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): hastagListOptConfig
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
