/*
 * Binds the view_code_fragment layout to one nullable User value and offers static entry points
 * that either inflate that layout or wrap a view already inflated from it. Every overload without
 * a component argument passes DataBindingUtil's default component to its deprecated sibling, which
 * hands R.layout.view_code_fragment to ViewDataBinding. Storing a new user is left to the subclass
 * through the abstract setUser, while getUser only reads the shared mUser field.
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

import belvalia.capshot.R;

public abstract class ViewCodeFragmentBinding extends ViewDataBinding {
  /**
   * Backing value for the user variable: getUser reads it, only a subclass's setUser writes it,
   * and it stays null until one is set.
   */
  @Bindable
  protected User mUser;

  protected ViewCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ViewCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view has no parent and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_code_fragment, null, false, component);
  }

  public static ViewCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCodeFragmentBinding)bind(component, view, R.layout.view_code_fragment);
  }
}
