/*
 * Binds the views of a layout that has no data variables. The public constructor maps the inflated
 * tree into three slots. The private constructor hands the two id-matched views to the base class,
 * keeps the root, and calls invalidateAll to mark the binding dirty. executeBindings only clears
 * the dirty mask, so a rebind writes nothing to any view.
 */
package belvalia.capshot.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * A DataBindingProvider implementation for the "pick_verify_by.xml" layout.
 */

public class PickVerifyByBindingImpl extends PickVerifyByBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * these take slots 1 and 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.verifyByPhone, 1);
        sViewsWithIds.put(R.id.verifyByEmail, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = -1;

    public PickVerifyByBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is slot 0 for the root plus the two slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PickVerifyByBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the verifyByEmail view, goes before slot 1, the verifyByPhone view, to match the
        // base constructor's parameters. The 0 means no observed fields.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
