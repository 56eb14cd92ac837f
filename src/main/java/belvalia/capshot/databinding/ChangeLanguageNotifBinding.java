/*
 * Gives typed entry points for the change_language_notif layout. Each inflate overload either
 * supplies the default binding component or takes one from the caller, and every path ends in
 * inflateInternal with this layout id. bind wraps a view that was already inflated from the
 * layout. The result carries only the root view, because no fields or variables are declared.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * Binding for change_language_notif, a static prompt with no ids or variables.
 */
public abstract class ChangeLanguageNotifBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and count of observed fields up unchanged. The concrete class
   * passes a count of 0.
   */
  protected ChangeLanguageNotifBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChangeLanguageNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    // Otherwise it comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeLanguageNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeLanguageNotifBinding>inflateInternal(inflater, R.layout.change_language_notif, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeLanguageNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeLanguageNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the view is returned unattached and no parent supplies its
    // layout params.
    return ViewDataBinding.<ChangeLanguageNotifBinding>inflateInternal(inflater, R.layout.change_language_notif, null, false, component);
  }

  public static ChangeLanguageNotifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeLanguageNotifBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding type to build for this view; the cast relies
    // on that match.
    return (ChangeLanguageNotifBinding)bind(component, view, R.layout.change_language_notif);
  }
}
