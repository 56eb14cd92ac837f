/*
 * Binds the conv_list layout. It keeps four final view references and two bindable variables, a
 * ConversationsViewModel and a ListOptimizationConfig, with getters that return their stored
 * values. Its inflate and bind factories resolve R.layout.conv_list through ViewDataBinding and
 * use DataBindingUtil's default component when none is given.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.conversations.ConversationsViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class ConvListBinding extends ViewDataBinding {
  /**
   * The view fields are final and non-null. ConvListBindingImpl passes them from bindings[2], [1],
   * [4] and [3] in this order, and each is assigned once.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final OptimizedScrollView convScroll;

  @NonNull
  public final FrameLayout emptyStateFragmentContainer;

  @NonNull
  public final View referenceView;

  /**
   * Both variables stay null until a setter stores them. In ConvListBindingImpl only optConfig
   * leads to a view update, where it is pushed into convScroll.
   */
  @Bindable
  protected ConversationsViewModel mViewModel;

  @Bindable
  protected ListOptimizationConfig mOptConfig;

  /**
   * Parameter order must match the positional casts in ConvListBindingImpl's constructor.
   */
  protected ConvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, OptimizedScrollView convScroll,
      FrameLayout emptyStateFragmentContainer, View referenceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.convScroll = convScroll;
    this.emptyStateFragmentContainer = emptyStateFragmentContainer;
    this.referenceView = referenceView;
  }

  public abstract void setViewModel(ConversationsViewModel viewModel);

  public ConversationsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * ConvListBindingImpl's version marks a dirty bit and requests a rebind, unlike its
   * setViewModel.
   */
  public abstract void setOptConfig(ListOptimizationConfig optConfig);

  public ListOptimizationConfig getOptConfig() {
    return mOptConfig;
  }

  @NonNull
  public static ConvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.conv_list under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ConvListBinding>inflateInternal(inflater, R.layout.conv_list, root, attachToRoot, component);
  }

  @NonNull
  public static ConvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated views get no parent until the caller adds
    // getRoot().
    return ViewDataBinding.<ConvListBinding>inflateInternal(inflater, R.layout.conv_list, null, false, component);
  }

  public static ConvListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConvListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.conv_list.
    return (ConvListBinding)bind(component, view, R.layout.conv_list);
  }
}
