/*
 * Concrete binding for verification_plain_screen that only maps views; no expression here reads
 * the view model. mapBindings fills a four-slot array, with the root layout at 0 and the three
 * id-bearing text views at 1 to 3. The private constructor hands them to the parent in the
 * parent's parameter order. The dirty flags still go through the usual cycle: invalidateAll sets
 * 0x2 and requests a rebind, and executeBindings clears the pending state.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

public class VerificationPlainScreenBindingImpl extends VerificationPlainScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow these entries; the constructor reorders them as 2, 3, 1 to match the
        // parent's codeSentToText, confirmBtn, enterCodeText order.
        sViewsWithIds.put(R.id.enterCodeText, 1);
        sViewsWithIds.put(R.id.codeSentToText, 2);
        sViewsWithIds.put(R.id.confirmBtn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VerificationPlainScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array for the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VerificationPlainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root layout before setRootTag tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings reports true until executeBindings clears this.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 71, the view-model id, is accepted; other ids return false.
        if (71 == variableId) {
            setViewModel((ui.onboarding.signup.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ui.onboarding.signup.UserInfoViewModel ViewModel) {
        // Stores the reference only, with no dirty bit or rebind, since executeBindings reads
        // nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing here is what makes hasPendingBindings report false after a rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
