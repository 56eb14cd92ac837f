/*
 * Declares the typed handle for the user_list_item layout. It has public fields for the item's
 * image, text views, more button and action row, two nested bindings for the included
 * follow/unfollow and invite layouts, and bindable user and boolean LiveData values. The
 * constructor registers both nested bindings as contained, so the base class treats them as part
 * of this binding. Static inflate and bind overloads all end in the deprecated forms that take the
 * component as Object and target R.layout.user_list_item; the forms without a component supply
 * DataBindingUtil's default.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import data.model.user.User;

import belvalia.capshot.R;

public abstract class UserListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout interactParent;

  /**
   * A binding for the included invite layout rather than a plain view; its rebinds are driven
   * through this parent.
   */
  @NonNull
  public final InviteBtnBinding inviteWrapper;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final FollowUnfollowToggleBinding socialInteractionWrapper;

  @NonNull
  public final TextView userFullname;

  @NonNull
  public final TextView userName;

  /**
   * Held by reference; the getter returns the same LiveData instance the setter received.
   */
  @Bindable
  protected MutableLiveData<Boolean> mMutableBoolean;

  /**
   * Written by the subclass setter and returned unchanged by getUser.
   */
  @Bindable
  protected User mUser;

  /**
   * The nested bindings arrive already built by the subclass, in the same slots its includes were
   * mapped to.
   */
  protected UserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout interactParent, InviteBtnBinding inviteWrapper,
      ImageView moreBtn, FollowUnfollowToggleBinding socialInteractionWrapper,
      TextView userFullname, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.interactParent = interactParent;
    this.inviteWrapper = inviteWrapper;
    // Marks the included binding as a child of this one, so it follows this binding's rebind
    // cycle.
    setContainedBinding(this.inviteWrapper);
    this.moreBtn = moreBtn;
    this.socialInteractionWrapper = socialInteractionWrapper;
    // The follow/unfollow child is registered the same way, so both nested bindings share the
    // parent's cycle.
    setContainedBinding(this.socialInteractionWrapper);
    this.userFullname = userFullname;
    this.userName = userName;
  }

  public abstract void setMutableBoolean(@Nullable MutableLiveData<Boolean> mutableBoolean);

  @Nullable
  public MutableLiveData<Boolean> getMutableBoolean() {
    return mMutableBoolean;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @NonNull
  @Deprecated
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserListItemBinding>inflateInternal(inflater, R.layout.user_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @NonNull
  @Deprecated
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller is responsible for placing the returned root.
    return ViewDataBinding.<UserListItemBinding>inflateInternal(inflater, R.layout.user_list_item, null, false, component);
  }

  public static UserListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @Deprecated
  public static UserListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the user_list_item layout id, so this works only on a view inflated
    // from that layout.
    return (UserListItemBinding)bind(component, view, R.layout.user_list_item);
  }
}
