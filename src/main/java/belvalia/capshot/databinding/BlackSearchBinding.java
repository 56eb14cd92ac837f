/*
 * Gives typed access to the black_search layout. It exposes no views and no variables and only
 * carries the base binding machinery. Every inflate and bind overload ends in the library's
 * inflateInternal or bind call with R.layout.black_search. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent().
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

public abstract class BlackSearchBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the base class's table of observed fields. The concrete subclass passes
   * 0.
   */
  protected BlackSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BlackSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed and returns an unattached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlackSearchBinding>inflateInternal(inflater, R.layout.black_search, root, attachToRoot, component);
  }

  @NonNull
  public static BlackSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller owns placing getRoot() into a hierarchy.
    return ViewDataBinding.<BlackSearchBinding>inflateInternal(inflater, R.layout.black_search, null, false, component);
  }

  @NonNull
  public static BlackSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id being fixed to black_search.
    return (BlackSearchBinding)bind(component, view, R.layout.black_search);
  }
}
