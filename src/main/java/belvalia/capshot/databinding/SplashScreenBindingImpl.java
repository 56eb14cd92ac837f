/*
 * Binds the splash layout without data: the constructor gathers four views (the root, an animation
 * view and two text views) into a slot array, hands them to the base class and marks the binding
 * dirty. The layout has no bound variables, so setVariable and executeBindings touch no views.
 * executeBindings only clears the dirty bits, after which hasPendingBindings reports false.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

public class SplashScreenBindingImpl extends SplashScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each ID maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // three IDs need an array of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashAnim, 1);
        sViewsWithIds.put(R.id.splashTapToContinue, 2);
        sViewsWithIds.put(R.id.devSettingsBtn, 3);
    }
    // views

    public SplashScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view IDs, not the slot order.
        // devSettingsBtn comes first from slot 3, and the root at slot 0 comes third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.splashParentView.setTag(null);
        // Stores this binding as the root's tag, so a later bind call on the same root can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones initial value. Any non-zero value keeps hasPendingBindings
            // true until executeBindings clears it.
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
        // The flags are read and reset under the same lock that invalidateAll uses. An
        // invalidation that arrives after the reset sets them again and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
