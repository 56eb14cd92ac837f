/*
 * Holds a ListOptimizationConfig for a layout whose root RelativeLayout contains an
 * OptimizedScrollView, and pushes that config into the scroll view. The setter and invalidateAll
 * set bits in mDirtyFlags under the object's lock and then request a rebind. executeBindings later
 * takes those bits, clears them, and applies only the parts they mark. The constructor maps the
 * views before its closing invalidateAll, which queues the first bind.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public class CountryCodeListBindingImpl extends CountryCodeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are found by id alone; each value is that view's index in the array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.countryCodesContainer, 2);
        sViewsWithIds.put(R.id.referenceView, 3);
    }
    /**
     * Bit 0x1 marks the config as changed and bit 0x2 forces a full bind; the constructor's
     * invalidateAll replaces this starting value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final OptimizedScrollView mboundView1;

    public CountryCodeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3: the root, the scroll view and the two views mapped by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CountryCodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (OptimizedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending config bit is dropped; the
                // full-bind bit already covers it.
                mDirtyFlags = 0x2L;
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
        if (54 == variableId) {
            setCountryCodeListOptConfig((ListOptimizationConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryCodeListOptConfig(@Nullable ListOptimizationConfig CountryCodeListOptConfig) {
        this.mCountryCodeListOptConfig = CountryCodeListOptConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ListOptimizationConfig CountryCodeListOptConfig = mCountryCodeListOptConfig;
        // Mask 0x3 passes when the config changed or a full bind is pending; if no config was set
        // before the first bind, setConfig receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView1.setConfig(CountryCodeListOptConfig);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): CountryCodeListOptConfig
        flag 1 (0x2L): null
    flag mapping end*/
}
