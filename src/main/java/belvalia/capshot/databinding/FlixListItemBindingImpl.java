/*
 * Concrete binding for flix_list_item, whose one view is the root FrameLayout. The constructor
 * maps that view, clears its tag and calls invalidateAll. setCapshot only stores the value, and
 * executeBindings just consumes the dirty bits, so no view is written from the Capshot here.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import data.model.capshot.Capshot;

public class FlixListItemBindingImpl extends FlixListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only bound view is the root, which mapBindings places in slot 0 without an
     * id lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FlixListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces a one-entry array holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FlixListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a rebind; that pass only clears the bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, since invalidateAll
            // leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 selects the Capshot; every other id returns false.
        if (15 == variableId) {
            setCapshot((Capshot) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCapshot(@Nullable Capshot Capshot) {
        this.mCapshot = Capshot;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets the flags under the lock so hasPendingBindings reports false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
