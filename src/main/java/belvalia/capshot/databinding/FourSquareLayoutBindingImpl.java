/*
 * Builds the binding for four_square_layout by collecting its root LinearLayout and eight
 * id-tagged views into an array and handing them to the base constructor. There are no variables,
 * so setVariable returns true for any id while storing nothing, onFieldChange never reports a
 * change, and executeBindings only clears the dirty flag. invalidateAll sets a single bit, so
 * hasPendingBindings is true from construction until the first executeBindings runs.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

/**
 * Concrete binding for four_square_layout; nothing is bound.
 */
public class FourSquareLayoutBindingImpl extends FourSquareLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // eight ids take slots 1 to 8 and mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLeftparent, 1);
        sViewsWithIds.put(R.id.topLeft, 2);
        sViewsWithIds.put(R.id.topRightParent, 3);
        sViewsWithIds.put(R.id.topRight, 4);
        sViewsWithIds.put(R.id.bottomLeftParent, 5);
        sViewsWithIds.put(R.id.bottomLeft, 6);
        sViewsWithIds.put(R.id.bottomRightParent, 7);
        sViewsWithIds.put(R.id.bottomRight, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FourSquareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the array before the private constructor
        // reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FourSquareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: topLeft sits
        // in slot 2 but is the fifth view argument, after both bottom pairs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it, then setRootTag records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses; any nonzero value makes
                // hasPendingBindings return true.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
