/*
 * Binds select_profile_pic to a UserInfoViewModel. Five views share one flag, which is true unless
 * the view model's current mode is Update, and all five are passed to setIfBool. The layout
 * includes white_tick_btn, whose binding lives in slot 6 and is kept in step with this one.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to that
 * child binding. Bit 0x1 marks a new view model and bit 0x2 marks a full invalidate.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

import ui.onboarding.signup.UserInfoActivity;
import ui.onboarding.signup.UserInfoViewModel;

import util.BindingAdaptersKt;

public class SelectProfilePicBindingImpl extends SelectProfilePicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 9-slot bindings array. The include declared at slot 0
        // puts the white_tick_btn binding into slot 6, which the constructor casts to
        // WhiteTickBtnBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"white_tick_btn"},
            new int[] {6},
            new int[] {R.layout.white_tick_btn});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 and 8 hold views found by id. Slots 4 and 5 reach the superclass too, as
        // selectProfilePicBtn and skipBtn.
        sViewsWithIds.put(R.id.signupBackBtn, 7);
        sViewsWithIds.put(R.id.profileImageView, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final belvalia.capshot.databinding.WhiteTickBtnBinding mboundView01;

    // General Variables
    private long mDirtyFlags = -1L;
    public SelectProfilePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SelectProfilePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Rebinds come only from setViewModel
        // and invalidateAll, so currentMode is read again only when one of those runs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (belvalia.capshot.databinding.WhiteTickBtnBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.selectProfilePicBtn.setTag(null);
        this.skipBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and 0x3 in executeBindings covers both it and
                // setViewModel's 0x1.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its views are refreshed on the same rebind.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the viewModel variable id. Any other id returns false.
        if (71 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so any live data it observes follows
        // the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoViewModel viewModel = mViewModel;
        boolean viewModelCurrentModeNotUpdate = false;
        UserInfoActivity.UserInfoIntent viewModelCurrentMode = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read viewModel.currentMode
                    if (viewModel != null) {
                        // A null view model leaves currentMode null.
                        viewModelCurrentMode = viewModel.getCurrentMode();
                    }

                    // read (viewModel.currentMode) != (UserInfoActivity.UserInfoIntent.Update)
                    viewModelCurrentModeNotUpdate = (viewModelCurrentMode) != (UserInfoActivity.UserInfoIntent.Update);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views receive the same flag in one pass.
            BindingAdaptersKt.setIfBool(this.mboundView1, viewModelCurrentModeNotUpdate);
            BindingAdaptersKt.setIfBool(this.mboundView2, viewModelCurrentModeNotUpdate);
            BindingAdaptersKt.setIfBool(this.mboundView3, viewModelCurrentModeNotUpdate);
            BindingAdaptersKt.setIfBool(this.selectProfilePicBtn, viewModelCurrentModeNotUpdate);
            BindingAdaptersKt.setIfBool(this.skipBtn, viewModelCurrentModeNotUpdate);
        }
        // Runs the included binding's own pending work on every pass, whatever this binding's
        // flags.
        executeBindingsOn(mboundView01);
    }
}
