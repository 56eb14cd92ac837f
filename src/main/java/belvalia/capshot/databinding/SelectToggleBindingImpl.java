/*
 * Binds the selected flag to the background of the layout's only view, which is the root at slot
 * 0. The view shows red_circle when selected is true and greyd9_ring otherwise. setSelected sets
 * bit 0x1 and invalidateAll sets 0x2, and executeBindings applies the background when either bit
 * is set.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

public class SelectToggleBindingImpl extends SelectToggleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // General Variables
    private long mDirtyFlags = -1L;
    public SelectToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has a single slot, slot 0, which holds the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SelectToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.selectToggleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit checked by mask 0x3.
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
        // 58 is the selected variable id. Any other id returns false.
        if (58 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x1 is enough to re-run the background binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        android.graphics.drawable.Drawable selectedBooleanRedCircleSelectedBooleanGreyd9Ring = null;

        // safeUnbox maps null to false. A null or false selected value shows greyd9_ring and true
        // shows red_circle.
        if ((dirtyFlags & 0x3L) != 0) {

            // read selected ? @drawable/red_circle : @drawable/greyd9_ring
            selectedBooleanRedCircleSelectedBooleanGreyd9Ring = ((androidx.databinding.ViewDataBinding.safeUnbox(selected)) ? (getDrawableFromResource(selectToggleView, R.drawable.red_circle)) : (getDrawableFromResource(selectToggleView, R.drawable.greyd9_ring)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable is chosen afresh on each pass and set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.selectToggleView, selectedBooleanRedCircleSelectedBooleanGreyd9Ring);
        }
    }
}
