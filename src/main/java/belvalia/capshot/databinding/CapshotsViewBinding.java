/*
 * Exposes the five id'd views of the capshots_view layout as public final fields, along with two
 * bindable variables: a ListOptimizationConfig and a CapshotsViewViewModel. Their setters are
 * abstract and their getters are plain. Instances come from the static inflate overloads, which
 * inflate R.layout.capshots_view, or from bind on an existing view. The overloads without a
 * component use DataBindingUtil's default one.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.controller.CapshotsViewViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class CapshotsViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final OptimizedScrollView capshotsScrollView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView profileFullName;

  @NonNull
  public final View referenceView;

  /**
   * Null is allowed. CapshotsViewBindingImpl passes this value straight to the scroll view's
   * setConfig.
   */
  @Bindable
  protected ListOptimizationConfig mListOptConfig;

  /**
   * Set through the subclass's setViewModel, which also marks it dirty and requests a rebind.
   */
  @Bindable
  protected CapshotsViewViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many LiveData sources the subclass can register by
   * local id.
   */
  protected CapshotsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backBtn, OptimizedScrollView capshotsScrollView, RelativeLayout container,
      TextView profileFullName, View referenceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.capshotsScrollView = capshotsScrollView;
    this.container = container;
    this.profileFullName = profileFullName;
    this.referenceView = referenceView;
  }

  public abstract void setListOptConfig(@Nullable ListOptimizationConfig listOptConfig);

  @Nullable
  public ListOptimizationConfig getListOptConfig() {
    return mListOptConfig;
  }

  public abstract void setViewModel(@Nullable CapshotsViewViewModel viewModel);

  @Nullable
  public CapshotsViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CapshotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CapshotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding attached to it.
    return ViewDataBinding.<CapshotsViewBinding>inflateInternal(inflater, R.layout.capshots_view, root, attachToRoot, component);
  }

  @NonNull
  public static CapshotsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CapshotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached view without layout params from a parent.
    return ViewDataBinding.<CapshotsViewBinding>inflateInternal(inflater, R.layout.capshots_view, null, false, component);
  }

  public static CapshotsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CapshotsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for an existing view that was inflated from capshots_view.
    return (CapshotsViewBinding)bind(component, view, R.layout.capshots_view);
  }
}
