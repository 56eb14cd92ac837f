/*
 * Implements the emailphone_screen binding. It maps nineteen slots from the inflated tree, holds
 * the nested white_tick_btn binding, and passes a Boolean to util.BindingAdaptersKt.setIfBool for
 * two containers, depending on whether the view model's currentMode is Update. Its state is a
 * dirty-bit mask guarded by synchronized(this). setViewModel and invalidateAll set bits and
 * request a rebind, and executeBindings snapshots and clears them, applies the adapter, then runs
 * the nested binding. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * nested binding, keeping parent and child in step.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class EmailphoneScreenBindingImpl extends EmailphoneScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nineteen slots cover the root and two tagged containers (0 to 2), the included layout (3)
    // and fifteen views found by id (4 to 18).
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // The include sits under slot 0, the root. Its binding lands in slot 3 as a
    // WhiteTickBtnBinding rather than a View.
    sIncludes.setIncludes(0, 
      new String[] {"white_tick_btn"},
      new int[] {3},
      new int[] {R.layout.white_tick_btn});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.signupBackBtn, 4);
    sViewsWithIds.put(R.id.headerText, 5);
    sViewsWithIds.put(R.id.phoneBtn, 6);
    sViewsWithIds.put(R.id.emailBtn, 7);
    sViewsWithIds.put(R.id.phoneInputContainer, 8);
    sViewsWithIds.put(R.id.countryCodeContainer, 9);
    sViewsWithIds.put(R.id.countryCodeText, 10);
    sViewsWithIds.put(R.id.phoneEditText, 11);
    sViewsWithIds.put(R.id.needToVerifyPhoneText, 12);
    sViewsWithIds.put(R.id.phoneTakenText, 13);
    sViewsWithIds.put(R.id.emailInputContainer, 14);
    sViewsWithIds.put(R.id.emailEditText, 15);
    sViewsWithIds.put(R.id.needToVerifyEmailText, 16);
    sViewsWithIds.put(R.id.emailTakenText, 17);
    sViewsWithIds.put(R.id.signupDisclaimerText, 18);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final WhiteTickBtnBinding mboundView01;
  @NonNull
  private final RelativeLayout mboundView1;
  @NonNull
  private final LinearLayout mboundView2;

  public EmailphoneScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 19 here matches the IncludedLayouts size and the highest slot, 18, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private EmailphoneScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[15]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[18]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (WhiteTickBtnBinding) bindings[3];
    // Registering the child ties its rebind requests to this binding.
    setContainedBinding(this.mboundView01);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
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
    // The child is invalidated too, so executeBindingsOn finds work to do in the child after a
    // full refresh of the parent.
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
    // A pending change in the child counts as pending here, even when this binding's own mask is
    // 0.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 71 selects the view model. Any other id returns false and changes nothing.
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
      // Bit 0x1 is the view-model bit that executeBindings tests through the mask 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the nested layout uses the same lifecycle owner as this one.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ui.onboarding.signup.UserInfoViewModel viewModel = mViewModel;
    ui.onboarding.signup.UserInfoActivity.UserInfoIntent viewModelCurrentMode = null;
    boolean viewModelCurrentModeNotUpdate = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // With no view model, currentMode stays null. Null is not Update, so the flag becomes true.
      if (viewModel != null) {
        // read viewModel.currentMode
        viewModelCurrentMode = viewModel.getCurrentMode();
      }

      // read !(viewModel.currentMode == UserInfoActivity.UserInfoIntent.Update)
      viewModelCurrentModeNotUpdate = viewModelCurrentMode != ui.onboarding.signup.UserInfoActivity.UserInfoIntent.Update;
    }
    // For example, setViewModel with a model whose currentMode is Update sets 0x1, the mask
    // matches, and both containers get false. Any other mode, or no model, gives true.
    if ((dirtyFlags & 0x3L) != 0) {
      util.BindingAdaptersKt.setIfBool(this.mboundView1, viewModelCurrentModeNotUpdate);
      util.BindingAdaptersKt.setIfBool(this.mboundView2, viewModelCurrentModeNotUpdate);
    }
    // Runs last, so the child's pending work is applied in the same pass as the parent's.
    executeBindingsOn(mboundView01);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
