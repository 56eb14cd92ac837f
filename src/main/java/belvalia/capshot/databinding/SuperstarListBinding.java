/*
 * Gives typed access to three views of the superstar_list layout: two LinearLayouts and a
 * HorizontalScrollView. The constructor only stores references that a subclass has already found
 * in the inflated tree. The static inflate overloads either inflate R.layout.superstar_list
 * through ViewDataBinding.inflateInternal or forward with DataBindingUtil.getDefaultComponent().
 * bind wraps an existing tree instead of inflating one.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * No bindable variables are declared, so this binding only holds view references.
 */
public abstract class SuperstarListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout capshotSuperstarsContainer;

  @NonNull
  public final LinearLayout superstarsContainer;

  @NonNull
  public final HorizontalScrollView superstarsScrollView;

  /**
   * Parameter order sets which view lands in which field, so a subclass must pass the views in
   * this order.
   */
  protected SuperstarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout capshotSuperstarsContainer, LinearLayout superstarsContainer,
      HorizontalScrollView superstarsScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capshotSuperstarsContainer = capshotSuperstarsContainer;
    this.superstarsContainer = superstarsContainer;
    this.superstarsScrollView = superstarsScrollView;
  }

  @NonNull
  public static SuperstarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this path matches the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperstarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root together with attachToRoot lets the caller choose whether the tree is added to
    // root.
    return ViewDataBinding.<SuperstarListBinding>inflateInternal(inflater, R.layout.superstar_list, root, attachToRoot, component);
  }

  @NonNull
  public static SuperstarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperstarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned tree is not added to any view.
    return ViewDataBinding.<SuperstarListBinding>inflateInternal(inflater, R.layout.superstar_list, null, false, component);
  }

  public static SuperstarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperstarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from superstar_list.
    return (SuperstarListBinding)bind(component, view, R.layout.superstar_list);
  }
}
