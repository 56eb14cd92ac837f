/*
 * Concrete binding for username_screen that keeps the header layout's visibility in step with the
 * view model's mode. Two dirty bits drive it: setViewModel sets 0x1 and invalidateAll sets 0x2,
 * and both request a rebind. executeBindings snapshots and clears the bits under the lock. When
 * either bit is set, it reads getCurrentMode and passes the negated Update test to setIfBool for
 * the header. The constructor maps the views and calls invalidateAll, so the first pass runs even
 * if no view model is ever set.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

public class UsernameScreenBindingImpl extends UsernameScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes to slot 2 of the bindings array; slots 0 and 1 hold the two
        // LinearLayouts.
        sViewsWithIds.put(R.id.usernameTextView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public UsernameScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views in a three-slot array, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UsernameScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used while mapping; setRootTag then tags root with this binding so bind
        // can find it later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so the all-ones dirty value is already set
        // here and is replaced by 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough, because executeBindings tests the 0x3 mask; a full invalidation
            // reruns the mode check even with no view-model change pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 71 is the same id setViewModel reports to notifyPropertyChanged; any other id is ignored
        // and returns false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a 0x2 from invalidateAll that has not been consumed yet.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of id 71 that the model changed; the view update itself waits
        // for the scheduled rebind.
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
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // fresh bits and schedules another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.onboarding.signup.UserInfoViewModel viewModel = mViewModel;
        ui.onboarding.signup.UserInfoActivity.UserInfoIntent viewModelCurrentMode = null;
        boolean viewModelCurrentModeUpdate = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves the mode null, which is not Update, so setIfBool gets true.
            // This is the case on the first pass after construction if no model has been set.
            if (viewModel != null) {
                // read viewModel.currentMode
                viewModelCurrentMode = viewModel.getCurrentMode();
            }
            // A reference comparison is enough because enum constants are singletons.
            viewModelCurrentModeUpdate = viewModelCurrentMode == ui.onboarding.signup.UserInfoActivity.UserInfoIntent.Update;
            util.BindingAdaptersKt.setIfBool(this.mboundView1, !viewModelCurrentModeUpdate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
