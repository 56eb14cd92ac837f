/*
 * Connects the change-password layout to a ChangePasswordViewModel. The constructor collects the
 * inflated views into an array and passes them to the base class. setViewModel stores the model,
 * sets a dirty bit and requests a rebind. executeBindings later reads those bits to decide what to
 * refresh. mDirtyFlags is the shared state: setViewModel and invalidateAll write it under the
 * object's lock, and executeBindings clears it. The only bound effect is showing or hiding the
 * inner RelativeLayout according to viewModel.isPasswordSet().
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

public class ChangePasswordBindingImpl extends ChangePasswordBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout ID to its slot in the bindings array. Slots 0 and 1 go to the two
     * RelativeLayouts that have no entry here, so the 12-slot array covers indices 0 to 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.changedSuccessFullyText, 3);
        sViewsWithIds.put(R.id.currentPasswordEditText, 4);
        sViewsWithIds.put(R.id.messageText, 5);
        sViewsWithIds.put(R.id.changedPassword, 6);
        sViewsWithIds.put(R.id.confirmPasswordText, 7);
        sViewsWithIds.put(R.id.confirmChangedPassword, 8);
        sViewsWithIds.put(R.id.forgotPasswordBtn, 9);
        sViewsWithIds.put(R.id.saveBtn, 10);
        sViewsWithIds.put(R.id.overlayFragment, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;

    public ChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag drops the binding marker that let mapBindings find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty, so the first pass sets visibility even before a view model
        // is supplied; with none, the layout starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x2 is the whole-layout bit, and on its own it
                // satisfies the 0x3 mask in executeBindings.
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
        // Returns false for any id other than the viewModel one, which tells the caller this
        // layout has no such variable.
        boolean variableSet = true;
        // 71: viewModel
        if (71 == variableId) {
            setViewModel((ui.tabs.profile.settings.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ui.tabs.profile.settings.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone reruns the visibility binding, because executeBindings tests the mask
            // 0x3, which is 0x1 | 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to a single pass.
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
            // The flags are copied and zeroed under the lock, so a setter called during this pass
            // sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ui.tabs.profile.settings.ChangePasswordViewModel viewModel = mViewModel;
        // viewModel.isPasswordSet()
        boolean viewModelIsPasswordSet = false;
        // viewModelIsPasswordSet ? View.VISIBLE : View.GONE
        int viewModelIsPasswordSetViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves viewModelIsPasswordSet false, so the layout ends up hidden.
            if (viewModel != null) {
                // read viewModel.isPasswordSet()
                viewModelIsPasswordSet = viewModel.isPasswordSet();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsPasswordSet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: isPasswordSet() true gives View.VISIBLE (0); false, or no view model, gives
            // View.GONE (8).
            viewModelIsPasswordSetViewVISIBLEViewGONE = viewModelIsPasswordSet ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither 0x1 nor 0x2 was set, which keeps the view's current visibility.
            this.mboundView1.setVisibility(viewModelIsPasswordSetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isPasswordSet() ? View.VISIBLE : View.GONE (false)
        flag 3 (0x8L): viewModel.isPasswordSet() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
