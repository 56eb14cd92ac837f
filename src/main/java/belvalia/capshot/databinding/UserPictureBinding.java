/*
 * Declares the typed handle for the user_picture layout, whose only exposed view is the
 * FrameLayout fragmentContainer and which has no bindable variables. The inflate and bind
 * overloads without a component supply DataBindingUtil's default one. They then call the
 * deprecated Object-component forms, which inflate or bind R.layout.user_picture through
 * ViewDataBinding.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class UserPictureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The FrameLayout passed here is the layout's root, which the subclass locates in slot 0 before
   * this constructor runs.
   */
  protected UserPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static UserPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the deprecated one inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @NonNull
  @Deprecated
  public static UserPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserPictureBinding>inflateInternal(inflater, R.layout.user_picture, root, attachToRoot, component);
  }

  @NonNull
  public static UserPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @NonNull
  @Deprecated
  public static UserPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false for attach leaves adding the root view to the caller.
    return ViewDataBinding.<UserPictureBinding>inflateInternal(inflater, R.layout.user_picture, null, false, component);
  }

  public static UserPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @Deprecated
  public static UserPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given user_picture's layout id, so the view must have been inflated from
    // that layout for the cast to hold.
    return (UserPictureBinding)bind(component, view, R.layout.user_picture);
  }
}
