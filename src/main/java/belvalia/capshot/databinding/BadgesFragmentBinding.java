/*
 * Typed binding for the badges fragment layout. It holds a nullable User for the concrete binding
 * and provides the usual factories for R.layout.badges_fragment. The overloads without a component
 * pass DataBindingUtil's default component to their deprecated twins, and those call into
 * ViewDataBinding.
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

public abstract class BadgesFragmentBinding extends ViewDataBinding {
  /**
   * Exposed through getUser. BadgesFragmentBindingImpl only stores it and never reads it when
   * binding.
   */
  @Bindable
  protected User mUser;

  protected BadgesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented in BadgesFragmentBindingImpl, where it is a plain assignment that schedules no
   * rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static BadgesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout params. attachToRoot decides whether the root is also
    // added to it.
    return ViewDataBinding.<BadgesFragmentBinding>inflateInternal(inflater, R.layout.badges_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BadgesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add the root to its hierarchy.
    return ViewDataBinding.<BadgesFragmentBinding>inflateInternal(inflater, R.layout.badges_fragment, null, false, component);
  }

  @NonNull
  public static BadgesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing badges_fragment view through the mapper and narrows the result to this
    // type.
    return (BadgesFragmentBinding)bind(component, view, R.layout.badges_fragment);
  }
}
