/*
 * Binds a notification row. mapBindings fills six slots: the root at 0, a FrameLayout at 1 that
 * holds an included follow_unfollow_toggle layout at 2, and three id-mapped views at 3 to 5. The
 * notification given to setNotif drives one computed value, whether its type is a follow request,
 * which executeBindings passes to setIfBool for the FrameLayout. The nested
 * socialInteractionWrapper binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed along with this one.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class NotificationItemBindingImpl extends NotificationItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Declares that the include tagged follow_unfollow_toggle inside slot 1 is bound into slot 2,
    // using the binding for R.layout.follow_unfollow_toggle.
    sIncludes.setIncludes(1,
        new String[] {"follow_unfollow_toggle"},
        new int[] {2},
        new int[] {R.layout.follow_unfollow_toggle});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.profileImageView, 3);
    sViewsWithIds.put(R.id.notificationIcon, 4);
    sViewsWithIds.put(R.id.messageText, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;

  public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 arrives as a FollowUnfollowToggleBinding rather than a view, because it was declared
    // as an include.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (belvalia.capshot.databinding.FollowUnfollowToggleBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidates the nested binding too, so a full rebind also covers the included toggle.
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
    // Pending work in the nested binding counts as pending here, even when this binding's own
    // flags are zero.
    if (socialInteractionWrapper.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (43 == variableId) {
      setNotif((data.model.notification.CapshotNotification) variable);
    }
    else if (9 == variableId) {
      setUtils((ui.util.UiUtils) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotif(@Nullable data.model.notification.CapshotNotification Notif) {
    this.mNotif = Notif;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public void setUtils(@Nullable ui.util.UiUtils Utils) {
    // Stored only: no dirty bit is set and no rebind is requested, so bit 0x2 stays clear.
    this.mUtils = Utils;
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
    data.model.notification.CapshotNotification notif = mNotif;
    boolean notifIsFollowRequest = false;
    // 0x5 combines the notif bit 0x1 with the full-rebind bit 0x4. After setNotif the flags are
    // 0x1, and 0x1 & 0x5 = 1. After invalidateAll they are 0x4, and 0x4 & 0x5 = 4. Both enter the
    // block, while 0x2 alone would skip it.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null notif yields false rather than throwing.
      notifIsFollowRequest = notif != null && notif.getType() == data.model.notification.NotificationType.FollowRequest.getValue();
      util.BindingAdaptersKt.setIfBool(this.mboundView1, notifIsFollowRequest);
    }
    // Runs the nested binding's pending bindings on every pass, whatever this binding's own flags
    // are.
    executeBindingsOn(socialInteractionWrapper);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): notif
      flag 1 (0x2L): utils
      flag 2 (0x4L): null
  flag mapping end*/
}
