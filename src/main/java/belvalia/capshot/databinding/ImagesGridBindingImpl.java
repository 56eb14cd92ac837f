/*
 * Concrete images_grid binding that maps two views, the scroll view root in slot 0 and the grid in
 * slot 1. It stores its two variables without applying them to any view. setVariable routes ids 13
 * and 65 to the setters, and neither setter sets a dirty bit. Rebinds therefore come only from
 * invalidateAll, and executeBindings just clears the flags.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

import util.performance.opthandlers.ImagesGridOptHandler;

/**
 * Concrete binding for images_grid; both variables are only stored.
 */
public class ImagesGridBindingImpl extends ImagesGridBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The grid is the only view looked up by id; together with the root, mapBindings fills two
        // slots.
        sViewsWithIds.put(R.id.grid, 1);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ImagesGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImagesGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's binding tag once the root is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it only keeps hasPendingBindings true
                // until executeBindings runs.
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
        // Id 13 is the same id the image picker binding uses for its grid handler; a value of
        // another type throws at the cast.
        if (13 == variableId) {
            setGridOptimizeHandler((ImagesGridOptHandler) variable);
        }
        else if (65 == variableId) {
            // The value is never unboxed, so a null column count is stored as it is.
            setNoOfCols((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGridOptimizeHandler(@Nullable ImagesGridOptHandler GridOptimizeHandler) {
        this.mGridOptimizeHandler = GridOptimizeHandler;
    }

    public void setNoOfCols(@Nullable Integer NoOfCols) {
        // There is no notifyPropertyChanged call, so observers of this binding are not told that
        // the column count changed.
        this.mNoOfCols = NoOfCols;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; zeroing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
