/*
 * Declares the typed binding for superstar_item: one included follow/unfollow toggle binding and
 * five bindable inputs, namely two CapshotMin items, a follower count, a ScreenUtils helper and a
 * User. The setters are abstract so that the subclass can record a dirty bit and request a rebind,
 * while the getters only return the stored field. The constructor registers the included binding
 * with setContainedBinding so the two are tied together. Static inflate and bind overloads either
 * inflate R.layout.superstar_item or wrap an existing view, and each falls back to the default
 * binding component when none is given.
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

import data.model.user.User;
import data.model.user.network.CapshotMin;

import belvalia.capshot.R;

import ui.util.ScreenUtils;

public abstract class SuperstarItemBinding extends ViewDataBinding {
  /**
   * Binding of the included follow_unfollow_toggle layout. It is held as a whole binding rather
   * than as a single view.
   */
  @NonNull
  public final FollowUnfollowToggleBinding socialInteractionWrapper;

  @Bindable
  protected CapshotMin mCapshot1;

  @Bindable
  protected CapshotMin mCapshot2;

  /**
   * Nullable boxed count, and the subclass concatenates it as it is: 12 becomes "12 Followers" and
   * null becomes "null Followers".
   */
  @Bindable
  protected Integer mNoOfFollowers;

  /**
   * The subclass's click handlers read this field at click time; while it is null, the thumbnail
   * and profile clicks do nothing.
   */
  @Bindable
  protected ScreenUtils mScreenUtils;

  @Bindable
  protected User mUser;

  protected SuperstarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FollowUnfollowToggleBinding socialInteractionWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.socialInteractionWrapper = socialInteractionWrapper;
    // Registering the included binding as contained lets the subclass invalidate it and execute
    // its bindings together with this one.
    setContainedBinding(this.socialInteractionWrapper);
  }

  /**
   * Implementations must store the value in mCapshot1, because getCapshot1 reads only that field.
   */
  public abstract void setCapshot1(@Nullable CapshotMin capshot1);

  @Nullable
  public CapshotMin getCapshot1() {
    return mCapshot1;
  }

  public abstract void setCapshot2(@Nullable CapshotMin capshot2);

  @Nullable
  public CapshotMin getCapshot2() {
    return mCapshot2;
  }

  public abstract void setNoOfFollowers(@Nullable Integer noOfFollowers);

  @Nullable
  public Integer getNoOfFollowers() {
    return mNoOfFollowers;
  }

  public abstract void setScreenUtils(@Nullable ScreenUtils screenUtils);

  @Nullable
  public ScreenUtils getScreenUtils() {
    return mScreenUtils;
  }

  /**
   * Implementations must assign mUser; getUser below never calls back into the subclass.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static SuperstarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so this path and the deprecated overload give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperstarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root together with attachToRoot lets the caller decide whether the tree joins root.
    return ViewDataBinding.<SuperstarItemBinding>inflateInternal(inflater, R.layout.superstar_item, root, attachToRoot, component);
  }

  @NonNull
  public static SuperstarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperstarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not added to any view.
    return ViewDataBinding.<SuperstarItemBinding>inflateInternal(inflater, R.layout.superstar_item, null, false, component);
  }

  public static SuperstarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperstarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from superstar_item.
    return (SuperstarItemBinding)bind(component, view, R.layout.superstar_item);
  }
}
