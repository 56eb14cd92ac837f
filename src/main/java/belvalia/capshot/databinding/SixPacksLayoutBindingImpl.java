/*
 * Builds the six-pack binding from an inflated view tree. The static id table tells mapBindings
 * which views to collect into a 13-slot array, and the constructor casts those slots into the
 * parent's fields. No expression is bound to any view, so mDirtyFlags only records that a rebind
 * was requested, and executeBindings clears it without touching the screen.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

public class SixPacksLayoutBindingImpl extends SixPacksLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the twelve
        // ids fill slots 1 to 12 and mapBindings is asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left1Parent, 1);
        sViewsWithIds.put(R.id.left1, 2);
        sViewsWithIds.put(R.id.left2Parent, 3);
        sViewsWithIds.put(R.id.left2, 4);
        sViewsWithIds.put(R.id.left3Parent, 5);
        sViewsWithIds.put(R.id.left3, 6);
        sViewsWithIds.put(R.id.right1Parent, 7);
        sViewsWithIds.put(R.id.right1, 8);
        sViewsWithIds.put(R.id.right2Parent, 9);
        sViewsWithIds.put(R.id.right2, 10);
        sViewsWithIds.put(R.id.right3Parent, 11);
        sViewsWithIds.put(R.id.right3, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SixPacksLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SixPacksLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each parent precedes its image in the table, so left1 comes from slot 2 and left1Parent
        // from slot 1. The zero means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag marks the root view as belonging to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the all-ones start value with the single bit this
            // class uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
            // Reading and clearing under the lock means a flag set afterwards leads to a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
