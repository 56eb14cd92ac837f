/*
 * Base binding for the buddy_list_tut layout. It exposes the dots container, next button, slider
 * view and ViewPager as public fields and holds an optional ViewPagerViewModel. Subclasses assign
 * the views in the constructor and implement setViewModel, and getViewModel returns whatever was
 * last stored. The static inflate and bind overloads create or attach a binding; the forms without
 * a component pass DataBindingUtil's default component to the deprecated ones.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

import ui.widgets.viewmodel.ViewPagerViewModel;

public abstract class BuddyListTutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final View slider;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ViewPagerViewModel mViewModel;

  /**
   * The subclass locates and casts the views before passing them in; this constructor stores them
   * unchanged and passes _localFieldCount straight to ViewDataBinding.
   */
  protected BuddyListTutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dotsContainer, TextView nextBtn, View slider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsContainer = dotsContainer;
    this.nextBtn = nextBtn;
    this.slider = slider;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ViewPagerViewModel viewModel);

  @Nullable
  public ViewPagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BuddyListTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyListTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuddyListTutBinding>inflateInternal(inflater, R.layout.buddy_list_tut, root, attachToRoot, component);
  }

  @NonNull
  public static BuddyListTutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyListTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BuddyListTutBinding>inflateInternal(inflater, R.layout.buddy_list_tut, null, false, component);
  }

  @NonNull
  public static BuddyListTutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyListTutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view inflated from buddy_list_tut, cast to this type.
    return (BuddyListTutBinding)bind(component, view, R.layout.buddy_list_tut);
  }
}
