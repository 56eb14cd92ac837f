/*
 * Wraps the dedicated_view_pager layout, whose only exposed view is the ViewPager stored in
 * contentViewPager. Inflate overloads pass either the default component or the caller's, and all
 * of them reach inflateInternal with this layout id. bind attaches to a view that was already
 * inflated from the layout. A subclass fills contentViewPager through the protected constructor.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

/**
 * Binding for dedicated_view_pager, whose root is the content pager.
 */
public abstract class DedicatedViewPagerBinding extends ViewDataBinding {
  /**
   * Refers to the same object as the binding's root view, because the concrete class passes slot 0
   * here.
   */
  @NonNull
  public final ViewPager contentViewPager;

  protected DedicatedViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager contentViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentViewPager = contentViewPager;
  }

  @NonNull
  public static DedicatedViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DedicatedViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout params for the pager. attachToRoot then decides whether
    // the pager is also added to that parent.
    return ViewDataBinding.<DedicatedViewPagerBinding>inflateInternal(inflater, R.layout.dedicated_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static DedicatedViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DedicatedViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the pager detached, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<DedicatedViewPagerBinding>inflateInternal(inflater, R.layout.dedicated_view_pager, null, false, component);
  }

  public static DedicatedViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DedicatedViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding type is built, and the cast relies on it.
    return (DedicatedViewPagerBinding)bind(component, view, R.layout.dedicated_view_pager);
  }
}
