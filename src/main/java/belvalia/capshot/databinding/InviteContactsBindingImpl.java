/*
 * Concrete invite_contacts binding that passes listOptConfig to the list's scroll view. Five slots
 * are mapped: the root and the scroll view by tag, and the back button, clear button and container
 * by id. setListOptConfig stores the value, sets bit 0x1, notifies id 11 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings clears both bits under the lock and calls
 * setConfig when either one was set.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

import ui.widgets.views.OptimizedNestedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

/**
 * Concrete binding for invite_contacts. listOptConfig goes to the list's scroll view (slot 1).
 */
public class InviteContactsBindingImpl extends InviteContactsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 4, and slots 0 and 1 are filled by tag, five slots in all.
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.clearSearchBtn, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final OptimizedNestedScrollView mboundView1;

    public InviteContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InviteContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 become backBtn, clearSearchBtn and container, in that order; swapping
        // them would hand the base class the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OptimizedNestedScrollView) bindings[1];
        // Clears the tag that mapBindings used to find the scroll view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass then calls setConfig, passing null if no config has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 11 is the same id notified in setListOptConfig; a value of another type throws at the
        // cast.
        if (11 == variableId) {
            setListOptConfig((ListOptimizationConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListOptConfig(@Nullable ListOptimizationConfig ListOptConfig) {
        this.mListOptConfig = ListOptConfig;
        synchronized(this) {
            // The lock keeps this bit from being dropped while executeBindings swaps the flags to
            // zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen in one step, so later setter calls schedule a fresh
            // pass.
            mDirtyFlags = 0;
        }
        ListOptimizationConfig listOptConfig = mListOptConfig;

        // Example: invalidateAll leaves 0x2 and a setter then adds 0x1, giving 0x3; the mask
        // passes once, and setConfig runs a single time with the current value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setConfig(listOptConfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
