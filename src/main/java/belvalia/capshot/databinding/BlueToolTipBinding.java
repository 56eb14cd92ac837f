/*
 * Gives typed access to the blue_tool_tip layout. It exposes no views and no variables, so callers
 * work with getRoot(). Each inflate and bind overload ends in the library's inflateInternal or
 * bind call with R.layout.blue_tool_tip, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class BlueToolTipBinding extends ViewDataBinding {
  /**
   * The count of observed fields is passed through unchanged. The concrete subclass gives 0.
   */
  protected BlueToolTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BlueToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a tree that the caller places later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueToolTipBinding>inflateInternal(inflater, R.layout.blue_tool_tip, root, attachToRoot, component);
  }

  @NonNull
  public static BlueToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, with no layout parameters taken from a parent.
    return ViewDataBinding.<BlueToolTipBinding>inflateInternal(inflater, R.layout.blue_tool_tip, null, false, component);
  }

  @NonNull
  public static BlueToolTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueToolTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from blue_tool_tip, because the layout id is fixed in the call.
    return (BlueToolTipBinding)bind(component, view, R.layout.blue_tool_tip);
  }
}
