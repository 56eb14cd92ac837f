/*
 * Concrete binding for the user settings screen. The constructor maps fourteen views (the root, a
 * back button, ten setting rows, a version text and an overlay) into slots and hands thirteen of
 * them to the base class. A settings view model can be supplied through setVariable or
 * setViewModel, but it is only stored: executeBindings reads nothing and writes no view. The dirty
 * flags therefore only track whether a rebind is pending, with bit 0x2 set by invalidateAll.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class UserSettingsBindingImpl extends UserSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots follow the on-screen order of the rows, from the back button at 1 to the overlay at
    // 13. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settingsBackBtn, 1);
    sViewsWithIds.put(R.id.userUpdateBtn, 2);
    sViewsWithIds.put(R.id.privacyBtn, 3);
    sViewsWithIds.put(R.id.changePasswordBtn, 4);
    sViewsWithIds.put(R.id.manageNotificationsBtn, 5);
    sViewsWithIds.put(R.id.blockUserBtn, 6);
    sViewsWithIds.put(R.id.languageBtn, 7);
    sViewsWithIds.put(R.id.legalBtn, 8);
    sViewsWithIds.put(R.id.feedbackBtn, 9);
    sViewsWithIds.put(R.id.clearCacheBtn, 10);
    sViewsWithIds.put(R.id.logOutBtn, 11);
    sViewsWithIds.put(R.id.versionText, 12);
    sViewsWithIds.put(R.id.userSettingsOverlay, 13);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public UserSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 ID entries plus the root give an array of 14 slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private UserSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run in alphabetical order of the view IDs, from blockUserBtn at slot 6 to
    // versionText at slot 12. Adding a view means inserting it at its alphabetical place here and
    // in the base constructor.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is reset after mapping, and setRootTag then stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1 in the mapping below, the full-refresh bit. It replaces the all-ones
        // initial value during construction.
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
    // Any other id returns false. A value that is not a SettingsViewModel fails the cast with
    // ClassCastException.
    if (71 == variableId) {
      setViewModel((ui.tabs.profile.settings.SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ui.tabs.profile.settings.SettingsViewModel ViewModel) {
    // Only stored. No dirty bit is set, because no binding reads the view model.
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
      // Reset under the lock shared with invalidateAll, so hasPendingBindings turns false after a
      // rebind.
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
