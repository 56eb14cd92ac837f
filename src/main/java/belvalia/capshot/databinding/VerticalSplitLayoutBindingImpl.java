/*
 * Concrete binding for the vertical split layout. It maps a five-slot view array, passes the four
 * id-bearing views to the superclass and keeps the root LinearLayout. The layout declares no
 * variables or expressions. setVariable stores nothing, onFieldChange handles nothing and
 * executeBindings only clears the dirty flags. The single bit 0x1 lets hasPendingBindings report
 * one pending pass after construction or invalidateAll.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class VerticalSplitLayoutBindingImpl extends VerticalSplitLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 come from view ids and slot 0 is the root. There are no included layouts,
        // hence the null sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertSplit1Parent, 1);
        sViewsWithIds.put(R.id.verticalSplit1, 2);
        sViewsWithIds.put(R.id.vertSplit2Parent, 3);
        sViewsWithIds.put(R.id.verticalSplit2, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public VerticalSplitLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VerticalSplitLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the slot order: slot 3 is the second
        // argument and slot 2 the third.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing, so the result does not tell whether the id
        // was known.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so every change notice
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags is the whole pass, and it is what makes
            // hasPendingBindings turn false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
