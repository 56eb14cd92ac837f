/*
 * Ties the image picker layout's views to two variables and applies one of them, showDownArrow, to
 * the arrow image. The constructor gathers four views into slots, clears their tags and marks
 * everything dirty. Setters and setVariable store values and set dirty bits, and executeBindings
 * later takes and clears those bits under the object's lock. Bit 0x1 marks a changed showDownArrow
 * and bit 0x2 marks a full invalidation, and both lead to the same update.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

import util.BindingAdaptersKt;
import util.performance.opthandlers.ImagesGridOptHandler;

/**
 * Concrete binding for image_picker. The down arrow (slot 1) shows only when showDownArrow is
 * true; gridOptimizeHandler is only stored.
 */
public class ImagePickerBindingImpl extends ImagePickerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 hold views found by id; slots 0 and 1 are the root and the arrow image,
        // found by their binding tags, which makes the four slots passed to mapBindings.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.grid, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ImagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImagePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so onFieldChange has nothing to handle; slot
        // 3 becomes grid and slot 2 header in the base class.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass then updates the arrow even if showDownArrow was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags, because 0x2 alone already passes the 0x3
                // mask tested in executeBindings.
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast before anything is stored.
        if (13 == variableId) {
            setGridOptimizeHandler((ImagesGridOptHandler) variable);
        }
        else if (63 == variableId) {
            setShowDownArrow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike setShowDownArrow, this sets no dirty bit and requests no rebind, so
     * hasPendingBindings is unaffected.
     */
    public void setGridOptimizeHandler(@Nullable ImagesGridOptHandler GridOptimizeHandler) {
        this.mGridOptimizeHandler = GridOptimizeHandler;
    }
    public void setShowDownArrow(@Nullable Boolean ShowDownArrow) {
        this.mShowDownArrow = ShowDownArrow;
        synchronized(this) {
            // The lock keeps this bit from being lost while executeBindings zeroes the flags on
            // another thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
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
            // The copy and the reset happen in one locked step, so a setter called after this
            // point sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showDownArrow = mShowDownArrow;

        // Example: after setShowDownArrow(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the arrow is updated; with no bits set the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setIfBool(this.mboundView1, showDownArrow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
