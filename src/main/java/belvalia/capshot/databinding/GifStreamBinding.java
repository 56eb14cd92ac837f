/*
 * Gives typed access to the gif_stream layout, whose root is a single image view with no named
 * child views and no variables. The static inflate and bind methods delegate to ViewDataBinding,
 * which constructs the concrete subclass; the overloads without a component pass DataBindingUtil's
 * default one.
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
 * Binding for gif_stream, a single image view with no ids or variables.
 */
public abstract class GifStreamBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since there are no view fields to store.
   */
  protected GifStreamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GifStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GifStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates gif_stream under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<GifStreamBinding>inflateInternal(inflater, R.layout.gif_stream, root, attachToRoot, component);
  }

  @NonNull
  public static GifStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GifStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves attaching to the caller.
    return ViewDataBinding.<GifStreamBinding>inflateInternal(inflater, R.layout.gif_stream, null, false, component);
  }

  public static GifStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GifStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing gif_stream view instead of inflating a new one.
    return (GifStreamBinding)bind(component, view, R.layout.gif_stream);
  }
}
