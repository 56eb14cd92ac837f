/*
 * Declares the handle and the bindable variables for the buddy_u_know_item layout: an included
 * follow/unfollow toggle binding, a ScreenUtils and a User. The concrete subclass implements the
 * setters for the two variables. The getters return the stored fields directly. The static inflate
 * and bind overloads resolve to inflateInternal or bind with R.layout.buddy_u_know_item, using
 * DataBindingUtil's default component when none is passed.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import data.model.user.User;

import ui.util.ScreenUtils;

public abstract class BuddyUKnowItemBinding extends ViewDataBinding {
  @NonNull
  public final FollowUnfollowToggleBinding socialInteractionWrapper;

  /**
   * The subclass reads this only when an item view is clicked, never while binding views.
   */
  @Bindable
  protected ScreenUtils mScreenUtils;

  /**
   * Supplies the profile image URL and the full name shown in the row, and the user id used on
   * click.
   */
  @Bindable
  protected User mUser;

  protected BuddyUKnowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FollowUnfollowToggleBinding socialInteractionWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.socialInteractionWrapper = socialInteractionWrapper;
    // Registers the included toggle binding as a child of this binding within ViewDataBinding.
    setContainedBinding(this.socialInteractionWrapper);
  }

  public abstract void setScreenUtils(@Nullable ScreenUtils screenUtils);

  @Nullable
  public ScreenUtils getScreenUtils() {
    return mScreenUtils;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static BuddyUKnowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyUKnowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuddyUKnowItemBinding>inflateInternal(inflater, R.layout.buddy_u_know_item, root, attachToRoot, component);
  }

  @NonNull
  public static BuddyUKnowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyUKnowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the row comes back detached and the caller must add
    // it to a parent itself.
    return ViewDataBinding.<BuddyUKnowItemBinding>inflateInternal(inflater, R.layout.buddy_u_know_item, null, false, component);
  }

  @NonNull
  public static BuddyUKnowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyUKnowItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BuddyUKnowItemBinding)bind(component, view, R.layout.buddy_u_know_item);
  }
}
