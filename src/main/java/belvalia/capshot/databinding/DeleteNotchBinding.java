/*
 * Typed entry points for the delete_notch layout, which exposes no views or variables. Inflate
 * overloads supply the default component or take the caller's, then call inflateInternal with this
 * layout id. bind wraps a view that was already inflated from that layout.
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
 * Binding for delete_notch, with no ids or variables.
 */
public abstract class DeleteNotchBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and observed-field count. The concrete class passes a count of 0.
   */
  protected DeleteNotchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeleteNotchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the new view to root. Otherwise the view is
    // returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteNotchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteNotchBinding>inflateInternal(inflater, R.layout.delete_notch, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteNotchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteNotchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned view is attached nowhere.
    return ViewDataBinding.<DeleteNotchBinding>inflateInternal(inflater, R.layout.delete_notch, null, false, component);
  }

  public static DeleteNotchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteNotchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the delete_notch id selects this binding type in the base lookup.
    return (DeleteNotchBinding)bind(component, view, R.layout.delete_notch);
  }
}
