/*
 * Builds the login_screen binding. mapBindings fills 16 slots, slot 0 the root RelativeLayout and
 * slots 1 to 15 the views listed in sViewsWithIds. The private constructor casts each slot to its
 * widget type for the parent. A view model arrives through setVariable with id 71 or through
 * setViewModel, and both only store it. No view property is bound, so executeBindings just takes
 * the dirty flags and clears them.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class LoginScreenBindingImpl extends LoginScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loginBackBtn, 1);
    sViewsWithIds.put(R.id.emailBtn, 2);
    sViewsWithIds.put(R.id.phoneBtn, 3);
    sViewsWithIds.put(R.id.emailUsernameContainer, 4);
    sViewsWithIds.put(R.id.loginEmailOrUsername, 5);
    sViewsWithIds.put(R.id.phoneInputContainer, 6);
    sViewsWithIds.put(R.id.countryCodeContainer, 7);
    sViewsWithIds.put(R.id.countryCodeText, 8);
    sViewsWithIds.put(R.id.phoneEditText, 9);
    sViewsWithIds.put(R.id.loginPassword, 10);
    sViewsWithIds.put(R.id.errorText, 11);
    sViewsWithIds.put(R.id.loginBtn, 12);
    sViewsWithIds.put(R.id.forgotPasswordBtn, 13);
    sViewsWithIds.put(R.id.countryCodeListContainer, 14);
    sViewsWithIds.put(R.id.overlayFragment, 15);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public LoginScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is one more than the largest slot number (15, overlayFragment), so every mapped view has
    // a place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private LoginScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts are passed in the parent's parameter order, not slot order: the first argument is slot
    // 7 (countryCodeContainer) and the second is slot 14 (countryCodeListContainer). A type
    // mismatch here throws ClassCastException at construction.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[10]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so only the full-rebind bit 0x2 is left pending.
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
    // Only id 71 is recognised. Any other id returns false and stores nothing.
    if (71 == variableId) {
      setViewModel((ui.onboarding.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ui.onboarding.login.LoginViewModel ViewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind, so hasPendingBindings
    // does not change.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset under the same lock, so a bit set at the same moment by
      // invalidateAll is either taken by this pass or left for the next.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
