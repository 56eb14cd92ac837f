/*
 * Concrete binding for the fragment container layout, which binds one root frame and no
 * expressions. The constructor maps one slot, clears the root's tag and invalidates.
 * executeBindings only clears the dirty flags, because nothing is applied to views.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ui.widgets.activity.imagepicker.ImagePickerViewModel;

/**
 * Concrete binding for image_picker_fragment_container; the view model is only stored.
 */
public class ImagePickerFragmentContainerBindingImpl extends ImagePickerFragmentContainerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; only the root is found, through the single slot given to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ImagePickerFragmentContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImagePickerFragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because executeBindings never tests it; it keeps
                // hasPendingBindings true until the next pass.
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
        // Only id 71 is accepted and other ids return false; a value that is not an
        // ImagePickerViewModel throws at the cast.
        if (71 == variableId) {
            setViewModel((ImagePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ImagePickerViewModel ViewModel) {
        // There is no notifyPropertyChanged call, so property-change listeners on this binding
        // hear nothing of the new model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; without it, hasPendingBindings would stay
            // true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
