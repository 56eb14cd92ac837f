/*
 * Binds one user row. The avatar and name views show the User's preview image URL and full name,
 * and both open that user's profile on click. Each setter stores its variable, sets its dirty bit
 * and requests a rebind; executeBindings then updates only the views whose inputs changed and
 * finishes with the included toggle binding. Invalidation, pending checks and the lifecycle owner
 * are all forwarded to that child, so the row and its toggle stay in step.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class BuddyUKnowItemBindingImpl extends BuddyUKnowItemBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // View slot 3, the FrameLayout, holds an include of follow_unfollow_toggle whose binding lands
    // in slot 4, so there are five slots in all.
    sIncludes.setIncludes(3,
        new String[] {"follow_unfollow_toggle"},
        new int[] {4},
        new int[] {R.layout.follow_unfollow_toggle});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.FrameLayout mboundView3;
  // listeners
  private final android.view.View.OnClickListener mCallback1;

  public BuddyUKnowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BuddyUKnowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (belvalia.capshot.databinding.FollowUnfollowToggleBinding) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.FrameLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // One listener with source id 1 is shared by the avatar and the name; clicks on either reach
    // _internalCallbackOnClick.
    mCallback1 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone stands for a full refresh; both masks in executeBindings include it, so it
        // redraws the row and reattaches the listeners.
        mDirtyFlags = 0x4L;
    }
    socialInteractionWrapper.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The row counts as pending while the included toggle still has work, even when its own flags
    // are clear.
    if (socialInteractionWrapper.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (26 == variableId) {
      setScreenUtils((ui.util.ScreenUtils) variable);
    }
    else if (97 == variableId) {
      setUser((data.model.user.User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScreenUtils(@Nullable ui.util.ScreenUtils ScreenUtils) {
    this.mScreenUtils = ScreenUtils;
    synchronized(this) {
      // Bit 0x1 is set, but neither mask in executeBindings covers it, since ScreenUtils is only
      // read at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setUser(@Nullable data.model.user.User User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    socialInteractionWrapper.setLifecycleOwner(lifecycleOwner);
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
    data.model.user.User user = mUser;
    data.model.content.Image userProfileImage = null;
    java.lang.String userProfileImagePreviewImageUrl = null;
    java.lang.String userFullName = null;
    // Example: after setUser alone, dirtyFlags is 0x2 and 0x2 & 0x6 is 0x2, so this block runs;
    // after setScreenUtils alone, 0x1 & 0x6 is 0 and the block is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      if (user != null) {
        userFullName = user.getFullName();
        userProfileImage = user.getProfileImage();
      }
      // A null User or a missing profile image leaves the URL null, which is still passed to
      // loadProfileImage, just as a null name goes to setText.
      if (userProfileImage != null) {
        userProfileImagePreviewImageUrl = userProfileImage.getPreviewImageUrl();
      }
      util.BindingAdaptersKt.loadProfileImage(this.mboundView1, userProfileImagePreviewImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userFullName);
    }
    // Listeners are attached only on a full refresh, because mCallback1 never changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback1);
    }
    // The included toggle's bindings run at the end of every pass, whatever the dirty bits were.
    executeBindingsOn(socialInteractionWrapper);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    ui.util.ScreenUtils screenUtils = mScreenUtils;
    data.model.user.User user = mUser;
    // Reads the fields at click time, so the current ScreenUtils and User apply; if either is
    // null, the click does nothing.
    if (screenUtils != null && user != null) {
      screenUtils.openUserProfile(getRoot().getContext(), user.getUserId());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): screenUtils
      flag 1 (0x2L): user
      flag 2 (0x4L): null
  flag mapping end*/
}
