/*
 * Fills the two-left-one-right layout binding's fields from the inflated hierarchy and keeps the
 * dirty-flag word the binding framework polls. mapBindings collects the root and six id-bearing
 * views into a seven-slot array. The private constructor routes the slots to the superclass
 * fields, keeps the root as a LinearLayout and schedules a first pass. No variables or expressions
 * are bound, so setVariable returns true without storing anything and executeBindings only clears
 * the flags.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class TwoLeftOneRightLayoutBindingImpl extends TwoLeftOneRightLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow this id order, which differs from the superclass parameter order, so
        // the casts below must pick slots by index.
        sViewsWithIds.put(R.id.leftUpParent, 1);
        sViewsWithIds.put(R.id.leftUp, 2);
        sViewsWithIds.put(R.id.leftDownParent, 3);
        sViewsWithIds.put(R.id.leftDown, 4);
        sViewsWithIds.put(R.id.rightParent, 5);
        sViewsWithIds.put(R.id.right, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TwoLeftOneRightLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TwoLeftOneRightLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the third superclass parameter, leftUp, takes slot 2, the slot this map
        // gives to R.id.leftUp.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // The root sits in slot 0 and must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single refresh bit, so hasPendingBindings reports true until the next
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the flags zeroed under one lock, the same lock
            // invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
