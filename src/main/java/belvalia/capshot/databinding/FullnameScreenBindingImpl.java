/*
 * Builds the fullname_screen binding and switches two LinearLayout groups according to the view
 * model's current mode. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings
 * reacts to either one through the mask 0x3. It reads getCurrentMode once and passes opposite
 * booleans to setIfBool for the two groups. Views are found by position in the tree, as no ids are
 * registered.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ui.onboarding.signup.UserInfoActivity;
import ui.onboarding.signup.UserInfoViewModel;

import util.BindingAdaptersKt;

/**
 * Concrete binding for fullname_screen. The first/last name group (slot 1) shows outside Update
 * mode and the full name group (slot 2) only in it.
 */
public class FullnameScreenBindingImpl extends FullnameScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FullnameScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root RelativeLayout in slot 0 and the two groups in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FullnameScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared after mapping, and setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 71 is accepted; any other id returns false and leaves the model alone.
        if (71 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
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
        // The field is read once into a local, so the whole pass uses the same model even if
        // setViewModel runs meanwhile.
        UserInfoViewModel viewModel = mViewModel;
        UserInfoActivity.UserInfoIntent viewModelCurrentMode = null;
        boolean viewModelCurrentModeUpdate = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the mode stays null, which is not equal to Update.
                if (viewModel != null) {
                    // read viewModel.currentMode
                    viewModelCurrentMode = viewModel.getCurrentMode();
                }
                // read viewModel.currentMode == UserInfoActivity.UserInfoIntent.Update
                viewModelCurrentModeUpdate = viewModelCurrentMode == UserInfoActivity.UserInfoIntent.Update;
        }
        // Example: a model in Update mode gives false to slot 1 and true to slot 2; any other
        // mode, or no model at all, gives true to slot 1 and false to slot 2.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setIfBool(this.mboundView1, !viewModelCurrentModeUpdate);
            BindingAdaptersKt.setIfBool(this.mboundView2, viewModelCurrentModeUpdate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
