/*
 * Binds the birthday screen. An inner RelativeLayout and the date picker both receive one boolean
 * derived from the view model's current mode, through the setIfBool adapter. setViewModel stores
 * the model, sets bit 0x1 under the lock, notifies and requests a rebind. executeBindings then
 * recomputes the boolean whenever that bit or the full-invalidation bit 0x2 is set. Five views
 * with only ids occupy slots 3 to 7.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class BirthdayScreenBindingImpl extends BirthdayScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 2 are reserved for the root, the inner layout and the date picker, which carry
    // expressions. These id-only views therefore start at 3, and 8 slots are needed in total.
    sViewsWithIds.put(R.id.signupBackBtn, 3);
    sViewsWithIds.put(R.id.birthdayRequestText, 4);
    sViewsWithIds.put(R.id.birthdayText, 5);
    sViewsWithIds.put(R.id.tooYoungText, 6);
    sViewsWithIds.put(R.id.signupNextBtn, 7);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  public BirthdayScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private BirthdayScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The date picker is taken from slot 2, a bound slot rather than one from the id map, so the
    // same view is both a public field and a binding target.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.DatePicker) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    // The date picker's tag is cleared along with the two layouts because it carries a binding
    // marker.
    this.datePickerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. The 0x3 mask covers it together with the view model's
        // 0x1.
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
    // Only id 71 maps to the view model. Other ids return false and change nothing.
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
    ui.onboarding.signup.UserInfoViewModel viewModel = mViewModel;
    ui.onboarding.signup.UserInfoActivity.UserInfoIntent viewModelCurrentMode = null;
    boolean viewModelCurrentModeNotUpdate = false;
    // Both adapter calls sit inside this check, so they run only on a pass where the model changed
    // or everything was invalidated.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelCurrentMode = viewModel.getCurrentMode();
      }
      // Compares the enum reference directly. Example: with no model set, viewModelCurrentMode
      // stays null, null differs from Update, and the value is true. Only a model whose mode is
      // Update gives false.
      viewModelCurrentModeNotUpdate = viewModelCurrentMode != ui.onboarding.signup.UserInfoActivity.UserInfoIntent.Update;
      // Both views receive the same value, so they are always set from a single computation of the
      // mode.
      util.BindingAdaptersKt.setIfBool(this.mboundView1, viewModelCurrentModeNotUpdate);
      util.BindingAdaptersKt.setIfBool(this.datePickerView, viewModelCurrentModeNotUpdate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
