/*
 * Binds capshots_view by setting flags on parts of the layout from a CapshotsViewViewModel and
 * loading the user's profile preview image. Only isEmpty is observed as LiveData. sharedWith and
 * user are read as plain values, so they refresh only when setViewModel or invalidateAll marks the
 * binding dirty. Setters and the LiveData callback set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, reads only what they cover, and then writes the
 * views.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import data.model.content.Image;
import data.model.user.User;

import belvalia.capshot.R;

import ui.tabs.discover.FeedFragment;
import ui.widgets.controller.CapshotsViewViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.BindingAdaptersKt;
import util.performance.opthandlers.ListOptimizationConfig;

public class CapshotsViewBindingImpl extends CapshotsViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. All 12 slots are views of this layout: four are found here by
    // id and the rest through the tags on the views.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backBtn, 8);
    sViewsWithIds.put(R.id.profileFullName, 9);
    sViewsWithIds.put(com.google.android.material.R.id.container, 10);
    sViewsWithIds.put(R.id.referenceView, 11);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LinearLayout publicLayout;
  @NonNull
  private final ImageView profileImage;
  @NonNull
  private final TextView groupText;
  @NonNull
  private final View emptyView;
  @NonNull
  private final FrameLayout groupLayout;
  @NonNull
  private final LinearLayout emptyLayout;

  public CapshotsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 12-element array indexed by slot, which the private constructor then
    // casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CapshotsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The single local field is LiveData id 0, used for isEmpty.
    super(bindingComponent, root, 1
      , (RelativeLayout) bindings[8]
      , (OptimizedScrollView) bindings[7]
      , (RelativeLayout) bindings[10]
      , (TextView) bindings[9]
      , (View) bindings[11]
      );
    // Clears the tags that mapBindings used to locate the bound views.
    this.capshotsScrollView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.publicLayout = (LinearLayout) bindings[1];
    this.publicLayout.setTag(null);
    this.profileImage = (ImageView) bindings[2];
    this.profileImage.setTag(null);
    this.groupText = (TextView) bindings[3];
    this.groupText.setTag(null);
    this.emptyView = (View) bindings[4];
    this.emptyView.setTag(null);
    this.groupLayout = (FrameLayout) bindings[5];
    this.groupLayout.setTag(null);
    this.emptyLayout = (LinearLayout) bindings[6];
    this.emptyLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initializer with 0x8. Every mask in executeBindings contains that bit,
    // so the first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // Id 11 is listOptConfig and 71 is viewModel. Other ids return false, and an object of the
    // wrong type throws ClassCastException.
    if (11 == variableId) {
      setListOptConfig((ListOptimizationConfig) variable);
    }
    else if (71 == variableId) {
      setViewModel((CapshotsViewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListOptConfig(@Nullable ListOptimizationConfig ListOptConfig) {
    this.mListOptConfig = ListOptConfig;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable CapshotsViewViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is part of both view model masks (0xc and 0xd), so a new ViewModel re-reads
      // sharedWith, user and isEmpty.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0 (isEmpty) exists. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsEmpty((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsEmpty(MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
    // fieldId 0 means the LiveData value changed. Bit 0x1 re-runs just the empty-state block.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and resets the flags under the lock, so changes made during binding leave bits for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelSharedWithPublic = false;
    boolean viewModelSharedWithGroup = false;
    java.lang.Boolean viewModelIsEmptyGetValue = null;
    ListOptimizationConfig listOptConfig = mListOptConfig;
    MutableLiveData<java.lang.Boolean> viewModelIsEmpty = null;
    CapshotsViewViewModel viewModel = mViewModel;
    Image viewModelUserProfileImage = null;
    User viewModelUser = null;
    java.lang.String viewModelUserProfileImageGetPreviewImageUrl = null;
    FeedFragment.SharedWith viewModelSharedWith = null;
    // 0xa is the listOptConfig bit 0x2 or the invalidate bit 0x8.
    long dirtyFlagsAndBrListOptConfig = dirtyFlags & 0xaL;

    // 0xd means invalidate, viewModel or isEmpty changed. With no ViewModel the observer is
    // dropped and the value stays null.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.isEmpty
          viewModelIsEmpty = viewModel.isEmpty();
        }
        // Re-registering replaces the observer on any earlier isEmpty LiveData.
        updateLiveDataRegistration(0, viewModelIsEmpty);


        if (viewModelIsEmpty != null) {
          // read viewModel.isEmpty.getValue()
          viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
        }
      }
    // 0xc means invalidate or viewModel only, because sharedWith and user are not observed.
    // Example: sharedWith Group passes false to the public layout and true to the group text and
    // group layout. A null sharedWith makes both flags false.
    if ((dirtyFlags & 0xcL) != 0) {

        if (viewModel != null) {
          // read viewModel.sharedWith
          viewModelSharedWith = viewModel.getSharedWith();
          // read viewModel.user
          viewModelUser = viewModel.getUser();
        }


        // read viewModel.sharedWith == SharedWith.Public
        viewModelSharedWithPublic = (viewModelSharedWith) == (FeedFragment.SharedWith.Public);
        // read viewModel.sharedWith == SharedWith.Group
        viewModelSharedWithGroup = (viewModelSharedWith) == (FeedFragment.SharedWith.Group);


        // A null user or profile image leaves the URL null for loadProfileImage.
        if ((viewModelUser) != null) {
          // read viewModel.user.profileImage
          viewModelUserProfileImage = viewModelUser.getProfileImage();
        }


        if ((viewModelUserProfileImage) != null) {
          // read viewModel.user.profileImage.getPreviewImageUrl()
          viewModelUserProfileImageGetPreviewImageUrl = viewModelUserProfileImage.getPreviewImageUrl();
        }
      }
    if (dirtyFlagsAndBrListOptConfig != 0) {

      this.capshotsScrollView.setConfig(listOptConfig);
    }
    // Writes follow all reads, and each view is updated only under the same mask that produced its
    // value.
    if ((dirtyFlags & 0xcL) != 0) {

      BindingAdaptersKt.setIfBool(this.publicLayout, viewModelSharedWithPublic);
      BindingAdaptersKt.loadProfileImage(this.profileImage, viewModelUserProfileImageGetPreviewImageUrl);
      BindingAdaptersKt.setIfBool(this.groupText, viewModelSharedWithGroup);
      BindingAdaptersKt.setIfBool(this.groupLayout, viewModelSharedWithGroup);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The value may be null here when the ViewModel, its LiveData or the value itself is absent.
      BindingAdaptersKt.setIfBool(this.emptyView, viewModelIsEmptyGetValue);
      BindingAdaptersKt.setIfBool(this.emptyLayout, viewModelIsEmptyGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isEmpty
      flag 1 (0x2L): listOptConfig
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
