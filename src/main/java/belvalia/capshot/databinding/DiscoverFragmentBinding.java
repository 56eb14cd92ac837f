/*
 * Typed access to the discover_fragment layout. It holds a CustomViewPager for the feed, two
 * TextView tabs, a notifications ImageView and a plain View behind the pager, plus a
 * DiscoverViewModel variable. Inflate overloads end in inflateInternal with this layout id, and
 * bind wraps an existing view. A subclass fills the five fields through the protected constructor
 * and implements setViewModel; getViewModel returns whatever was last stored.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.discover.DiscoverViewModel;
import ui.widgets.views.CustomViewPager;

/**
 * Binding for discover_fragment: the feed pager, its two tabs and the notifications icon.
 */
public abstract class DiscoverFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView discoverBtn;

  @NonNull
  public final CustomViewPager feedViewPager;

  @NonNull
  public final TextView followingBtn;

  @NonNull
  public final ImageView notificationsIcon;

  /**
   * Typed only as View, so callers can treat it as a plain view without a cast.
   */
  @NonNull
  public final View viewPagerMovableBackground;

  @Bindable
  protected DiscoverViewModel mViewModel;

  /**
   * The order is discoverBtn, pager, followingBtn, icon, background. The subclass passes slots in
   * this order, not in slot-number order.
   */
  protected DiscoverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discoverBtn, CustomViewPager feedViewPager, TextView followingBtn,
      ImageView notificationsIcon, View viewPagerMovableBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverBtn = discoverBtn;
    this.feedViewPager = feedViewPager;
    this.followingBtn = followingBtn;
    this.notificationsIcon = notificationsIcon;
    this.viewPagerMovableBackground = viewPagerMovableBackground;
  }

  /**
   * Abstract, so the subclass decides how a new model affects dirty flags and rebinding.
   */
  public abstract void setViewModel(@Nullable DiscoverViewModel viewModel);

  @Nullable
  public DiscoverViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view joins root only for a non-null root with attachToRoot true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverFragmentBinding>inflateInternal(inflater, R.layout.discover_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give back a detached view.
    return ViewDataBinding.<DiscoverFragmentBinding>inflateInternal(inflater, R.layout.discover_fragment, null, false, component);
  }

  public static DiscoverFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The discover_fragment id selects this binding type, which the cast relies on.
    return (DiscoverFragmentBinding)bind(component, view, R.layout.discover_fragment);
  }
}
