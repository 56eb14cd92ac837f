/*
 * Declares the tag tab layout's views and bindable variables, along with the static entry points
 * that inflate that layout or attach to an existing view. Every inflate and bind overload funnels
 * into ViewDataBinding with R.layout.tag_tab_fragment. The overloads without a component use the
 * default component from DataBindingUtil. The getters read only mViewModel and
 * mHastagListOptConfig, so they return null until the matching subclass setter stores a value.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.profile.social.tabs.followingtabs.tags.TagTabViewModel;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class TagTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View referenceView;

  @Bindable
  protected TagTabViewModel mViewModel;

  @Bindable
  protected ListOptimizationConfig mHastagListOptConfig;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the three views arrive already resolved from the layout.
   */
  protected TagTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearSearchBtn, RelativeLayout container,
      View referenceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchBtn = clearSearchBtn;
    this.container = container;
    this.referenceView = referenceView;
  }

  public abstract void setViewModel(@Nullable TagTabViewModel viewModel);

  @Nullable
  public TagTabViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHastagListOptConfig(@Nullable ListOptimizationConfig hastagListOptConfig);

  @Nullable
  public ListOptimizationConfig getHastagListOptConfig() {
    return mHastagListOptConfig;
  }

  @NonNull
  public static TagTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; a null root with false gives a
    // detached layout, as the single-argument overload does.
    return ViewDataBinding.<TagTabFragmentBinding>inflateInternal(inflater, R.layout.tag_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TagTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TagTabFragmentBinding>inflateInternal(inflater, R.layout.tag_tab_fragment, null, false, component);
  }

  public static TagTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base class creates for the view, so the cast
    // holds only for a view inflated from tag_tab_fragment.
    return (TagTabFragmentBinding)bind(component, view, R.layout.tag_tab_fragment);
  }
}
